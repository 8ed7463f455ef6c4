package unnamed;

import java.io.Serializable;

/**
 * Context handed from one screen to the screen it opens.
 */
public final class InnerItem implements Serializable {
}
