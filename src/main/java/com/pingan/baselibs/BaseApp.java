/*
 * On start, keeps the application context in a static field for code that has none of its own,
 * then sets up logging, the Realm store and the screen width.
 */
package com.pingan.baselibs;

import android.app.Application;
import android.content.Context;

import com.dalretec.modellib.data.db.RealmConfig;
import com.elvishew.xlog.XLog;
import com.pingan.baselibs.utils.DensityUtils;

/**
 * The app: sets up logging, the local store and the screen size.
 */
public class BaseApp extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the other steps, so anything they reach through getContext() already sees it.
        context = this;
        XLog.init();
        RealmConfig.initRealm(this);
        DensityUtils.screenWidth = getResources().getDisplayMetrics().widthPixels;
    }
}
