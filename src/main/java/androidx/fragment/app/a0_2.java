package androidx.fragment.app;

/**
 * The object Utils2.buildStringWithFragment appends to a message through its toString().
 */
public class a0_2 {
}
