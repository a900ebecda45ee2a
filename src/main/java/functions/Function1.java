package functions;

/**
 * Callback that takes one argument and returns an object.
 */
public interface Function1 {
    Object invoke(Object input);
}
