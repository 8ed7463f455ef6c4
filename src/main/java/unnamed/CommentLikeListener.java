package unnamed;

import android.view.View;

/**
 * The delete button of a row in the comment list: deletes the comment off the UI thread.
 */
final class CommentLikeListener implements View.OnClickListener {
    final CommentAdapter adapter;
    final Comment comment;
    final int position;

    CommentLikeListener(CommentAdapter adapter, Comment comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        new Thread(new CommentLikeRunnable(this)).start();
    }
}
