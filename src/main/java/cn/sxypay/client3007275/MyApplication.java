/*
 * Sets up process-wide state when the application starts: it records itself as the instance,
 * creates the cookie sync manager, starts the map manager with a key from resources and queues an
 * AppStartRunnable for the main thread. It then loads the saved login string and the two source
 * ids. The static fields hold what screens share for the life of the process.
 */
package cn.sxypay.client3007275;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.BMapManager;

import unnamed.AppStartRunnable;
import unnamed.GeneralNetworkListener;
import unnamed.UrlConfig;

/**
 * The application: state shared by every screen, and the start-up of the map SDK.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static Activity currentActivity;
    public static int cartCount;
    public static boolean noticeLoaded;
    public static String secondarySourceId = "";
    public static String serviceSourceId = "";
    public static unnamed.UserInfo currentUser;

    public boolean permissionGranted = true;
    public BMapManager mapManager;
    private boolean initialized;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // CookieSyncManager.getInstance fails unless createInstance has run first.
        CookieSyncManager.createInstance(this);
        initialized = true;
        mapManager = new BMapManager(this);
        mapManager.init(getString(R.string.map_key), new GeneralNetworkListener());
        // Posted, so it runs only after onCreate has returned.
        new Handler(Looper.getMainLooper()).post(new AppStartRunnable(this));
        // An empty string when no login was saved.
        UrlConfig.loginString = getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "");
        serviceSourceId = getString(R.string.service_source_id);
        secondarySourceId = getString(R.string.secondary_source_id);
    }

    public static void setInitialized(MyApplication application, boolean value) {
        application.initialized = value;
    }

    /** Closes every screen on the way out. */
    public void exitApp() {
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }
}
