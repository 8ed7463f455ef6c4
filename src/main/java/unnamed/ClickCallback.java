/*
 * A single no-argument hook that a caller runs when a click happens.
 */
package unnamed;

public interface ClickCallback {
    void onClick();
}
