/*
 * Callback with no arguments, run when a refresh is asked for.
 */
package unnamed;

public interface RefreshListener {
    void onRefresh();
}
