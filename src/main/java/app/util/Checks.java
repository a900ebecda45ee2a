/*
 * Gathers Kotlin-style runtime checks, a coroutine exception dispatcher, a reflective Unity
 * message sender, attribute id tables for vector drawable elements and abstract view-capture
 * callbacks. Each check builds its exception, then trimStackTrace removes this class's frames so
 * the trace starts at the caller. The abstract methods make Checks a base class: subclasses decide
 * which child may be captured, clamp its new left and top, and handle its release.
 */
package app.util;

import android.view.View;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The runtime checks that the app's code calls (non-null parameters and values, equality,
 * lateinit), with a few unrelated helpers that share the class.
 */
public abstract class Checks {

    /**
     * Set by the first lookup that succeeds in sendUnityMessage and reused by later calls.
     */
    public static Class unityPlayerClass;
    /**
     * Each array lists attribute ids in a fixed order; values read from a typed array are indexed
     * by position, so reordering an entry changes which value each index returns.
     */
    public static final int[] vectorAttrs = {android.R.attr.name, android.R.attr.tint, android.R.attr.height, android.R.attr.width, android.R.attr.alpha, android.R.attr.autoMirrored, android.R.attr.tintMode, android.R.attr.viewportWidth, android.R.attr.viewportHeight};
    public static final int[] groupAttrs = {android.R.attr.name, android.R.attr.pivotX, android.R.attr.pivotY, android.R.attr.scaleX, android.R.attr.scaleY, android.R.attr.rotation, android.R.attr.translateX, android.R.attr.translateY};
    public static final int[] pathAttrs = {android.R.attr.name, android.R.attr.fillColor, android.R.attr.pathData, android.R.attr.strokeColor, android.R.attr.strokeWidth, android.R.attr.trimPathStart, android.R.attr.trimPathEnd, android.R.attr.trimPathOffset, android.R.attr.strokeLineCap, android.R.attr.strokeLineJoin, android.R.attr.strokeMiterLimit, android.R.attr.strokeAlpha, android.R.attr.fillAlpha, android.R.attr.fillType};
    public static final int[] clipPathAttrs = {android.R.attr.name, android.R.attr.pathData, android.R.attr.fillType};
    public static final int[] drawableAttrs = {android.R.attr.drawable};
    public static final int[] animatedVectorAttrs = {android.R.attr.name, android.R.attr.animation};


    /**
     * Two nulls are equal; otherwise a's equals() decides.
     */
    public static boolean equalsSafe(Object a, Object b) {
        // When a is non-null, b is passed to a's equals even if it is null, and a normal equals
        // returns false for null.
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Throws a NullPointerException without a message for null; any other value passes.
     */
    public static void checkNotNull(Object value) {
        if (value == null) {
            NullPointerException exception = new NullPointerException();
            // After trimming, the top frame is the method that called the check, not this one.
            trimStackTrace(Checks.class.getName(), exception);
            throw exception;
        }
    }

    public static void checkNotNullWithMessage(Object value, String message) {
        if (value == null) {
            // The message is used as given, so a null message gives an exception without a
            // message.
            NullPointerException exception = new NullPointerException(message);
            trimStackTrace(Checks.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * The message is the suffix plus " must not be null", for example "it.parameterTypes must not
     * be null".
     */
    public static void checkNotNullWithSuffix(Object value, String suffix) {
        if (value == null) {
            NullPointerException exception = new NullPointerException(suffix.concat(" must not be null"));
            trimStackTrace(Checks.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * The message names the first stack frame after this class's frames, which is the method that
     * made this check.
     */
    public static void checkParameterNotNull(Object value, String parameterName) {
        int notNull = value == null ? 0 : 1;
        if (notNull == 0) {
            // getStackTrace starts with frames of the stack walk itself, so the first loop skips
            // to the first Checks frame and the second moves past all of them. For example,
            // [getStackTrace, Checks.checkParameterNotNull, Foo.bar] stops at index 2 and names
            // Foo.bar.
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            String currentClassName = Checks.class.getName();
            int index;
            for (index = 0; !elements[index].getClassName().equals(currentClassName); index++);
            while (elements[index].getClassName().equals(currentClassName)) {
                index++;
            }
            StackTraceElement element = elements[index];
            String message = "Parameter specified as non-null is null: method " + element.getClassName() + "." + element.getMethodName() + ", parameter " + parameterName;
            NullPointerException exception = new NullPointerException(message);
            trimStackTrace(Checks.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Same ordering as Integer.compare, returning -1, 0 or 1.
     */
    public static int compareInts(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /**
     * If the context holds a handler, it gets the throwable; without one, the throwable goes to
     * the uncaught-exception path. If the handler itself fails, that failure is wrapped and the
     * original is added as suppressed.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable throwable) {
        try {
            // get with the Key finds the handler in the context; without one the result is null,
            // and the uncaught path at the end runs.
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                // A normal return ends here; anything the handler throws goes to the catch below.
                handler.handleException(context, throwable);
                return;
            }
        } catch (Throwable th) {
            // A handler that rethrows the original gives nothing new to report, so the original is
            // forwarded unwrapped.
            if (throwable != th) {
                RuntimeException exception = new RuntimeException("Exception while trying to handle coroutine exception", th);
                RandomProvider.INSTANCE.addSuppressed(exception, throwable);
                throwable = exception;
            }
            // The return after this call keeps the uncaught path from running a second time.
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, throwable);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, throwable);
    }

    // Drops every frame up to and including the last one belonging to the given class.
    public static void trimStackTrace(String className, RuntimeException exception) {
        StackTraceElement[] stackTrace = exception.getStackTrace();
        int length = stackTrace.length;
        // With no matching frame, index stays -1 and the whole trace is kept. For example, length
        // 5 with the last match at 2 keeps frames 3 and 4.
        int index = -1;
        // The loop always runs to the end, so the last matching frame wins, not the first.
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                index = i;
            }
        }
        // When the last frame belongs to the class, index + 1 equals length and the trace becomes
        // empty.
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, index + 1, length));
    }

    /**
     * The class is looked up once and cached in a static field. Any Exception, including
     * ClassNotFoundException when the class is absent, is ignored, so the call then does nothing.
     */
    public static final void sendUnityMessage(String methodName, String message) {
        try {
            if (unityPlayerClass == null) {
                // forName throws when the class is absent; the catch below takes that, and the
                // field stays null for the next call.
                unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            }
            Class<?> unityPlayerClass2 = unityPlayerClass;
            // throwUninitialized always throws, so the throw after it is never reached.
            if (unityPlayerClass2 == null) {
                throwUninitialized("unityPlayer");
                throw null;
            }
            // getMethod finds a public method that takes three Strings; invoke gets the class
            // object as its receiver, which is ignored when the method is static.
            Method unitySendMessage = unityPlayerClass2.getMethod("UnitySendMessage", String.class, String.class, String.class);
            Class<?> unityPlayerClass3 = unityPlayerClass;
            if (unityPlayerClass3 == null) {
                throwUninitialized("unityPlayer");
                throw null;
            }
            // The fixed first argument is followed by the caller's method name and message.
            unitySendMessage.invoke(unityPlayerClass3, "UnityFacebookSDKPlugin", methodName, message);
        } catch (Exception exception) { }
    }

    public static String concatWithPrefix(Object obj, String prefix) {
        // The prefix comes first, despite the parameter order: (1, "a") gives "a1", and a null obj
        // gives "anull".
        return prefix + obj;
    }

    /**
     * Throws UninitializedPropertyAccessException with "lateinit property <name> has not been
     * initialized", with its stack trace trimmed like the null checks.
     */
    public static void throwUninitialized(String propertyName) {
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(Utils.concatThree("lateinit property ", propertyName, " has not been initialized"));
        trimStackTrace(Checks.class.getName(), exception);
        throw exception;
    }

    /**
     * Subclasses return true to capture the child for the given pointer; the clamp methods return
     * the position the child may actually take.
     */
    public abstract boolean tryCaptureView(int pointerId, View child);

    public abstract void onEdgeDragStarted(int edgeFlags);

    public abstract int clampVertical(View child, int top);

    /**
     * An empty default, so a subclass overrides it only when it needs to react to a capture.
     */
    public void onViewCaptured(int pointerId, View child) {}

    public abstract int clampHorizontal(View child, int left);

    public abstract void onViewPositionChanged(View child, int left, int top);

    /**
     * Both range defaults return 0; subclasses override them to report a range.
     */
    public int horizontalDragRange(View child) {
        return 0;
    }

    /**
     * Unlike the horizontal version, this one takes no child, so it can report only a single
     * range.
     */
    public int verticalDragRange() {
        return 0;
    }

    public abstract void onViewReleased(View releasedChild, float xvel, float yvel);
}
