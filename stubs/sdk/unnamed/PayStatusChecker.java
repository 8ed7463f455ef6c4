// Stand-in for the UnionPay plugin's starter (UPPayAssistEx.startPay), which no registry serves: it
// starts no plugin and answers -1 (not started, so unpaid) unless a test sets 0 (started).
package unnamed;

import android.app.Activity;

public final class PayStatusChecker {
    public static int status = -1;

    public static int checkStatus(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        return status;
    }
}
