/*
 * Background runnable that fetches one page of content info from ApiClient for the content view
 * and hands the result to the UI thread. The loading flag stops runs from overlapping, and page 1
 * resets the accumulated HTML buffer. A failed status shows an action dialog and success posts a
 * ContentShowTask. An exception posts a ContentErrorTask and clears the loading flag.
 */
package unnamed;

import cn.sxypay.client3007275.view.ContentShowView;

public final class ContentLoader implements Runnable {
	public ContentLoader(ContentShowView contentView) {
		this.contentView=contentView;
	}
	final ContentShowView contentView;
	@Override
	public final void run() {
		try
		{
			// A run that starts while another is loading returns at once and does nothing.
			if(!contentView.loading)
			{
				ApiClient.logDebug("ZhuiDebug", "screenwidth"+contentView.screenwidth+":");
				contentView.loading=true;
				if(contentView.CurrentPage==1)
					{
						contentView.webcontent=new StringBuilder();
					}   

				// Both settings are read again on every run, so values saved before a reload are
				// the ones used.
				int noOptimize=contentView.preferences.getInt("NoOptimize", 0);
				contentView.NightMode=contentView.preferences.getBoolean("NightMode",false);

				contentView.contentshowInfo= ApiClient.getContentShowInfo(contentView.context,contentView.pageInfo.channelId,contentView.pageInfo.itemId, contentView.url, contentView.pageInfo.source, contentView.CurrentPage, noOptimize, contentView.NavID, contentView.Refresh,contentView.screenwidth,contentView.pageInfo,(contentView.Refresh=="1"));
				// The refresh request applies to this one fetch only and is reset before the
				// result is examined.
				contentView.Refresh="0";
				contentView.progressDialog.dismiss();
				ApiClient.logDebug("ZhuiDebug", "EndLoadingHtml");
				if(!contentView.contentshowInfo.status.success)
                {
                    contentView.progressDialog.dismiss();
                    ApiResult2 info=contentView.contentshowInfo.status;
                    contentView.GetActionDialog(contentView.context,info);
                }
				else
				{
					// The display work is posted to the UI thread, because this runnable runs on a
					// background thread.
					contentView.mHandler.post(new ContentShowTask(this));
					contentView.loading=false;
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
			contentView.loading=false;
			contentView.progressDialog.dismiss();
			contentView.mHandler.post(new ContentErrorTask(this,ex));
		}
		}
	}
