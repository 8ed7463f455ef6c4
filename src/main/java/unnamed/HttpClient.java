package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Plain HTTP GET calls to the server.
 */
public final class HttpClient {

    public static byte[] request(Context context, String url, int cacheMode, boolean keepAlive, boolean noCache) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        connection.setUseCaches(!noCache);
        if (!keepAlive) {
            connection.setRequestProperty("Connection", "close");
        }
        try (InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    public static Bitmap fetchBitmap(Context context, String url) throws Exception {
        byte[] bytes = request(context, url, 0, true, false);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
