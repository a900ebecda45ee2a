package app.exception;

import app.handlers.PostExceptionHandler;

/**
 * The one PostExceptionHandler that Utils.loadLogServices lists.
 */
public final class DefaultPostExceptionHandler implements PostExceptionHandler {
}
