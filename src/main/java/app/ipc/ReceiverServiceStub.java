/*
 * Turns an IBinder into a ReceiverService, preferring an in-process implementation registered
 * under the interface descriptor and otherwise wrapping the binder.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class ReceiverServiceStub extends Binder implements ReceiverService {
    public static ReceiverService asInterface(IBinder binder) {
        IInterface iInterface = binder.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
        if (iInterface != null && iInterface instanceof ReceiverService) {
            return (ReceiverService) iInterface;
        }
        // Reached when the binder has no local interface or it is some other type.
        return new BinderProxy(binder);
    }
}
