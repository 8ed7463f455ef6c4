/*
 * Runs on the comment view's handler after a load throws, dismissing the progress dialog and
 * leaving the list unchanged.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentLoadFailureTask
  implements Runnable
{
  private CommentLoadTask loadTask;
  
  CommentLoadFailureTask(CommentLoadTask loadtask)
  {
    loadTask = loadtask;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.getProgressDialog(loadTask.commentList).dismiss();
  }
}
