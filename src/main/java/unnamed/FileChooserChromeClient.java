/*
 * Chrome client for the HTML mode activity that answers the WebView's file-upload requests and
 * JavaScript alerts. Each openFileChooser overload stores the WebView's callback on the activity
 * and then starts a chooser for result with request code 1. The two- and three-argument overloads
 * ask for images, and the one-argument overload asks for any file type. Alerts are shown as a
 * native dialog that cannot be cancelled.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.sxypay.client3007275.HtmlModeActivity;
import cn.sxypay.client3007275.MyWebChromeClient;

final class FileChooserChromeClient extends MyWebChromeClient {

    // field
    private HtmlModeSetupTask owner;    // enclosing task


    // constructor
    FileChooserChromeClient( HtmlModeSetupTask owner, WebChromeClient target ) {
        super( target );
        this.owner = owner;
    }


    // Show image file select dialog
    @Override
    public final void openFileChooser( ValueCallback uploadMsg, String acceptType, String capture ) {
        // The callback is stored before the chooser starts. This overload replaces any callback
        // that is still pending, unlike the one-argument overload.
        HtmlModeActivity.setFileCallback( this.owner.holder.activity, uploadMsg );
        Intent intent = new Intent( Intent.ACTION_GET_CONTENT );
        intent.addCategory( Intent.CATEGORY_OPENABLE );
        intent.setType( "image/*" );
        this.owner.holder.activity.startActivityForResult( Intent.createChooser( intent, this.owner.holder.activity.getString( 2131165411 ) ), 1 );
    }

    // Show image file select dialog
    @Override
    public final void openFileChooser( ValueCallback uploadMsg, String acceptType ) {
        HtmlModeActivity.setFileCallback( this.owner.holder.activity, uploadMsg );
        Intent intent = new Intent( Intent.ACTION_GET_CONTENT );
        intent.addCategory( Intent.CATEGORY_OPENABLE );
        intent.setType( "image/*" );
        this.owner.holder.activity.startActivityForResult( Intent.createChooser( intent, this.owner.holder.activity.getString( 2131165411 ) ), 1 );
    }

    // Show file select dialog for any file type, unless one is already pending
    @Override
    public final void openFileChooser( ValueCallback uploadMsg ) {
        // While a callback is still stored, the request is dropped, and uploadMsg is neither
        // stored nor answered here.
        if ( HtmlModeActivity.getFileCallback( this.owner.holder.activity ) == null ) {
            HtmlModeActivity.setFileCallback( this.owner.holder.activity, uploadMsg );
            Intent intent = new Intent( Intent.ACTION_GET_CONTENT );
            intent.addCategory( Intent.CATEGORY_OPENABLE );
            intent.setType( "*/*" );
            this.owner.holder.activity.startActivityForResult( Intent.createChooser( intent, this.owner.holder.activity.getString( 2131165274 ) ), 1 );
        }
    }


    // WebView events handler

    // js alert event
    @Override
    public final boolean onJsAlert( WebView view, String url, String message, final JsResult result ) {
        AlertDialog.Builder builder = new AlertDialog.Builder( this.owner.holder.activity ).setTitle( 2131165224 ).setMessage( message ).setNegativeButton( 2131165225, new JsAlertDismissListener( this ) );
        builder.setCancelable( false );
        builder.create();
        builder.show();
        // Cancelling the JsResult at once lets the script continue without waiting for the dialog.
        // Returning true tells the WebView that the alert was handled, so it does not show its own
        // dialog.
        result.cancel();
        return true;
    }
}
