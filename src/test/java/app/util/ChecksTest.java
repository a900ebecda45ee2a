/*
 * Checks that Checks.handleCoroutineException hands the throwable to the CoroutineExceptionHandler
 * it is given, so that handler receives the very same instance.
 */
package app.util;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

@RunWith(RobolectricTestRunner.class)
public class ChecksTest {
    @Test
    public void theContextsOwnHandlerGetsTheThrowable() {
        // A one-element array lets the lambda record the throwable, since a Java lambda cannot
        // assign a captured local.
        Throwable[] handled = {null};
        CoroutineExceptionHandler handler = CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, thrown) -> {
            handled[0] = thrown;
            return Unit.INSTANCE;
        });
        RuntimeException failure = new RuntimeException();
        Checks.handleCoroutineException(handler, failure);
        assertSame(failure, handled[0]);
    }
}
