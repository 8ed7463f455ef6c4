/*
 * A callback with no arguments and no result, fired through onCallback.
 */
package unnamed;

public interface Callback {
    void onCallback();
}
