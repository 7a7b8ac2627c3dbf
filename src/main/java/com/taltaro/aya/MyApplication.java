package com.taltaro.aya;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for the view models and adapters that have no other.
 */
public class MyApplication extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
    }

    /**
     * Returns null until onCreate has run, so static initializers that use it must not load
     * earlier.
     */
    public static Context getAppContext() {
        return appContext;
    }
}
