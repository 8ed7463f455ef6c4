package unnamed;

/**
 * A picture on the server.
 */
public final class UploadedPic {
    /**
     * Only the id is kept; it names the picture on the server.
     */
    public long id;
}
