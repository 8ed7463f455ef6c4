/*
 * Runnable that calls loadComments on the comment view, the same call the reload task makes.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

public final class CommentRetryTask
  implements Runnable
{
  private WeShopCommentListView commentList;
  
  public CommentRetryTask(WeShopCommentListView commentlist)
  {
    commentList = commentlist;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.loadComments(commentList);
  }
}
