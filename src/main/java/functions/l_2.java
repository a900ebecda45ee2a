package functions;

/**
 * A function that takes an activity result.
 */
public interface l_2 {
    void d(Object result);
}
