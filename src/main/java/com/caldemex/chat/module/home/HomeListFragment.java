/*
 * Shows one home tab as a grid of friends with pull-to-refresh, paged load-more, banner or
 * web-page headers, a configurable floating icon with a close button, and a VideoPlayer driven by
 * scrolling. The view is built once in getContentView, init creates the HomeListPresenter and
 * GreetHelper, and the presenter answers through the FriendListView and HeaderView callbacks. A
 * full list goes through applyListData, which replaces the adapter data and the static
 * friendCache, while each load-more page is appended to both and advances offset. The loadingMore
 * flag and the refresh spinner keep refresh and load-more from overlapping, and lastRefreshTime
 * drives refreshIfStale whenever the tab is shown again.
 */
package com.caldemex.chat.module.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.haofuli.chat.R;
import com.caldemex.chat.ActivityNavigator;
import com.caldemex.chat.greet.GreetHelper;
import com.caldemex.chat.module.home.adapter.FriendListAdapter;
import com.caldemex.chat.presenter.FriendListView;
import com.caldemex.chat.presenter.HeaderView;
import com.caldemex.chat.presenter.HomeListPresenter;
import com.caldemex.chat.tag.TagNavigator;
import com.caldemex.chat.web.BrowserView;
import com.caldemex.chat.widget.GridSpacingDecoration;
import com.caldemex.chat.base.BaseFragment;
import com.pingan.baselibs.mvideoplayer.VideoPlayer;
import com.pingan.baselibs.utils.DensityUtils;
import com.pingan.baselibs.utils.ImageUtils;
import com.pingan.baselibs.utils.JsonUtils;
import com.pingan.baselibs.utils.PropertiesUtil;
import com.pingan.baselibs.utils.ToastUtils;
import com.pingan.baselibs.utils.image.RoundCornerTransform;
import com.pingan.baselibs.utils.image.ImageLoader2;
import com.dalretec.modellib.biz.CommonBiz;
import com.dalretec.modellib.biz.UserManager;
import com.dalretec.modellib.data.db.RealmConfig;
import com.dalretec.modellib.data.model.BannerInfo;
import com.dalretec.modellib.data.model.BannerItem;
import com.dalretec.modellib.data.model.ConfigInfo;
import com.dalretec.modellib.data.model.DownloadedFile;
import com.dalretec.modellib.data.model.Friend;
import com.dalretec.modellib.data.model.Pagination;
import com.dalretec.modellib.data.model.SayHelloInfo;
import com.dalretec.modellib.data.model.SearchResult;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.callback.NextSubscriber;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.functions.BiFunction;
import io.reactivex.Flowable;
import io.realm.bw;
import io.realm.ci;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, FriendListView, HeaderView {
    private static final String KEY_TAB_NAME = "tabName";
    private static final String KEY_SPAN_COUNT = "spanCount";
    /**
     * Bundle key written by createArguments and read into pagePos.
     */
    private static final String KEY_POS = "pos";
    /**
     * Read in onCreate into tabPosition with default 1; createArguments does not write it, so a
     * caller must put it into the Bundle itself to choose another tab position.
     */
    private static final String KEY_POSITION = "position";
    /**
     * Used both as the initial spanCount of the grid and as the column count given to
     * GridSpacingDecoration.
     */
    private static final int DEFAULT_SPAN_COUNT = 2;
    private static final int DEFAULT_POS = 1;
    private static final int OVER_SCROLL_MODE = View.OVER_SCROLL_NEVER;

    private String tabName;
    private int spanCount = DEFAULT_SPAN_COUNT;
    /**
     * Sent to loadList and used to build the two header keys in loadHeaderData, e.g. pagePos 1
     * asks for keys 1 and 10.
     */
    private int pagePos = DEFAULT_POS;
    /**
     * Headers are only added to the list when this is 1, though headerModels is stored for every
     * tab.
     */
    private int tabPosition;

    private FriendListAdapter adapter;

    private RecyclerView recyclerView;
    private SwipeRefreshLayout refreshLayout;

    private RelativeLayout emptyLayout;

    private View contentView;
    /**
     * Makes getContentView inflate and wire the layout only on its first call and hand back the
     * same contentView afterwards.
     */
    private boolean contentInflated;

    /**
     * Only its page is touched here: set to 1 in init and reset to 1 after every refresh.
     */
    private Pagination listModel;
    private GridSpacingDecoration spaceDecoration;
    /**
     * The last header list from onBannersLoaded, kept so refreshIfStale can rebuild web headers
     * that clearWebViews released.
     */
    private List<BannerInfo> headerModels;

    /**
     * Last visibility passed to onRealVisible; onResume only checks staleness while it is true.
     */
    private boolean visibleFlag;

    /**
     * Every BrowserView created by addWebView, so clearWebViews can release each one; created
     * lazily on the first web header.
     */
    private List<BrowserView> webViews;
    /**
     * True from the moment a load-more is requested until onFriendsLoaded or a failed load-more
     * clears it; both load-more triggers check it so only one request is in flight.
     */
    private boolean loadingMore;
    /**
     * Starts at 0, so the first refreshIfStale always sees more than two minutes elapsed and
     * refreshes.
     */
    private long lastRefreshTime;

    private VideoPlayer videoPlayer;

    /**
     * Static, so all instances of this fragment share it and its contents outlive any single
     * fragment; getFriendCache hands it out.
     */
    private static ci<Friend> friendCache = new ci<>();
    public HomeListPresenter presenter;
    /**
     * Count of friends already in the list; it is the start position for loadMore and is also
     * passed to the user detail screen.
     */
    private int offset;

    /**
     * Size of the last full list applied; onRefreshDone copies it into offset.
     */
    private int itemCount = 0;
    /**
     * Visible range in data positions, with header rows subtracted, as passed to the VideoPlayer.
     */
    private int firstVisiblePos, lastVisiblePos;

    /**
     * Static; allowGreet sets it and every greet attempt that goes through clears it, so it gates
     * the repeat-greet check in greetFriend.
     */
    private static boolean greetReady = false;
    /**
     * Static and shared by the item click and the greet buttons, so a tap on either blocks both
     * for CLICK_INTERVAL.
     */
    private static long lastClickTime;

    private static final int CLICK_INTERVAL = 1000;

    /**
     * Userid of the friend most recently greeted, compared in greetFriend to stop a repeat
     * greeting.
     */
    private String lastFriendId;
    private GreetHelper greetHelper;
    private UserInfo currentUser;
    private int randomIndex;

    private ImageView snIcon;
    private ImageView snClose;
    /**
     * Config from the last list result that carried a non-default one; onViewClicked reads its
     * target and report URL.
     */
    ConfigInfo configInfo;

    /**
     * The container of the latest web header; addWebView swaps its child and clearWebViews empties
     * it.
     */
    FrameLayout headerContainer;

    /**
     * Item taps are throttled by canClickNow and ignored once the fragment is detached; a friend
     * with a room id opens that room, any other opens the user detail screen with the tab name,
     * current offset, tapped position and avatar.
     */
    private OnItemClickListener itemClickListener = new OnItemClickListener() {
        @Override
        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            if (!canClickNow()) {
                return;
            }
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            Friend friend = HomeListFragment.this.adapter.getItem(position);
            if (friend != null) {
                RealmConfig.getInMemRealm().b(new bw.b_2() {
                    @Override
                    public void a(bw realm) {
                        realm.a(friend);
                    }
                });
                if (!TextUtils.isEmpty(friend.getRoomId())) {
                    ActivityNavigator.startRoom(activity, friend.getUserid());
                } else {
                    ActivityNavigator.startUserDetail(activity, friend.getUserid(), tabName, offset, position, friend.getAvatar());
                }
            }
        }
    };

    /**
     * Builds the arguments read back in onCreate; spanCount is stored under KEY_SPAN_COUNT and pos
     * under KEY_POS.
     */
    public static Bundle createArguments(String tabName, int spanCount, int pos) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TAB_NAME, tabName);
        bundle.putInt(KEY_SPAN_COUNT, spanCount);
        bundle.putInt(KEY_POS, pos);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets the EventBus subscribers below receive results; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        Bundle args = getArguments();
        // The loads in onRealVisible are skipped while this is null; applyListData re-reads it on
        // every result.
        currentUser = UserManager.getLoginUser();
        if (args != null) {
            tabName = args.getString(KEY_TAB_NAME);
            pagePos = args.getInt(KEY_POS, DEFAULT_POS);
            tabPosition = args.getInt(KEY_POSITION, 1);
        }
    }

    @Override
    public int getContentViewId() {
        return 0;
    }

    @Override
    public View getContentView() {
        // Returns null while detached, since inflation and the refresh color need the activity.
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        if (!contentInflated) {
            contentView = getLayoutInflater().inflate(R.layout.home_list_fragement, null);
            recyclerView = contentView.findViewById(R.id.ry_home_list);
            refreshLayout = contentView.findViewById(R.id.refreshLayout);
            snIcon = contentView.findViewById(R.id.iv_sn_icon);
            snClose = contentView.findViewById(R.id.iv_sn_close);
            emptyLayout = contentView.findViewById(com.netease.nim.R.id.emptyBg);
            // Edge spacing is on; addHeaderViews later passes the header count so header rows get
            // no grid spacing.
            spaceDecoration = new GridSpacingDecoration(DEFAULT_SPAN_COUNT,
                    getResources().getDimensionPixelSize(com.jpushlib.R.dimen.space_10), true);
            recyclerView.addItemDecoration(spaceDecoration);
            recyclerView.setClipToPadding(false);
            recyclerView.setBackgroundColor(Color.TRANSPARENT);
            recyclerView.setOverScrollMode(OVER_SCROLL_MODE);
            GridLayoutManager manager = new GridLayoutManager(activity, spanCount);
            recyclerView.setLayoutManager(manager);
            adapter = new FriendListAdapter();
            // Load-more is bound to this RecyclerView, so the adapter calls onLoadMoreRequested
            // when its end comes into view.
            adapter.setOnLoadMoreListener(this, recyclerView);
            recyclerView.setAdapter(adapter);
            recyclerView.addOnItemTouchListener(itemClickListener);
            adapter.setOnItemChildClickListener(this);
            refreshLayout.setBackgroundColor(Color.TRANSPARENT);
            refreshLayout.setColorSchemeColors(ContextCompat.getColor(activity,
                    com.jpushlib.R.color.blue_57aef5));
            refreshLayout.setOnRefreshListener(this);
            // Must run after recyclerView and adapter exist, because the VideoPlayer is built on
            // recyclerView and the scroll listener reads the adapter's header count.
            initScrollListener();
            contentInflated = true;
        }
        return contentView;
    }

    public static void allowGreet() {
        greetReady = true;
    }

    /**
     * Returns true at most once per second across all instances and stamps the time only on
     * success; e.g. last success at 5000 ms, a tap at 5600 gives 600 < 1000 and false, a tap at
     * 6000 gives true and stamps 6000.
     */
    public static boolean canClickNow() {
        if ((System.currentTimeMillis() - lastClickTime) >= CLICK_INTERVAL) {
            lastClickTime = System.currentTimeMillis();
            return true;
        }
        return false;
    }


    @Override
    public void initView() {

    }

    @Override
    public void init() {
        listModel = new Pagination();
        listModel.setPage(1);
        greetHelper = new GreetHelper(this);
        presenter = new HomeListPresenter(this);
    }

    @Override
    public void onRealVisible(boolean isRefresh, boolean isVisibleToUser) {
        visibleFlag = isVisibleToUser;
        if (!isVisibleToUser) {
            clearWebViews();
        }
        if (isVisibleToUser && refreshLayout != null) {
            if (isRefresh) {
                lastRefreshTime = System.currentTimeMillis();
                refreshLayout.setRefreshing(true);
                if (currentUser != null) {
                    presenter.loadList(tabName, PropertiesUtil.getInstance()
                            .getBoolean(PropertiesUtil.SpKey.READ_CACHE, true), currentUser, 20, pagePos);
                    loadHeaderData(true).subscribe(this::onBannersLoaded);
                }
            } else {
                refreshIfStale();
            }
        }
        updateVideoPlayback(isVisibleToUser);
    }

    /**
     * Acts one second later and checks videoPlayer when it runs, so a player released and nulled
     * in onDestroy meanwhile is skipped.
     */
    private void updateVideoPlayback(final boolean isVisibleToUser) {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (videoPlayer != null) {
                    if (isVisibleToUser) {
                        videoPlayer.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // 页面可见时继续播放
                    } else {
                        videoPlayer.pause(); // 页面不可见时暂停
                    }
                }
            }
        }, 1000);
    }

    public static ci<Friend> getFriendCache() {
        if (friendCache != null) {
            return friendCache;
        }
        return null;
    }

    /**
     * The icon jumps to the config target and the close button hides both views; each reports the
     * click by appending a click parameter with "&" to the report URL, so that URL is expected to
     * already carry a query. configInfo must be set by applyListData before either view is tapped.
     */
    @OnClick({R.id.iv_sn_icon, R.id.iv_sn_close})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sn_icon:
                if (!TextUtils.isEmpty(configInfo.getTarget())) {
                    TagNavigator.jump(getActivity(), configInfo.getTarget());
                }
                if (!TextUtils.isEmpty(configInfo.getReportUrl())) {
                    snUrl = configInfo.getReportUrl() + "&click=target";
                    sendSnClick(snUrl);
                }
                break;
            case R.id.iv_sn_close:
                snIcon.setVisibility(View.GONE);
                snClose.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(configInfo.getReportUrl())) {
                    snUrl = configInfo.getReportUrl() + "&click=close";
                    sendSnClick(snUrl);
                }
                break;
        }
    }

    String snUrl = "";

    /**
     * A reply whose data.action is "close" hides the icon and close button; an empty action
     * changes nothing, and a failure is shown as a toast.
     */
    private void sendSnClick(String url) {
        CommonBiz.requestUrl(url).subscribe(new NextSubscriber() {
            @Override
            public void onNext(Object obj) {
                onDownloaded((DownloadedFile) obj);
            }

            public void onDownloaded(DownloadedFile downloadedFile) {
                super.onNext(downloadedFile);
                if (TextUtils.isEmpty(downloadedFile.data.action)) return;
                if (downloadedFile.data.action.equals("close")) {
                    snIcon.setVisibility(View.GONE);
                    snClose.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * The icon size arrives in dp and is converted to pixels and truncated, e.g. 60 dp at a
     * density of 2.0 gives 120 px.
     */
    private void showSnIcon(ConfigInfo configInfo) {
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, configInfo.getIcon().getWidth(), getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, configInfo.getIcon().getHeight(), getResources().getDisplayMetrics());
        ImageUtils.loadImage(configInfo.getIcon().getUrl(), snIcon, width, height);
    }

    /**
     * Both header requests run together and each failure becomes BannerInfo.NONE, so one failing
     * request does not fail the other. The pagePos result comes first in the list, then the
     * pagePos * 10 result, NONE entries are left out, and the list can be empty; e.g. pagePos 1
     * with key 10 failing yields just the key-1 banner.
     */
    private Flowable<List<BannerInfo>> loadHeaderData(boolean refresh) {
        return Flowable.zip(UserManager.getHeaderInfo(pagePos * 10, refresh)
                .onErrorResumeNext(Flowable.just(BannerInfo.NONE)), UserManager.getHeaderInfo(pagePos, refresh).onErrorResumeNext(Flowable.just(BannerInfo.NONE)), new BiFunction<BannerInfo, BannerInfo, List<BannerInfo>>() {
            @Override
            public List<BannerInfo> apply(BannerInfo tabInfoResult, BannerInfo bannerInfo) throws Exception {
                List<BannerInfo> headerModels = new ArrayList<>();
                if (bannerInfo != BannerInfo.NONE) {
                    headerModels.add(bannerInfo);
                }
                if (tabInfoResult != BannerInfo.NONE) {
                    headerModels.add(tabInfoResult);
                }
                return headerModels;
            }
        });
    }

    /**
     * Rebuilds every header from scratch: a "webview" model becomes a 30 dp container holding a
     * BrowserView, an "image" model with images becomes a Banner, and any other model adds
     * nothing. The spacing decoration is then told the header count so headers are skipped.
     */
    private void addHeaderViews(List<BannerInfo> models) {
        if (adapter != null) {
            adapter.removeAllHeaderView();
        }
        if (models.isEmpty()) {
            return;
        }
        for (final BannerInfo ba : models) {
            View headerView = null;
            if ("webview".equals(ba.getType())) {
                // Leaving here skips the remaining models and the decoration update.
                if (getActivity() == null) {
                    return;
                }
                headerContainer = new FrameLayout(getActivity());
                headerContainer.setLayoutParams(new ViewGroup
                        .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(30.0f)));
                if (webViews == null) {
                    webViews = new ArrayList<>();
                }
                headerView = headerContainer;
                addWebView(ba);
            } else if ("image".equals(ba.getType()) && ba.getImages() != null
                    && !ba.getImages().isEmpty()) {
                headerView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.header_friend_list_banner_image,
                        recyclerView, false);
                ((Banner) headerView).setIndicatorGravity(6).setBannerStyle(1)
                        .setImages(ba.getImages()).setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object o, ImageView imageView) {
                        ImageLoader2.loadImage(((BannerItem) o).getImage(), imageView, new RoundCornerTransform(5));
                    }
                }).start().setOnBannerClickListener(new OnBannerClickListener() {
                    @Override
                    public void OnBannerClick(int i) {
                        // The click position is shifted down by one before indexing, and positions
                        // outside the image list after the shift are ignored; e.g. 1 opens image 0
                        // and 0 does nothing.
                        int index = i - 1;
                        if (index >= ba.getImages().size() || index < 0) {
                            return;
                        }
                        BannerItem bannerItem = ba.getImages().get(index);
                        if (bannerItem == null) {
                            return;
                        }
                        String url = bannerItem.getTarget();
                        TagNavigator.jump(getActivity(), url);
                    }
                });
            }
            if (headerView != null) {
                adapter.addHeaderView(headerView);
                adapter.notifyDataSetChanged();
            }
        }
        if (adapter != null) {
            spaceDecoration.setHeaderCount(adapter.getHeaderLayoutCount());
        }
    }

    /**
     * Only the two greet views act; other child clicks and positions without a friend are ignored,
     * and greets share the one-second throttle with item taps.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Friend friend = (Friend) adapter.getItem(position);
        if (friend == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.greet_sb || id == R.id.rl_greet) {
            if (!canClickNow()) {
                return;
            }
            greetFriend(friend);
        }
    }

    /**
     * A repeat greeting to the same friend is refused only while greetReady is true. E.g. greeting
     * A clears greetReady; after allowGreet, greeting A again shows the toast, while greeting B
     * goes through.
     */
    private void greetFriend(Friend friend) {
        if (TextUtils.equals(lastFriendId, friend.getUserid()) && greetReady) {
            ToastUtils.show("已经与Ta打过招呼了哦~");
            return;
        }
        greetReady = false;
        lastFriendId = friend.getUserid();
        greetHelper.sayHello(friend.getUserid(), null, getActivity());
    }

    @Override
    public void onTipMsg(int msgRes) {
    }

    @Override
    public void onTipMsg(String msg) {
    }

    /**
     * Needs headerContainer and webViews to exist, which the web branch of addHeaderViews creates;
     * the new view replaces any earlier one in the container but stays in webViews until
     * clearWebViews.
     */
    private void addWebView(BannerInfo ba) {
        BrowserView webView = new BrowserView(new WeakReference<Context>(getContext()));
        webView.setLayoutParams(new ViewGroup
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(30.0f)));
        webView.load(ba.getUrl());
        headerContainer.removeAllViews();
        headerContainer.addView(webView);
        webViews.add(webView);
    }

    /**
     * Pull-to-refresh restarts paging at 0, reloads list and headers, and resumes video after the
     * usual delay.
     */
    @Override
    public void onRefresh() {
        offset = 0;
        presenter.loadList(tabName, false, currentUser, 20, pagePos);
        loadHeaderData(true).subscribe(this::onBannersLoaded);
        updateVideoPlayback(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Nothing is requested while refreshing or while a load-more is under way. lastRefreshTime
        // is bumped so a load-more also postpones the stale refresh.
        if (!refreshLayout.isRefreshing() && !loadingMore) {
            lastRefreshTime = System.currentTimeMillis();
            presenter.loadMore(tabName, offset, currentUser, spanCount);
            loadingMore = true;
        }
    }

    private boolean hiddenFlag = false;

    /**
     * The flag stops onResume from refreshing a hidden fragment; showing it again checks
     * staleness, hiding it releases the web headers.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        hiddenFlag = hidden;
        if (!hidden) {
            refreshIfStale();
        } else {
            clearWebViews();
        }
    }

    /**
     * More than 120000 ms since the last refresh or load-more triggers a full refresh; otherwise
     * the web headers released on hide or stop are rebuilt from headerModels. E.g. last refresh 90
     * s ago only rebuilds, 150 s ago refreshes.
     */
    private void refreshIfStale() {
        final long dur = System.currentTimeMillis() - lastRefreshTime;
        boolean needRefresh = dur > 120 * 1000;
        Log.e("dur", "" + needRefresh);
        if (getActivity() == null) {
            return;
        }
        if (needRefresh && !getActivity().isFinishing()) {
            onRefresh();
        } else {
            if (headerContainer != null && headerModels != null && !getActivity().isFinishing()) { // 是否重新创建WebView
                for (final BannerInfo ba : headerModels) {
                    if ("webview".equals(ba.getType())) {
                        addWebView(ba);
                    }
                }
            }
            Log.e("重新创建", "重新创建");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!hiddenFlag && this.isVisible()) {
            if (visibleFlag) {
                refreshIfStale();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        clearWebViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        clearWebViews();
        recyclerView = null;
        adapter = null;
        refreshLayout = null;
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    /**
     * Releases every tracked web view and empties the container, so later refreshIfStale or
     * visibility changes must create fresh ones.
     */
    private void clearWebViews() {
        if (webViews != null && !webViews.isEmpty()) {
            for (int i = 0; i < webViews.size(); i++) {
                webViews.get(i).release();
            }
            headerContainer.removeAllViews();
            webViews.clear();
        }
    }

    /**
     * The VideoPlayer is made once on the list's videoView id and gets every scroll state; the
     * same listener also triggers load-more near the end.
     */
    private void initScrollListener() {
        // 视频播放
        if (videoPlayer == null) {
            videoPlayer = new VideoPlayer(recyclerView, R.id.videoView);
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // 首次滚动时记录头部数量
            private int headerCount;
            private boolean headerCountRead;
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                videoPlayer.onScrollStateChanged(newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    int vItemCount = lm.getItemCount();
                    int lastItem = ((LinearLayoutManager) lm).findLastCompletelyVisibleItemPosition();
                    // Unless refreshing or a load-more is under way, the next page is requested
                    // once the last completely visible item is within 4 of the end.
                    if (lastItem >= vItemCount - 4 && !loadingMore && !refreshLayout.isRefreshing()) {
                        loadingMore = true;
                        presenter.loadMore(tabName, offset, currentUser, spanCount);
                    }
                }

                // Adapter positions become data positions by subtracting header rows and clamping
                // at 0; e.g. with 2 headers, positions 1 to 7 become 0 to 5.
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                firstVisiblePos = manager.findFirstVisibleItemPosition();
                lastVisiblePos = manager.findLastVisibleItemPosition();
                if(!headerCountRead){
                    headerCount = adapter.getHeaderLayoutCount();
                    headerCountRead = true;
                }
                firstVisiblePos = firstVisiblePos - headerCount > 0 ? firstVisiblePos - headerCount
                        : 0;
                lastVisiblePos = lastVisiblePos - headerCount > 0 ? lastVisiblePos - headerCount
                        : 0;
                videoPlayer.onScrolled(firstVisiblePos, lastVisiblePos);
            }
        });
    }

    /**
     * A failed refresh only stops the spinner; a failed load-more clears loadingMore and lets the
     * adapter offer a retry.
     */
    @Override
    public void onLoadError(String msg, boolean refresh) {
        ToastUtils.show(msg);
        if (refresh) {
            if (refreshLayout != null) {
                refreshLayout.setRefreshing(false);
            }
        } else {
            loadingMore = false;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void onFriendsLoaded(List<Friend> friends) {
        // The load-more under way is done. The page is appended to both the cache and the adapter.
        // An empty page ends load-more, and offset grows by the page size.
        loadingMore = false;
        // E.g. offset 20 and a page of 10 leaves offset at 30; a null page changes nothing but the
        // cleared loadingMore flag.
        if (friends != null) {
            friendCache.addAll(friends);
            adapter.addData(friends);
            if (friends.size() == 0) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
            offset += friends.size();
        }
    }

    /**
     * The empty layout shows only for the "guanzhu" tab with zero results; other tabs and
     * non-empty lists hide it.
     */
    @Override
    public void onListData(SearchResult result, boolean refresh) {
        //当标签为关注且返回0条时，显示空布局
        if (result.getList().size() == 0
                && TextUtils.equals(tabName, "guanzhu")) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

        applyListData(result, refresh);
    }

    /**
     * Results posted on EventBus are applied as non-refresh on the main thread and leave the empty
     * layout untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAdapterData(SearchResult result) {
        applyListData( result,false);
    }

    /**
     * Any String event, posted sticky or not, stops the spinner; being sticky, one posted before
     * registration is delivered when onCreate registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getListDataFail(String msg) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * A null config or one equal to a default ConfigInfo hides the icon and close button. Any
     * other config is stored, sets offset to the list size, shows the icon when it has a URL, and
     * shows the close button only for showClose "1", hiding it for other non-empty values. A
     * present list then replaces both cache and adapter data and scrolls to the top.
     */
    private void applyListData(SearchResult result, boolean refresh) {
        currentUser = UserManager.getLoginUser();


        if (result == null || result.getConfig() == null || JsonUtils.isSame(new ConfigInfo(),result.getConfig())) {
            snClose.setVisibility(View.GONE);
            snIcon.setVisibility(View.GONE);

        } else {
            offset = result.getList().size();
            configInfo = result.getConfig();
            if (result.getConfig().getIcon() != null &&
                    !TextUtils.isEmpty(result.getConfig().getIcon().getUrl())) {
                snIcon.setVisibility(View.VISIBLE);
                showSnIcon(result.getConfig());
            }
            if (!TextUtils.isEmpty(result.getConfig().getShowClose())) {
                if (result.getConfig().getShowClose().equals("1")) {
                    snClose.setVisibility(View.VISIBLE);
                } else {
                    snClose.setVisibility(View.GONE);
                }
            }
        }
        if (result == null || result.getList() == null) return;
        itemCount = result.getList().size();
        randomIndex = (int) (Math.random() * 6);
        if (friendCache != null) {
            friendCache.clear();
            friendCache.addAll(result.getList());
        }
        if (adapter != null) {
            adapter.setNewData(result.getList());
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onBannersLoaded(List<BannerInfo> models) {
        headerModels = models;
        if (tabPosition == 1) {
            addHeaderViews(models);
        }
    }

    @Override
    public void onRefreshDone(boolean refresh) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (listModel != null) {
            listModel.setPage(1);
        }
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
        // The next page starts after the last full list applied, itemCount long.
        offset = itemCount;
    }

    @Override
    public void onSayHello(SayHelloInfo sayHelloInfo) {

    }
}
