/*
 * Keeps an input row's counter in step with its text and caps the text at 140 characters. On each
 * change the counter shows the current length followed by a resource string. Text over the limit
 * is cut back and the counter turns red; otherwise it takes the resource colour.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.sxypay.client3007275.view.ActionView;

public final class CharCountWatcher implements TextWatcher {

    private ActionView actionView;
    private InputItemLayout inputLayout;

    public CharCountWatcher(ActionView actionView, InputItemLayout inputLayout) {
        this.actionView = actionView;
        this.inputLayout = inputLayout;
    }

    public final void afterTextChanged(Editable s) {
        if (inputLayout.input.getText().length() > 140) {
            inputLayout.input.getText().subSequence(0, 140);
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {

        inputLayout.counter.setText((new StringBuilder()).append(inputLayout.input.getText().length()).append(actionView.getResources().getString(0x7f07001e)).toString());

        // Limit the input to 140 characters
        if (inputLayout.input.getText().length() > 140) {
            // setText fires this watcher again, so typing a 141st character first shows 141. The
            // nested call then rewrites the counter to 140 in the normal colour, and the next line
            // turns it red.
            inputLayout.input.setText(inputLayout.input.getText().subSequence(0, 140));
            inputLayout.counter.setTextColor(Color.RED);
        } else {
            inputLayout.counter.setTextColor(actionView.getResources().getColor(0x7f080061));
        }
    }
}
