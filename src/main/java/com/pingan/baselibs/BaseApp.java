package com.pingan.baselibs;

import android.app.Application;
import android.content.Context;

import com.dalretec.modellib.data.db.RealmConfig;
import com.elvishew.xlog.XLog;

/**
 * The app: sets up logging and the local store.
 */
public class BaseApp extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        XLog.init();
        RealmConfig.initRealm(this);
    }
}
