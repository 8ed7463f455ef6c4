package unnamed;

import android.view.View;

/**
 * The delete button of a row in the comment list: deletes the comment off the UI thread.
 */
final class CommentDeleteListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final Comment comment;
    final int position;

    CommentDeleteListener(CommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Each tap starts a new thread, so repeated taps send repeated delete calls for the same
        // comment.
        new Thread(new CommentDeleteRunnable(this)).start();
    }
}
