/*
 * Listener for the Baidu map SDK's general callbacks. It logs each network or permission error
 * code and shows a long toast from a string resource.
 */
package unnamed;

import android.widget.Toast;

import cn.sxypay.client3007275.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class GeneralNetworkListener implements MKGeneralListener {

    // General network listener implementation

    // Network status change handler
    @Override
    public final void onGetNetworkState( int error ) {
        ApiClient.logDebug( "MyGeneralListener", "onGetNetworkState error is " + error );
        Toast.makeText( MyApplication.instance.getApplicationContext(),
            MyApplication.instance.getString( 2131165376 ), Toast.LENGTH_LONG ).show();
    }

    // API key permission result handler
    @Override
    public final void onGetPermissionState( int error ) {
        ApiClient.logDebug( "MyGeneralListener", "onGetPermissionState error is " + error );
        // Only an error code of 0 shows the toast and sets the application's permissionGranted
        // flag to false; any other code is only logged.
        if ( error == 0 ) {
            Toast.makeText( MyApplication.instance.getApplicationContext(),
                MyApplication.instance.getString( 2131165376 ), Toast.LENGTH_LONG ).show();
            MyApplication.instance.permissionGranted = false;
        }
    }
}
