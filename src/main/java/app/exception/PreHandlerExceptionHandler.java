/*
 * On API levels below 28, forwards a coroutine exception to Thread's uncaught-exception
 * pre-handler, which it finds through reflection; on 28 and above it does nothing. The reflected
 * Method is looked up once and cached in a volatile field, so later calls skip the lookup.
 */
package app.exception;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PreHandlerExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
  // Holds the cached pre-handler lookup; "this" means it has not been resolved yet
  private volatile Object _preHandler = this;

  public PreHandlerExceptionHandler() {
    super(CoroutineExceptionHandler.Key);
  }

  public void handleException(CoroutineContext context, Throwable exception) {
    // At API 28 and above the whole method is skipped and the exception is not forwarded anywhere
    // from here.
    if (Build.VERSION.SDK_INT < 28) {
      Object local = this._preHandler;
      Thread.UncaughtExceptionHandler handler = null;
      Method method;
      if (local != this) {
        method = (Method) local;
      } else {
        try {
          // The first call resolves the method; a missing method, or one that is not public
          // static, is cached as null, so a failed lookup is not retried.
          method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
          if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
            method = null;
          }
        } catch (Throwable th) {
          method = null;
        }
        this._preHandler = method;
      }
      Object invoke;
      if (method != null) {
        try {
          // The method is static, so the receiver is null; a reflective failure is rethrown
          // wrapped in a RuntimeException.
          invoke = method.invoke(null);
        } catch (IllegalAccessException | InvocationTargetException e) {
          throw new RuntimeException(e);
        }
      } else {
        invoke = null;
      }
      // A null or non-handler result leaves handler null, and the exception is then dropped
      // without any call.
      if (invoke instanceof Thread.UncaughtExceptionHandler) {
        handler = (Thread.UncaughtExceptionHandler) invoke;
      }
      if (handler != null) {
        handler.uncaughtException(Thread.currentThread(), exception);
      }
    }
  }
}
