package functions;

/**
 * Callback that takes no arguments and returns an object.
 */
public interface Function0 {
    Object invoke();
}
