package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Plain HTTP calls to the server: GET, or POST where a form must stay out of the address.
 */
public final class HttpClient {

    /**
     * cacheMode is not passed on. With no form, this is always a GET.
     */
    public static byte[] request(Context context, String url, int cacheMode, boolean keepAlive, boolean noCache) throws Exception {
        return request(context, url, null, keepAlive, noCache);
    }

    /** Sends the form, when there is one, as the body of a POST, so that its values (passwords) are in no log of addresses. */
    public static byte[] request(Context context, String url, String form, boolean keepAlive, boolean noCache) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Waits 15 seconds to connect and 30 seconds for each read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        // With noCache set, the connection's cache is not used.
        connection.setUseCaches(!noCache);
        if (!keepAlive) {
            // Without keep-alive, the server is asked to close the connection after this response.
            connection.setRequestProperty("Connection", "close");
        }
        if (form != null) {
            // Writing a body makes HttpURLConnection send a POST.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For status 400 and above, the error body is read, so callers get the server's text
        // instead of an exception.
        try (InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // A null error stream returns an empty array. The loop stops at end of stream, when
            // read returns -1.
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The connection is released whether reading succeeds or throws.
            connection.disconnect();
        }
    }

    public static Bitmap fetchBitmap(Context context, String url) throws Exception {
        byte[] bytes = request(context, url, 0, true, false);
        // decodeByteArray returns null for bytes that are not an image, such as an error body.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
