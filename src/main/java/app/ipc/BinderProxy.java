/*
 * Wraps a remote IBinder as a ReceiverService; asBinder hands back the same binder it was built
 * with.
 */
package app.ipc;

import android.os.IBinder;

public final class BinderProxy implements ReceiverService {
    public final IBinder binder;

    public BinderProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
