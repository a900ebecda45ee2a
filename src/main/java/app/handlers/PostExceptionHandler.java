package app.handlers;

/**
 * A service that Utils2.loadLogServices lists.
 */
public interface PostExceptionHandler {
}
