package androidx.fragment.app;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context a web-dialog builder is made for.
 */
public class d0_2 extends ContextWrapper {
    public d0_2(Context base) {
        super(base);
    }
}
