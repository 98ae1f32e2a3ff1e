/*
 * Lets HomeListPresenter deliver list results. The refresh flag is true for first-page loads and
 * false for loadMore.
 */
package com.caldemex.chat.presenter;

import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.SayHelloInfo;
import com.dalretec.modellib.data.model.SearchResult;
import com.pingan.baselibs.base.mvp.core.BaseView;

import java.util.List;

/**
 * Shows a friend list as HomeListPresenter loads it.
 */
public interface FriendListView extends BaseView {

    void onLoadError(String msg, boolean refresh);

    void onFriendsLoaded(List<Friend> friends);

    /**
     * Called twice on a refresh with the cache read: first with the cached page, then with the
     * fresh one.
     */
    void onListData(SearchResult result, boolean refresh);

    /**
     * Called only after a successful network load of the first page, never for cached data.
     */
    void onRefreshDone(boolean refresh);

    void onSayHello(SayHelloInfo sayHelloInfo);
}
