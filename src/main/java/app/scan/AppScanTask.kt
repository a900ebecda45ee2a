/*
 * Builds the list of launchable, non-system apps for the app picker on a background thread and
 * hands it to the listener's activity. onPreExecute shows the progress bar. doInBackground then
 * queries the package manager and marks each app whose package name is in the saved selection.
 * Finally, onPostExecute hides the bar, replaces the activity's appList, refreshes the adapter and
 * the selected count, and shows the list.
 */
package app.scan

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.view.View
import com.torreza.flashalert.ledflash.ui.selectapp.SelectAppActivity
import prefs.AppPrefs
import app.comparators.AppComparator
import databinding.SelectAppBinding
import model.AppInfo
import app.tasks.BackgroundTask
import app.core.BaseAdActivity
import appscan.AppScanListener

class AppScanTask(val context: Context, val listener: AppScanListener) :
    BackgroundTask<String, Any, ArrayList<AppInfo>>("ScanAsyncTask") {
    override fun doInBackground(vararg params: String?): ArrayList<AppInfo> {
        // Khởi tạo mảng mới chứa các đối tượng AppInfo
        val appList = ArrayList<AppInfo>()
        appList.clear()
        // Tạo một ý định (intent)
        val intent = Intent(Intent.ACTION_MAIN, null)
        // The launcher category limits the query to activities shown in the app drawer, so a
        // package with several launcher activities yields several entries.
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Lấy danh sách ứng dụng
        val mApps = context.packageManager.queryIntentActivities(intent, 0)

        // Khởi tạo danh sách đen
        var blackList: List<String> = ArrayList()
        // With no saved selection, blackList stays empty and every app is added unchecked.
        if (null != AppPrefs.getSelectedApps()) {
            blackList = (AppPrefs.getSelectedApps() as MutableList<String>).toMutableList()
        }
        // Bỏ qua các ứng dụng hệ thống
        for (element in mApps.indices) {
            // Keeps only apps with neither flag set; a preinstalled app, or one that received an
            // update, gives a nonzero result and is skipped.
            if ((mApps[element].activityInfo.applicationInfo.flags and
                        (ApplicationInfo.FLAG_SYSTEM or ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0
            ) {
                BaseAdActivity.LOGGER.refresh()
                val packageName = mApps[element].activityInfo.packageName
                // A package in the saved selection gets true as the last AppInfo argument, and any
                // other package gets false.
                if (!blackList.isEmpty() && blackList.contains(mApps[element].activityInfo.packageName)) {
                    appList.add(
                        AppInfo(
                            mApps[element].activityInfo.loadLabel(context.packageManager).toString(),
                            mApps[element].activityInfo.loadIcon(context.packageManager),
                            mApps[element].activityInfo.packageName,
                            true
                        )
                    )
                } else {
                    appList.add(
                        AppInfo(
                            mApps[element].activityInfo.loadLabel(context.packageManager).toString(),
                            mApps[element].activityInfo.loadIcon(context.packageManager),
                            mApps[element].activityInfo.packageName,
                            false
                        )
                    )
                }
            }
        }

        // Nếu kích thước lớn hơn 1 thì sắp xếp danh sách ứng dụng
        if (appList.size > 1) {
            appList.sortWith(AppComparator(2))
        }

        // Trả về danh sách ứng dụng
        return appList
    }

    override fun onPreExecute() {
        listener.activity.progressBar?.visibility = View.VISIBLE
    }

    override fun onPostExecute(result: ArrayList<AppInfo>?) {
        // The bar is hidden and the old list cleared even when result is null, which leaves the
        // picker empty.
        listener.activity.progressBar?.visibility = View.GONE
        listener.activity.appList.clear()
        if (null != result) {
            listener.activity.appList.addAll(result)
            // The list was changed in place, so the adapter must be told to rebind every row.
            listener.activity.recyclerView?.adapter?.notifyDataSetChanged()
            (listener.activity.binding as SelectAppBinding).selectedCountText.text =
                SelectAppActivity.countSelected(listener.activity).toString()

            // Set the visibility to VISIBLE
            (listener.activity.binding as SelectAppBinding).recyclerView.visibility =
                View.VISIBLE
        }
    }
}
