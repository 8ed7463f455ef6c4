/*
 * Runnable that, when run, passes false to MyApplication.setInitialized for the stored application
 * instance and holds no other state.
 */
package unnamed;

import cn.sxypay.client3007275.MyApplication;

public final class AppStartRunnable implements Runnable {

    // field
    private MyApplication application;    // Application


    // constructor
    public AppStartRunnable( MyApplication application ) {
        this.application = application;
    }


    // Clear the application's flag
    @Override
    public final void run() {
        MyApplication.setInitialized( this.application, false );
    }
}
