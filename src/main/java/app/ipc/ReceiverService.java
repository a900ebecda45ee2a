package app.ipc;

import android.os.IInterface;

/**
 * The remote receiver service's binder interface.
 */
public interface ReceiverService extends IInterface {
}
