package unnamed;

/**
 * What a link asks for: a page to load, an action group to run, or an action already run.
 */
public enum UrlActionType {
    /**
     * ACTION means the link's action has already run.
     */
    WEBPAGE, ACTIONGROUP, ACTION
}
