/*
 * An EditText whose getMessage and setMessage read and replace the typed text as a plain String.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

/**
 * The box a message is typed in.
 */
public final class MessageInput extends EditText {
    public MessageInput(Context context) {
        super(context);
    }

    public String getMessage() {
        return getText().toString();
    }

    public void setMessage(String message) {
        setText(message);
    }
}
