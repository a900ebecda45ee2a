/*
 * Looks up Throwable.addSuppressed by reflection once, when the class is first loaded, and
 * publishes the result, or null, as a static Method field.
 */
package app.util;

import java.lang.reflect.Method;

public abstract class SuppressedExceptions {

    // Throwable.addSuppressed(Throwable) if the runtime provides it, otherwise null.
    public static final Method addSuppressedMethod;

    static {
        Method method;
        // getMethods returns public methods, inherited ones included, so the search covers
        // everything Throwable exposes.
        Method[] throwableMethods = Throwable.class.getMethods();
        Checks.checkNotNullWithSuffix(throwableMethods, "throwableMethods");

        int methodCount = throwableMethods.length;
        int index = 0;
        while (true) {
            boolean found = false;
            if (index >= methodCount) {
                // Running past the end of the array without a match leaves the field null.
                method = null;
                break;
            }
            method = throwableMethods[index];
            if (Checks.equalsSafe(method.getName(), "addSuppressed")) {
                Class<?>[] params = method.getParameterTypes();
                Checks.checkNotNullWithSuffix(params, "it.parameterTypes");
                // A match needs the right name plus exactly one parameter of type Throwable; an
                // overload with other parameters is skipped.
                found = params.length == 1 && Checks.equalsSafe(params[0], Throwable.class);
            }
            if (found) {
                break;
            }
            index++;
        }
        addSuppressedMethod = method;

        int searchCount = throwableMethods.length;
        int searchIndex = 0;
        while (true) {
            boolean found = false;
            if (searchIndex >= searchCount) {
                break;
            }
            if (Checks.equalsSafe(throwableMethods[searchIndex].getName(), "getSuppressed")) {
                found = true;
            }
            if (found) {
                break;
            }
            searchIndex++;
        }
    }
}
