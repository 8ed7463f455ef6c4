package unnamed;

import cn.sxypay.client3007275.view.WeShopCommentListView;

/**
 * Background post of the text in the comment input, as a new comment or as a reply.
 */
public final class CommentSubmitTask
  implements Runnable
{
  final WeShopCommentListView commentList;
  
  public CommentSubmitTask(WeShopCommentListView commentlist)
  {
    commentList = commentlist;
  }
  
  @Override
  public final void run()
  {
    try
    {
      // The stored params must hold at least three "key=value" parts. The second and third values
      // must be numbers. For example "a&b=5&c=9" gives ids 5 and 9. Any other form throws, and the
      // network message is shown.
      String[] params = WeShopCommentListView.getRequestInfo(commentList).params.split("&");
      long firstId = Long.parseLong(params[1].split("=")[1]);
      long secondId = Long.parseLong(params[2].split("=")[1]);
      // Drop the reply target when the reply prefix is no longer in the input
      if ((WeShopCommentListView.getReplyPrefix(commentList) == null) || (WeShopCommentListView.getCommentInput(commentList).getText().toString().indexOf(WeShopCommentListView.getReplyPrefix(commentList)) == -1))
      {
        // A zero comment id and a zero user id post the text as a plain comment, not a reply.
        WeShopCommentListView.setReplyCommentId(commentList, 0L);
        WeShopCommentListView.setReplyUserId(commentList, 0L);
      }
      ShopDetailBundle result = ApiClient.postComment(WeShopCommentListView.getActivity(commentList), firstId, WeShopCommentListView.getCommentInput(commentList).getText().toString(), WeShopCommentListView.getReplyCommentId(commentList), WeShopCommentListView.getReplyUserId(commentList), secondId, "", "");
      if (result.status.success) {
        WeShopCommentListView.getHandler(commentList).post(new CommentSubmitSuccessTask(this, result));
      } else {
        WeShopCommentListView.getHandler(commentList).post(new CommentSubmitFailureTask(this, result));
      }
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
      WeShopCommentListView.getHandler(commentList).post(() -> WeShopCommentListView.showMessage(commentList, WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getActivity(commentList).getString(R.string.m199)));
    }
  }
}
