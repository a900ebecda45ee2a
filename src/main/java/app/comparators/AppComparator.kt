/*
 * The comparison ignores case, so "camera" and "Camera" compare as 0; kind is accepted but not
 * read.
 */
package app.comparators

import model.AppInfo

/**
 * Orders the scanned apps by label, ignoring case (kind 2, AppScanTask).
 */
class AppComparator(kind: Int) : Comparator<AppInfo> {
    override fun compare(first: AppInfo, second: AppInfo): Int {
        return first.name.compareTo(second.name, ignoreCase = true)
    }
}
