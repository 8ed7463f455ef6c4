package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Screen and device helpers.
 */
public final class DisplayUtil {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 rounds to the nearest pixel: 10 dip gives 15 px at density 1.5, and 28 px at
        // density 2.75 (27.5 + 0.5).
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // Returns false when there is no active network, and also when the active one is not yet
        // connected.
        return info != null && info.isConnected();
    }

    /** Whether the user is logged in; if not, says so. */
    public static boolean checkLogin(Context context) {
        // An empty login string means the user is logged out.
        if (UrlConfig.loginString.equals("")) {
            android.widget.Toast.makeText(context, R.string.login_first, android.widget.Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /** A file-name-safe key of a URL: the hex MD5 of its bytes. */
    public static String toCacheKey(String url) throws Exception {
        StringBuilder key = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"))) {
            // Masks each byte to 0..255 and pads it to two hex digits, so the key is always 32
            // characters.
            key.append(String.format("%02x", b & 0xff));
        }
        return key.toString();
    }
}
