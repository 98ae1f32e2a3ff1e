/*
 * A full-screen pager for a list of photos passed in the launching intent as a JSON string.
 * initView parses the dataList extra into Plist items and shows them in a horizontal RecyclerView
 * with a PagerSnapHelper, so one item settles at a time. It jumps to the requested start item,
 * then keeps the title updated with a one-based page counter as the user scrolls. The base title
 * bar is turned off, and the layout's own back view closes the screen.
 */
package com.caldemex.chat.module.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.haofuli.chat.R;
import com.caldemex.chat.adapter.PhotoAdapter;
import com.caldemex.chat.widget.VerticalRecyclerView;
import com.pingan.baselibs.base.BaseActivity;
import com.pingan.baselibs.utils.JsonUtils;
import com.dalretec.modellib.data.model.Plist;

import java.util.List;

public class PhotoViewActivity extends BaseActivity {

    @BindView(com.jpushlib.R.id.tv_title_back)
    TextView tv_title_back;
    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(com.netease.nim.R.id.tv_report)
    TextView tv_report;
    @BindView(R.id.recyclerView)
    VerticalRecyclerView recyclerView;

    private PhotoAdapter adapter;

    /**
     * Index of the current item. It starts from the intent extra, and every scroll overwrites it
     * with the first visible position.
     */
    private int position;

    /**
     * Raw JSON of the photo list, read from the dataList extra.
     */
    String dataList;

    @Override
    public int getContentViewId() {
        return R.layout.activity_photo_view;
    }

    @Override
    public void initView() {

        adapter = new PhotoAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        dataList = getIntent().getStringExtra("dataList");
        // With no dataList, the method returns before any layout manager or adapter is set, so the
        // list stays empty and the counter is never written.
        if (TextUtils.isEmpty(dataList)){
            return;
        }
        position = getIntent().getIntExtra("position",0);
        // isMe changes how the start index is read: with isMe the list opens one item earlier. For
        // example, position 3 scrolls to item 2, and without isMe it scrolls to item 3.
        boolean isMe = getIntent().getBooleanExtra("isMe",false);

        List<Plist> list = JsonUtils.parseList(dataList, Plist.class);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setNewData(list);
        recyclerView.setAdapter(adapter);
        // PagerSnapHelper makes a fling stop on a single item, so the horizontal list behaves like
        // a page swiper.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        if (isMe){
            recyclerView.scrollToPosition(position - 1);
        }else {
            recyclerView.scrollToPosition(position);
        }

        // The title counter changes only from this callback.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int itemCount;
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int first=layoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns NO_POSITION, which is -1, when nothing is
                // laid out. Skipping that case keeps position and the title unchanged.
                if(first<0){
                    return;
                }
                position =  first;
                itemCount=layoutManager.getItemCount();
                // Shows the current page one-based over itemCount. For example, first 0 with
                // itemCount 5 gives "1/5".
                tv_title_name.setText(String.format("%s/%s", position + 1, itemCount));
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }
        });

    }

    @Override
    public void init() {

    }

    @OnClick({com.jpushlib.R.id.tv_title_back})
    public void onViewClicked(View view) {
        if (view.getId() == com.jpushlib.R.id.tv_title_back) {
            finish();
        }
    }

    /**
     * Returning false makes the base activity skip its title bar. The layout supplies
     * tv_title_back and tv_title_name instead.
     */
    @Override
    protected boolean showTitleBar() {
        return false;
    }
}
