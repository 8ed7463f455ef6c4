/*
 * Background job that asks the server for update information and reports back on the UI thread. A
 * successful status leads to a message built from localized labels, version and size, posted with
 * the download link to UpdateSuccessRunnable; a failed status posts UpdateFailRunnable with the
 * response; any exception posts UpdateErrorRunnable with it.
 */
package unnamed;

import cn.sxypay.client3007275.OptionListActivity;
import cn.sxypay.client3007275.R;

/**
 * 网络线程，请求服务器获取版本信息
 * 
 */
final class UpdateCheckTask implements Runnable {
	final UpdateChecker checker;

	UpdateCheckTask(UpdateChecker updateChecker) {
		this.checker = updateChecker;
	}

	public final void run() {
		try {
			OptionListActivity activity = checker.host.activity;
			String url = UrlConfig.getBaseUrl(activity, "")
					+ "/utility/Update."
					+ UrlConfig.extension + "?" + UrlConfig.getCommonParams(activity);
			// The last request flag is true here, unlike the other requests in these tasks.
			UpdateResponse response = new UpdateResponse(HttpClient.request(activity,
					url, 0, true, true));
			if (response.status.success) {
				// The message has three lines: title with the found notice, then version, then
				// size, each label followed by a full-width colon.
				String message = checker.host.activity.getString(R.string.UPDATE_TITLE)
						+ "："
						+ checker.host.activity.getString(R.string.UPDATE_FOUND)
						+ "\n"
						+ checker.host.activity.getString(R.string.UPDATE_VERSION)
						+ "："
						+ response.version
						+ "\n"
						+ checker.host.activity.getString(R.string.UPDATE_SIZE)
						+ "："
						+ response.size;
				String downloadUrl = response.downloadUrl;
				checker.host.activity.handler.post(new UpdateSuccessRunnable(this, message, downloadUrl));
			} else {
				checker.host.activity.handler.post(new UpdateFailRunnable(this, response));
			}
		} catch (Exception e) {
			checker.host.activity.handler.post(new UpdateErrorRunnable(this, e));
		}
	}
}
