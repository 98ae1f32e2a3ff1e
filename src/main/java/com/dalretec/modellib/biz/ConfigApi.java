/*
 * Reads and saves the user's settings through SettingApi, sharing one static cached UserSettings
 * between both methods: a fetch fills it and a successful save empties it, so the next cached read
 * goes back to the back end.
 */
package com.dalretec.modellib.biz;

import com.dalretec.modellib.data.model.UserSettings;
import com.dalretec.modellib.net.ApiClient;
import com.dalretec.modellib.net.api.SettingApi;
import com.dalretec.modellib.net.response.EmptyResponse;

import io.reactivex.Flowable;

/**
 * The user's settings on the back end.
 */
public class ConfigApi {

    /**
     * Null until the first successful fetch, and again after each successful save.
     */
    private static UserSettings cached;

    public static Flowable<UserSettings> getUserSettings(boolean readCache) {
        // With readCache false the back end is always asked, and its answer still replaces the
        // cache.
        if (readCache && cached != null) {
            return Flowable.just(cached);
        }
        return ApiCalls.data(ApiClient.createService(SettingApi.class).getSettings())
                .doOnNext(settings -> cached = settings);
    }

    public static Flowable<EmptyResponse> updateUserSettings(Integer dndMode, Integer onlineStatus, Integer msgCharge) {
        // The cache is cleared only when the save succeeds; a failed save leaves the old settings
        // cached.
        return ApiCalls.data(ApiClient.createService(SettingApi.class).saveSettings(dndMode, onlineStatus, msgCharge))
                .doOnNext(done -> cached = null);
    }
}
