/*
 * A one-argument function whose kind picks the behaviour, with target and owner read differently
 * for each kind. Kind 0 is a completion handler that passes a finished Job's outcome (a value, a
 * failure or a cancellation) into a Completer's future. Kinds 1 and 2 run SQL against the Database
 * passed in, through executeOnDb. Any other kind handles an ActivityResult: a successful one goes
 * to the host's result delegate, and any other result finishes the owner activity.
 */
package app.coroutines;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.FragmentActivity;

import app.internal.InternalSupport;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;
import app.requests.RequestCodes;
import app.result.ResultDelegate;
import app.result.ResultHost;
import app.sqlite.Database;
import app.support.Completer;
import app.support.SafeFuture;
import app.util.Checks;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.CancellationException;

public final class ResultHandler extends Lambda implements Function1 {
    /**
     * Chooses the branch in invoke and executeOnDb. Kinds 0, 1 and 2 have their own cases, and
     * every other value falls to the activity-result branch in invoke.
     */
    public final int kind;
    /**
     * Depends on kind: the Completer for kind 0, the SQL text for kinds 1 and 2, or the ResultHost
     * otherwise.
     */
    public final Object target;
    /**
     * Depends on kind: the completed Job for kind 0, the bind-argument array for kind 1, or the
     * FragmentActivity to finish for the activity-result branch.
     */
    public final Object owner;

    public ResultHandler(Object target, int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                if (th != null) {
                    // A cancelled job cancels the future with interruption allowed. The
                    // bookkeeping fields are cleared only if the cancel took effect, so a future
                    // that was already done keeps them.
                    if (th instanceof CancellationException) {
                        Completer completer = (Completer) this.target;
                        completer.attemptedSetting = true;
                        SafeFuture future = completer.future;
                        boolean cancelled = future != null && future.delegate.cancel(true);
                        if (cancelled) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    } else {
                        Completer completer = (Completer) this.target;
                        completer.attemptedSetting = true;
                        SafeFuture future = completer.future;
                        boolean failed = future != null && future.delegate.setException(th);
                        if (failed) {
                            completer.tag = null;
                            completer.future = null;
                            completer.cancellationFuture = null;
                        }
                    }
                } else {
                    // A null cause means normal completion, so the result is read from the job's
                    // own state. The job must already be final here; otherwise this throws and
                    // sets nothing.
                    Completer completer = (Completer) this.target;
                    Object state = ((JobSupport) ((Job) this.owner)).getState$kotlinx_coroutines_core();
                    if (state instanceof Incomplete) {
                        throw new IllegalStateException("This job has not completed yet".toString());
                    }
                    if (state instanceof CompletedExceptionally) {
                        // A failed job's cause is rethrown unchanged. sneakyThrow does the
                        // throwing itself, and the outer throw only tells the compiler that this
                        // branch ends.
                        throw sneakyThrow(((CompletedExceptionally) state).cause);
                    }
                    Object value = JobSupportKt.unboxState(state);
                    completer.attemptedSetting = true;
                    SafeFuture future = completer.future;
                    boolean completed = future != null && future.delegate.set(value);
                    if (completed) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancellationFuture = null;
                    }
                }
                return Unit.INSTANCE;
            case 1:
                return executeOnDb((Database) obj);
            case 2:
                return executeOnDb((Database) obj);
            default:
                ActivityResult result = (ActivityResult) obj;
                Checks.checkParameterNotNull(result, "result");
                int resultCode = result.getResultCode();
                // -1 is Activity.RESULT_OK. Only that code forwards the result; any other code,
                // including a cancelled result, finishes the owner activity.
                if (resultCode == -1) {
                    ResultDelegate delegate = ((ResultHost) this.target).getResultDelegate();
                    RequestCodes requestCodes = RequestCodes.INSTANCE;
                    InternalSupport.ensureReady();
                    // The delegate gets the fixed offset as its request code, together with the
                    // original result code and data intent.
                    delegate.onActivityResult(RequestCodes.requestCodeOffset + 0, resultCode, result.getData());
                } else {
                    ((FragmentActivity) this.owner).finish();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Runs the SQL in target against db and returns null, so invoke returns null for kinds 1 and
     * 2. Kind 1 binds the owner array as arguments; any other kind runs the text alone.
     */
    public final Object executeOnDb(Database db) {
        switch (this.kind) {
            case 1:
                Checks.checkParameterNotNull(db, "db");
                db.execSql((String) this.target, (Object[]) this.owner);
                return null;
            default:
                Checks.checkParameterNotNull(db, "db");
                // target is the SQL text, run without bind arguments.
                db.execute((String) this.target);
                return null;
        }
    }

    // Rethrows a checked throwable without declaring or wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
