package app.handlers;

/**
 * A service that Utils.loadLogServices lists.
 */
public interface PostExceptionHandler {
}
