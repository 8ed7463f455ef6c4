/*
 * A one-method callback that tells a listener something has happened.
 */
package unnamed;

public interface NotifyCallback {
    void onNotify();
}
