package cn.sxypay.client3007275;

import android.webkit.WebChromeClient;

/**
 * The app's chrome client for page WebViews, built on the client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {
    protected WebChromeClient basic;

    public MyWebChromeClient(WebChromeClient basic) {
        this.basic = basic;
    }
}
