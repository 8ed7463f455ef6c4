/*
 * Reloads the comment list when a started activity returns result code 222. Any other result code
 * leaves the list as it is.
 */
package unnamed;

import android.content.Intent;

import cn.sxypay.client3007275.view.WeShopCommentListView;

public final class CommentActivityResultListener
  implements ActivityResultListener
{
  private WeShopCommentListView commentList;
  
  public CommentActivityResultListener(WeShopCommentListView commentlist)
  {
    commentList = commentlist;
  }
  
  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent intent)
  {
    if (resultCode == 222) {
      WeShopCommentListView.refreshComments(commentList);
    }
  }
}
