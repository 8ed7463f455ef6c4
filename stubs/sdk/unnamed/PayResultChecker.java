// Stand-in for the Alipay mobile payment SDK's payer (MobileSecurePayer), which no registry serves.
// It starts no payment: pay() answers as the test's own call set it, by default "started", then
// posts the answer of a cancelled payment (resultStatus 6001) to the handler.
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

public final class PayResultChecker {
    /** Whether pay() starts; a test sets false to see the service not start. */
    public static boolean started = true;
    /** What the service answers; unpaid (cancelled) unless a test sets another answer. */
    public static String answer = "resultStatus={6001};memo={};result={}";

    public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
        if (started) {
            handler.sendMessage(Message.obtain(handler, what, answer));
        }
        return started;
    }
}
