/*
 * Runs on the comment view's handler after a comment is accepted. It hides the keyboard, empties
 * and unfocuses the input, resets its background, and shows the new entry from the post result.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

final class CommentSubmitSuccessTask
  implements Runnable
{
  private CommentSubmitTask submitTask;
  private ShopDetailBundle result;
  
  CommentSubmitSuccessTask(CommentSubmitTask commentsubmittask, ShopDetailBundle postResult)
  {
    submitTask = commentsubmittask;
    result = postResult;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.getInputMethodManager(submitTask.commentList).hideSoftInputFromWindow(WeShopCommentListView.getCommentInput(submitTask.commentList).getWindowToken(), 0);
    WeShopCommentListView.getCommentInput(submitTask.commentList).setText("");
    WeShopCommentListView.getCommentInput(submitTask.commentList).setBackgroundResource(2130837522);
    WeShopCommentListView.getCommentInput(submitTask.commentList).clearFocus();
    // Inserting at index 0 puts the new comment above the loaded ones without reloading the list.
    WeShopCommentListView.getComments(submitTask.commentList).add(0, result.entry);
    WeShopCommentListView.getAdapter(submitTask.commentList).notifyDataSetChanged();
  }
}
