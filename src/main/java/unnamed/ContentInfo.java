package unnamed;

import java.io.Serializable;

/**
 * What finds a content page or a list on the server: channel, item and source.
 */
public final class ContentInfo implements Serializable {
    /**
     * All three start empty rather than null until they are set.
     */
    public String channelId = "";
    public String itemId = "";
    public String source = "";
}
