package com.caldemex.chat.presenter;

import com.dalretec.modellib.biz.ApiCalls;
import com.dalretec.modellib.data.model.SearchResult;
import com.dalretec.modellib.data.model.UserInfo;
import com.dalretec.modellib.net.ApiClient;
import com.dalretec.modellib.net.api.NearbyApi;
import com.dalretec.modellib.net.callback.SimpleCallback;
import com.pingan.baselibs.base.mvp.core.BasePresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * Loads a tab's users from the back end's search, a page at a time.
 */
public class HomeListPresenter extends BasePresenter<FriendListView> {

    /** The last first page of each tab, shown at once when the cache may be read. */
    private static final Map<String, SearchResult> lastPages = new HashMap<>();

    public HomeListPresenter(FriendListView view) {
        attachView(view);
    }

    /**
     * The first page of the tab, limit users long; pos is the list's place among the home tabs.
     */
    public void loadList(final String tab, boolean readCache, UserInfo user, int limit, int pos) {
        SearchResult cached = lastPages.get(tab);
        if (readCache && cached != null) {
            view.onListData(cached, true);
        }
        addSubscribe(search(tab, 0, user, limit).subscribeWith(new SimpleCallback<SearchResult>() {
            @Override
            public void onSuccess(SearchResult result) {
                lastPages.put(tab, result);
                view.onListData(result, true);
                view.onRefreshDone(true);
            }

            @Override
            public void onError(String msg) {
                view.onLoadError(msg, true);
            }
        }));
    }

    /**
     * The next count users of the tab from offset.
     */
    public void loadMore(String tab, int offset, UserInfo user, int count) {
        addSubscribe(search(tab, offset, user, count).subscribeWith(new SimpleCallback<SearchResult>() {
            @Override
            public void onSuccess(SearchResult result) {
                view.onFriendsLoaded(result.getList());
            }

            @Override
            public void onError(String msg) {
                view.onLoadError(msg, false);
            }
        }));
    }

    private static io.reactivex.Flowable<SearchResult> search(String tab, int offset, UserInfo user, int limit) {
        return ApiCalls.data(ApiClient.createService(NearbyApi.class).searchUsers(tab, user.getGender(), 0, 0f, 0f,
                offset, (int) (System.currentTimeMillis() / 1000), limit));
    }
}
