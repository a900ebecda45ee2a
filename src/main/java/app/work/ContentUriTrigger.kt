/*
 * Pairs a content URI with a descendants flag, and treats two triggers as equal only when both the
 * URI and the flag match.
 */
package app.work

import android.net.Uri

/** A content URI together with a flag for its descendants. */
 class ContentUriTrigger(val isTriggeredForDescendants: Boolean,  val uri: Uri) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val that = o as ContentUriTrigger

        return if (uri != that.uri) false else isTriggeredForDescendants == that.isTriggeredForDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // Folds the flag into the URI hash with factor 31, keeping hashCode consistent with
        // equals.
        result = 31 * result + isTriggeredForDescendants.hashCode()
        return result
    }
}
