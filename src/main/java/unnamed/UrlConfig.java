package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Where the server is and the parameters every call carries.
 */
public final class UrlConfig {
    public static String extension = "json";
    public static String loginString = "";

    /** The server's root, without a trailing slash; a non-empty override wins. */
    public static String getBaseUrl(Context context, String override) {
        // Both null and "" fall back to the configured server_url.
        if (override != null && !override.equals("")) {
            return override;
        }
        return context.getString(R.string.server_url);
    }

    public static String getCommonParams(Context context) {
        // Starts with "&" to be appended; the login string is URL-encoded, the app id is sent as
        // it stands.
        return "&AppID=" + context.getString(R.string.app_id) + "&LoginStr=" + Uri.encode(loginString);
    }
}
