/*
 * Callback interface that receives the code of a pressed key.
 */
package unnamed;

public interface BackKeyListener {
    void onKeyDown(int keyCode);
}
