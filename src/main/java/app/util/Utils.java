/*
 * Provides static helpers used across the app: 1-based index-to-name lookups, null-parameter and
 * cast checks that throw, small StringBuilder concatenations, shared-preference and parcel access,
 * and fixed service iterators that wrap construction failures in ServiceConfigurationError. For an
 * unknown index the lookups either return the text "null" or throw NullPointerException, depending
 * on the method, so callers must know which kind they call. None of the methods keep state, and
 * prefsFor relies on BaseApplication.instance being set first.
 */
package app.util;

import android.content.SharedPreferences;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.context.CastMarker;
import kotlinx.coroutines.CoroutineExceptionHandler;
import app.exception.DefaultPostExceptionHandler;
import app.exception.PreHandlerExceptionHandler;
import app.handlers.PostExceptionHandler;
import com.torreza.flashalert.ledflash.base.BaseApplication;

/**
 * Declared abstract so it cannot be instantiated directly; every member is static.
 */
public abstract class Utils {

    /**
     * Indices start at 1. An unknown index yields the text "null", not a null reference, and the
     * name lookups below follow the same rule.
     */
    public static String jsonTokenName(int index) {
        switch (index) {
            case 1:
                return "BEGIN_ARRAY";
            case 2:
                return "END_ARRAY";
            case 3:
                return "BEGIN_OBJECT";
            case 4:
                return "END_OBJECT";
            case 5:
                return "NAME";
            case 6:
                return "STRING";
            case 7:
                return "NUMBER";
            case 8:
                return "BOOLEAN";
            case 9:
                return "NULL";
            case 10:
                return "END_DOCUMENT";
            default:
                return "null";
        }
    }

    /**
     * Valid indices are 1 to 3; zero, 4 or a negative index returns the text "null".
     */
    public static String workerMessageName(int index) {
        switch (index) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "SWITCH_TO_SOURCE_SERVICE";
            case 3:
                return "DECODE_DATA";
            default:
                return "null";
        }
    }

    /**
     * Indices 4 and 5 are discardable and 1 to 3 are not. Any other index throws
     * NullPointerException.
     */
    public static boolean isDiscardable(int index) {
        switch (index) {
            case 1: return false;
            case 2: return false;
            case 3: return false;
            case 4: return true;
            case 5: return true;
            // Throwing a null reference makes the JVM raise a NullPointerException that carries no
            // message.
            default: throw null;
        }
    }

    /**
     * Zero means the parameter was null. The message names the first stack frame after the run of
     * Checks frames on the current stack.
     */
    public static void throwIfNullParameter(int notNull, String parameterName) {
        if (notNull == 0) {
            // The stack is captured only on the failure path, so a non-zero flag costs nothing.
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            String currentClassName = Checks.class.getName();
            int index;
            // Skips every frame above the first Checks frame, which includes this helper's own
            // frame; a stack with no Checks frame runs past the end of the array and throws
            // ArrayIndexOutOfBoundsException.
            for (index = 0; !elements[index].getClassName().equals(currentClassName); index++);
            // Passing over the whole run of Checks frames lets nested Checks helpers call through
            // here and still name their outside caller.
            while (elements[index].getClassName().equals(currentClassName)) {
                index++;
            }
            StackTraceElement element = elements[index];
            // For example, a null parameter named file in MergedCallback.onDownloaded gives
            // "Parameter specified as non-null is null: method
            // com.google.firebase.components.MergedCallback.onDownloaded, parameter file".
            String message = "Parameter specified as non-null is null: method " + element.getClassName() + "." + element.getMethodName() + ", parameter " + parameterName;
            NullPointerException exception = new NullPointerException(message);
            Checks.trimStackTrace(Checks.class.getName(), exception);
            throw exception;
        }
    }

    /**
     * Indices 1 to 7; index 4 gives the name "NULL", which is distinct from the "null" text
     * returned for unknown indices.
     */
    public static String layerTypeName(int index) {
        switch (index) {
            case 1: return "PRE_COMP";
            case 2: return "SOLID";
            case 3: return "IMAGE";
            case 4: return "NULL";
            case 5: return "SHAPE";
            case 6: return "TEXT";
            case 7: return "UNKNOWN";
            default: return "null";
        }
    }

    /**
     * Indices 1 to 6 map to the names in the order listed; 7 and above, zero and negatives give
     * "null".
     */
    public static String networkTypeName(int index) {
        switch (index) {
            case 1: return "NOT_REQUIRED";
            case 2: return "CONNECTED";
            case 3: return "UNMETERED";
            case 4: return "NOT_ROAMING";
            case 5: return "METERED";
            case 6: return "TEMPORARILY_UNMETERED";
            default: return "null";
        }
    }

    /**
     * Same names as networkTypeName, but an unknown index throws NullPointerException instead of
     * returning "null".
     */
    public static String networkTypeNameStrict(int index) {
        switch (index) {
            case 1: return "NOT_REQUIRED";
            case 2: return "CONNECTED";
            case 3: return "UNMETERED";
            case 4: return "NOT_ROAMING";
            case 5: return "METERED";
            case 6: return "TEMPORARILY_UNMETERED";
            default: throw null;
        }
    }

    /**
     * Indices 1 to 5; any other value gives "null".
     */
    public static String mergeModeName(int index) {
        switch (index) {
            case 1: return "MERGE";
            case 2: return "ADD";
            case 3: return "SUBTRACT";
            case 4: return "INTERSECT";
            case 5: return "EXCLUDE_INTERSECTIONS";
            default: return "null";
        }
    }

    /**
     * Indices 1 to 3, so 3 gives the real name "NONE" while 4 gives the text "null".
     */
    public static String cacheStrategyName(int index) {
        switch (index) {
            case 1: return "SOURCE";
            case 2: return "TRANSFORMED";
            case 3: return "NONE";
            default: return "null";
        }
    }

    /**
     * Maps 1 to 5 onto 0 to 4, so 3 gives 2. Other indices throw NullPointerException.
     */
    public static long longFromIndex(int index) {
        switch (index) {
            case 1: return 0L;
            case 2: return 1L;
            case 3: return 2L;
            case 4: return 3L;
            case 5: return 4L;
            default: throw null;
        }
    }

    /**
     * Only 1 and 2 are accepted, and each maps to itself. Anything else throws
     * NullPointerException.
     */
    public static int intFromIndex(int index) {
        switch (index) {
            case 1: return 1;
            case 2: return 2;
            default: throw null;
        }
    }

    /**
     * Integer arithmetic: the product wraps on overflow and the division truncates toward zero.
     * For example, (7*3)/2+1 = 11. A zero divisor throws ArithmeticException.
     */
    public static int apply(int base, int multiplier, int divisor, int offset) {
        // Negative operands follow the same truncation: (-7*1)/2+0 = -3.
        return (base * multiplier) / divisor + offset;
    }

    /**
     * A null string counts as "null" (length 4), so (null, 2) gives 6.
     */
    public static int lengthPlus(String str, int offset) {
        return String.valueOf(str).length() + offset;
    }

    /**
     * Reaches the context through the static BaseApplication.instance, so a call before that field
     * is set throws NullPointerException; name and mode pass straight through to
     * getSharedPreferences.
     */
    public static SharedPreferences prefsFor(String name, int mode) {
        return BaseApplication.instance.getSharedPreferences(name, mode);
    }

    /**
     * The parcel is recycled after reading, so the caller must not touch it afterwards.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        // The binder is read from the parcel's current position, so the parcel must already be
        // positioned at it.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    /**
     * Capacity only presizes the builder and does not limit the result length.
     */
    public static String buildString(int capacity, String prefix) {
        // A negative capacity throws NegativeArraySizeException, and a null prefix is appended as
        // the text "null".
        return new StringBuilder(capacity).append(prefix).toString();
    }

    public static String buildStringWithInt(int capacity, String prefix, int value) {
        // Example: capacity 16, "id=" and 42 give "id=42"; the int is written in decimal, with a
        // minus sign when negative.
        return new StringBuilder(capacity).append(prefix).append(value).toString();
    }

    public static String buildStringFromThree(int capacity, String a, String b, String c) {
        // Null pieces appear as "null", so (8, "a", null, "c") gives "anullc".
        return new StringBuilder(capacity).append(a).append(b).append(c).toString();
    }

    public static String buildStringWithSuffixInt(String prefix, int suffix) {
        // Unlike the capacity variants, the prefix seeds the builder, so a null prefix throws
        // NullPointerException instead of printing "null".
        return new StringBuilder(prefix).append(suffix).toString();
    }

    public static String buildStringWithIntMiddle(String prefix, int middle, String suffix) {
        // Example: ("x", 3, "y") gives "x3y"; a null prefix throws NullPointerException, while a
        // null suffix prints "null".
        return new StringBuilder(prefix).append(middle).append(suffix).toString();
    }

    /**
     * The fragment is appended through its toString(), and a null fragment appears as "null".
     */
    public static String buildStringWithFragment(String prefix, Fragment fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static String concatThree(String a, String b, String c) {
        // Same result as buildStringFromThree without a capacity, except that a null first piece
        // throws NullPointerException.
        return new StringBuilder(a).append(b).append(c).toString();
    }

    public static StringBuilder newBuilderThree(String a, String b, String c) {
        // Returns the builder itself rather than a string, so the caller can keep appending.
        return new StringBuilder(a).append(b).append(c);
    }

    /**
     * Yields one fixed handler. A failure while building it is wrapped in
     * ServiceConfigurationError carrying the same message and cause.
     */
    public static Iterator loadDelegateServices() {
        try {
            // Arrays.asList gives a fixed-size list, so the iterator's remove throws
            // UnsupportedOperationException; each call builds a new handler.
            return Arrays.asList(new CoroutineExceptionHandler[]{new PreHandlerExceptionHandler()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    public static void throwClassCast(Object value) {
        // The argument is not read; every call throws a ClassCastException without a message.
        throw new ClassCastException();
    }

    /**
     * Only null passes; any non-null marker throws ClassCastException.
     */
    public static void checkNullOrThrow(CastMarker marker) {
        if (marker != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Same pattern as loadDelegateServices, yielding one new DefaultPostExceptionHandler per call;
     * a construction failure becomes ServiceConfigurationError.
     */
    public static Iterator loadLogServices() {
        try {
            return Arrays.asList(new PostExceptionHandler[]{new DefaultPostExceptionHandler()}).iterator();
        } catch (Throwable throwable) {
            throw new ServiceConfigurationError(throwable.getMessage(), throwable);
        }
    }

    /**
     * Only null passes; any non-null value throws ClassCastException.
     */
    public static void checkNullIsThrowing(Object value) {
        if (value != null) {
            throw new ClassCastException();
        }
    }
}
