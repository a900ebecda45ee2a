package torch

import android.os.Binder

/**
 * The binder CallService hands to a client that binds to it; clients only hold it.
 */
class CallBinder : Binder()
