package unnamed;

/**
 * How a list's rows are drawn; the lists here draw them all alike.
 */
public final class ListAdapterConfig {
}
