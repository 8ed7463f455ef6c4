/*
 * Runnable that calls loadComments on the comment view, so the call can be posted to a handler or
 * run on a thread.
 */
package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

public final class CommentReloadTask
  implements Runnable
{
  private WeShopCommentListView commentList;
  
  public CommentReloadTask(WeShopCommentListView commentlist)
  {
    commentList = commentlist;
  }
  
  @Override
  public final void run()
  {
    WeShopCommentListView.loadComments(commentList);
  }
}
