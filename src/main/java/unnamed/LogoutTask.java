package unnamed;

/**
 * 网络线程，请求服务器注销
 * 
 */
final class LogoutTask implements Runnable {
	final LogoutConfirmListener parent;

	LogoutTask(LogoutConfirmListener listener) {
		this.parent = listener;
	}

	/**
	 * Only the "StatusInfo" object of the response is read. A failed call, an exception included,
	 * posts LogoutFailRunnable, which closes the progress dialog and says so.
	 */
	public final void run() {
		try {
			String url = UrlConfig.getBaseUrl(parent.parent.host.activity, "")
					+ "/weshop/login/WsUserLogout."
					+ UrlConfig.extension
					+ "?"
					+ UrlConfig.getCommonParams(parent.parent.host.activity);
			ApiResult2 apiResult2 = new ApiResult(HttpClient.request(
					parent.parent.host.activity, url, 0, true, false)).status;
			if (apiResult2.success) {
				parent.parent.host.activity.handler.post(new LogoutSuccessRunnable(this));
			} else {
				parent.parent.host.activity.handler.post(new LogoutFailRunnable(this));
			}
		} catch (Exception e) {
			parent.parent.host.activity.handler.post(new LogoutFailRunnable(this));
			e.printStackTrace();
		}
	}
}
