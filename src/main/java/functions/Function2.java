package functions;

/**
 * Callback that takes two arguments and returns an object.
 */
public interface Function2 {
    Object invoke(Object param1, Object param2);
}
