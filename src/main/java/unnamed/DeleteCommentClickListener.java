package unnamed;

import android.view.View;

/**
 * The delete button of a comment on the detail page: deletes it off the UI thread.
 */
final class DeleteCommentClickListener implements View.OnClickListener {
    final CommentAdapter2 adapter;
    final Comment comment;
    final int position;

    DeleteCommentClickListener(CommentAdapter2 adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Each tap starts its own thread, so repeated taps send repeated deletes.
        new Thread(new DeleteCommentRunnable(this)).start();
    }
}
