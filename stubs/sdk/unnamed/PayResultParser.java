// Stand-in for the Alipay SDK's result checker (ResultChecker), which no registry serves: verify()
// gives 2 (signature good) unless a test sets 1 (signature bad) or 0 (invalid).
package unnamed;

public final class PayResultParser {
    public static int verifyResult = 2;

    public PayResultParser(String result) {
    }

    public int verify(String signInfo) {
        return verifyResult;
    }
}
