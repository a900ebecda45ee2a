package app.work

import android.net.Uri

/** A content URI together with a flag for its descendants. */
 class ContentUriTrigger(val b: Boolean,  val a: Uri) {

    /**
     * Equality uses both the URI and the flag, matching hashCode, so equal triggers always hash
     * alike.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false

        val that = o as ContentUriTrigger

        return if (a != that.a) false else b == that.b
    }

    override fun hashCode(): Int {
        var result = a.hashCode()
        result = 31 * result + b.hashCode()
        return result
    }
}
