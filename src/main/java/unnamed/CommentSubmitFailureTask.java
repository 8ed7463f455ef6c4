/*
 * Runs on the comment view's handler when the server rejects a comment, showing the status message
 * from the post result and leaving the typed text in the input.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentSubmitFailureTask
  implements Runnable
{
  private CommentSubmitTask submitTask;
  private ShopDetailBundle result;
  
  CommentSubmitFailureTask(CommentSubmitTask commentsubmittask, ShopDetailBundle postResult)
  {
    submitTask = commentsubmittask;
    result = postResult;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.showMessage(submitTask.commentList, WeShopCommentListView.getActivity(submitTask.commentList), result.status.message);
  }
}
