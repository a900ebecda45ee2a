/*
 * Single-method callback that receives the FormError of a failed consent update.
 */
package consent;

import com.google.android.ump.FormError;

/**
 * Told when the consent information could not be updated.
 */
public interface ConsentErrorHandler {
    void onError(FormError formError);
}
