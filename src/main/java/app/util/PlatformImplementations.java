/*
 * Supplies runtime-dependent helpers: a random-source factory that subclasses override, and a
 * reflective addSuppressed that does nothing where the method is unavailable.
 */
package app.util;

import java.lang.reflect.Method;

import app.random.RandomSource;
import app.random.ThreadLocalRandomSource;

public class PlatformImplementations {
    /**
     * Default factory: every call returns a new ThreadLocalRandomSource.
     */
    public RandomSource createRandomSource() {
        return new ThreadLocalRandomSource();
    }

    /**
     * Both arguments must be non-null. When the runtime has no addSuppressed, the call does
     * nothing. Any reflective failure, such as InvocationTargetException, propagates unchanged.
     */
    public void addSuppressed(Throwable throwable, Throwable throwable2) {
        Checks.checkParameterNotNull(throwable, "cause");
        Checks.checkParameterNotNull(throwable2, "exception");
        Method method = SuppressedExceptions.addSuppressedMethod;
        if (method != null) {
            try {
                // The first argument is the receiver, so throwable2 is recorded as suppressed
                // inside throwable.
                method.invoke(throwable, throwable2);
            } catch (Throwable thrown) {
                // sneakyThrow never returns; the outer throw exists only so the compiler sees this
                // branch end.
                throw sneakyThrow(thrown);
            }
        }
    }

    // Rethrows the reflection failure unchanged without declaring checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
