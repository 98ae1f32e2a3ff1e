/*
 * Keeps at most one VideoView at a time, added into a row's container. onScrolled records the
 * visible range, and onScrollStateChanged, once scrolling is idle, picks the first attached child
 * whose container is a ViewGroup tagged with a String path. Playing the same container again
 * resumes it, a different one replaces it, and finding none releases it. pause and release let the
 * owner tie playback to its own lifecycle.
 */
package com.pingan.baselibs.mvideoplayer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Plays, in a list, the video of the first visible row that has one: a row's video is the tag
 * (its address) of its view with the given id. Playing starts when scrolling stops.
 */
public class VideoPlayer {

    private final RecyclerView recyclerView;
    private final int viewId;
    private VideoView player;
    private ViewGroup playing;
    private int first;
    /**
     * last starts at -1, so until onScrolled is called last is less than first and idle events do
     * nothing.
     */
    private int last = -1;

    public VideoPlayer(RecyclerView recyclerView, int viewId) {
        this.recyclerView = recyclerView;
        this.viewId = viewId;
    }

    public void onScrolled(int first, int last) {
        this.first = first;
        this.last = last;
    }

    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || last < first) {
            return;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View container = recyclerView.getChildAt(i).findViewById(viewId);
            if (container instanceof ViewGroup && container.getTag() instanceof String) {
                play((ViewGroup) container, (String) container.getTag());
                return;
            }
        }
        release();
    }

    private void play(ViewGroup container, String url) {
        // A live player already in this container is resumed rather than rebuilt.
        if (container == playing && player != null) {
            player.start();
            return;
        }
        // The old VideoView is stopped and taken out of its container before a new one is added,
        // so only one plays at a time.
        release();
        player = new VideoView(container.getContext());
        container.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        player.setVideoPath(url);
        player.start();
        playing = container;
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void release() {
        if (player != null) {
            player.stopPlayback();
            playing.removeView(player);
            player = null;
            playing = null;
        }
    }
}
