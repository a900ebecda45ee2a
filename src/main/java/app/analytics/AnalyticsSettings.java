package h4;

/**
 * The analytics application id, null until one is set.
 */
public final class t_2 {
    public static String applicationId;

    public static String b() {
        return applicationId;
    }
}
