/*
 * Runs on the comment view's handler after comments were loaded. It dismisses the progress dialog,
 * sets the filter icon to match the self-only flag and tells the adapter that the comment list
 * changed.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentLoadSuccessTask
  implements Runnable
{
  private CommentLoadTask loadTask;
  
  CommentLoadSuccessTask(CommentLoadTask loadtask)
  {
    loadTask = loadtask;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(loadTask.commentList).dismiss();
    // One of the two drawables marks the self-only view, and the other marks all comments.
    if (WeShopCommentListView.isSelfOnly(loadTask.commentList)) {
      WeShopCommentListView.getFilterIcon(loadTask.commentList).setImageDrawable(WeShopCommentListView.getActivity(loadTask.commentList).getResources().getDrawable(2130837684));
    } else {
      WeShopCommentListView.getFilterIcon(loadTask.commentList).setImageDrawable(WeShopCommentListView.getActivity(loadTask.commentList).getResources().getDrawable(2130837683));
    }
    WeShopCommentListView.getAdapter(loadTask.commentList).notifyDataSetChanged();
  }
}
