package unnamed;

/**
 * Who uses the screen.
 */
public final class Session {
    /**
     * This is 0 until a user id is assigned.
     */
    public long userId;
}
