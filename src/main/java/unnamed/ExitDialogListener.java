package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.sxypay.client3007275.MyApplication;

/**
 * Handles the exit dialog's positive button: it sets the activity result, shuts the application
 * down and ends the process.
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {

    // field
    private HtmlDragTouchListener owner;    // enclosing listener


    // constructor
    ExitDialogListener( HtmlDragTouchListener owner ) {
        this.owner = owner;
    }


    // listener implementation

    // Exit button clicked
    @Override
    public final void onClick( DialogInterface dialog, int which ) {

        // notify exit to caller activity
        this.owner.owner.holder.activity.setResult( Activity.RESULT_OK );

        // shut down the app
        MyApplication.instance.exitApp();
        // The process ends right after shutdown(), so code placed after this line is never
        // reached.
        System.exit( 0 );
    }
}
