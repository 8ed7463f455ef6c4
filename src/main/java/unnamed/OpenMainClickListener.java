/*
 * Click listener that starts the main activity from the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.sxypay.client3007275.main;

final class OpenMainClickListener implements View.OnClickListener {

    // field
    private ImageListAdapter adapter;    // adapter


    // constructor
    OpenMainClickListener(ImageListAdapter adapter) {
        this.adapter = adapter;
    }


    // OpenMain() handler
    @Override
    public final void onClick( View v ) {

        // Open main
        Intent intent = new Intent(this.adapter.context, main.class);
        // CLEAR_TOP together with SINGLE_TOP returns to an existing main activity in the task and
        // finishes the activities above it, instead of stacking a new instance on top.
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        intent.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
        this.adapter.context.startActivity( intent );
    }
}
