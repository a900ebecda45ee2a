package i4;

/**
 * A logged analytics event; d is its name.
 */
public final class f_2 {
    public String d;
}
