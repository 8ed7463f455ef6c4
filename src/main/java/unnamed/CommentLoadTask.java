package unnamed;

import android.widget.Toast;

import cn.sxypay.client3007275.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Background load that flips the comment filter between all comments and the user's own comments,
 * always from page 1 with 20 per page.
 */
public final class CommentLoadTask
  implements Runnable
{
  final WeShopCommentListView commentList;
  
  public CommentLoadTask(WeShopCommentListView commentlist)
  {
    commentList = commentlist;
  }
  
  @Override
  public final void run()
  {
    try
    {
      CommentPage result;
      // Toggle between all comments and the user's own comments
      if (WeShopCommentListView.isSelfOnly(commentList))
      {
        // The base params are rebuilt each time, so the "&self=1" added before is dropped.
        WeShopCommentListView.getRequestInfo(commentList).params = WeShopCommentListView.getBaseParams(commentList);
        result = ApiClient.fetchComments(WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getRequestInfo(commentList).params, 1, 20);
        // The flag records which filter is now shown, for the icon in the success task; a failed
        // load keeps the filter shown before.
        WeShopCommentListView.setSelfOnly(commentList, !result.result.success);
      }
      else
      {
        // The request params are stored because the submit task reads its ids from them.
        WeShopCommentListView.getRequestInfo(commentList).params = WeShopCommentListView.getBaseParams(commentList) + "&self=1";
        result = ApiClient.fetchComments(WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getRequestInfo(commentList).params, 1, 20);
        WeShopCommentListView.setSelfOnly(commentList, result.result.success);
      }
      // A failed status shows the server's message; the progress dialog is dismissed after any answer.
      if (result.result.success)
      {
        WeShopCommentListView.setTotalPages(commentList, result.page.totalPages);
        WeShopCommentListView.setPageNumber(commentList, result.page.currentPage);
        // For example, page 3 of 3 marks the list fully loaded, so no further page is requested.
        if (WeShopCommentListView.getPageNumber(commentList) == WeShopCommentListView.getLastPage(commentList)) {
          WeShopCommentListView.getListView(commentList).isLastPage = true;
        } else {
          WeShopCommentListView.getListView(commentList).isLastPage = false;
        }
        // An empty result keeps the current list, and resets params and the self-only flag to the
        // unfiltered base.
        if (result.comments.size() > 0)
        {
          WeShopCommentListView.getComments(commentList).clear();
          for (Comment comment : (ArrayList<Comment>) result.comments) {
            WeShopCommentListView.getComments(commentList).add(comment);
          }
          // UI updates are posted to the handler because this runs off the main thread.
          if (WeShopCommentListView.getAdapter(commentList) != null) {
            WeShopCommentListView.getHandler(commentList).post(new CommentLoadSuccessTask(this));
          }
        }
        else
        {
          WeShopCommentListView.getRequestInfo(commentList).params = WeShopCommentListView.getBaseParams(commentList);
          WeShopCommentListView.setSelfOnly(commentList, false);
          WeShopCommentListView.getActivity(commentList).runOnUiThread(() -> Toast.makeText(WeShopCommentListView.getActivity(commentList), WeShopCommentListView.getActivity(commentList).getResources().getString(2131165563), Toast.LENGTH_SHORT).show());
        }
      }
      else
      {
        WeShopCommentListView.getActivity(commentList).runOnUiThread(() -> Toast.makeText(WeShopCommentListView.getActivity(commentList), result.result.message, Toast.LENGTH_SHORT).show());
      }
      WeShopCommentListView.getProgressDialog(commentList).dismiss();
    }
    catch (Exception exception)
    {
      // Any exception, including a null result, only dismisses the dialog.
      exception.printStackTrace();
      WeShopCommentListView.getHandler(commentList).post(new CommentLoadFailureTask(this));
    }
  }
}
