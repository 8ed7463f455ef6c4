package unnamed;

/**
 * What the comment list asks for: its mode (222 lists the evaluations), whose comments (hpUid),
 * and the query it last sent.
 */
public final class CommentQuery {
    public int mode;
    public long hpUid;
    /**
     * Starts as an empty string, not null.
     */
    public String params = "";
}
