/*
 * Uploads saved reports from the report directory, keeping only those whose isValid check passes
 * and sorting them with ReportOrder. The first five of the sorted list go out as a JSON array
 * under "anr_reports". The whole sorted list, not only the sent part, is handed to an
 * AnrUploadCallback in mode 0, which deletes the files in that list once the server answers with
 * success. Nothing is sent while SdkState reports a restricted state, and any throwable is passed
 * to CrashShield.
 */
package app.anr;

import kotlin.collections.CollectionsKt;
import app.common.InstrumentUtils;
import app.crash.CrashShield;
import app.instrument.InstrumentReport;
import kotlin.ranges.IntProgressionIterator;
import app.sorting.ReportOrder;

import kotlin.ranges.RangesKt;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

import app.dialog.ReportFileFilter;
import app.dialog.SdkState;

public abstract class AnrReportSubmitter {
    public static final AtomicBoolean sending = new AtomicBoolean(false);

    public static void sendReports() {
        if (CrashShield.isObjectCrashing(AnrReportSubmitter.class)) {
            return;
        }
        try {
            if (SdkState.isRestricted()) {
                return;
            }
            List<InstrumentReport> validReports;
            File[] files;
            File reportDir = InstrumentUtils.getReportDir();
            // A missing directory and a failed listing both become an empty array, so the method
            // carries on with zero reports instead of returning.
            if (reportDir == null || (files = reportDir.listFiles(new ReportFileFilter(3))) == null) {
                files = new File[0];
            }

            ArrayList<InstrumentReport> reports = new ArrayList<>(files.length);

            for (File file : files) {
                reports.add(new InstrumentReport(file));
            }

            ArrayList<InstrumentReport> savedReports = new ArrayList<>();
            for (InstrumentReport report : reports) {
                // Reports that fail isValid are left out of the upload and are not deleted here.
                if (report.isValid()) {
                    savedReports.add(report);
                }
            }

            validReports = CollectionsKt.sortedWith(savedReports, new ReportOrder(1));

            JSONArray reportArray = new JSONArray();

            // At most five reports are sent at once.
            Iterator it = RangesKt.until(0, Math.min(validReports.size(), 5)).iterator();
            // The range from until excludes its end. With 8 valid reports, min(8, 5) = 5 and
            // indices 0 to 4 are put; with 2 reports, only 0 and 1 are put; with none, the array
            // stays empty.
            while (((IntProgressionIterator) it).hasNext()) {
                reportArray.put(validReports.get(((IntProgressionIterator) it).nextInt()));
            }

            // This runs even when reportArray is empty; the callback gets the sorted list in mode
            // 0.
            InstrumentUtils.sendReports(
                    "anr_reports",
                    reportArray,
                    new AnrUploadCallback(validReports, 0));
        } catch (Throwable th) {
            CrashShield.handleThrowable(AnrReportSubmitter.class, th);
        }
    }
}
