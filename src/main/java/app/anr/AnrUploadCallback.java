/*
 * Handles the server reply to a report upload. When the response carries no error and its JSON
 * body has "success" set to true, the callback deletes the file of each InstrumentReport in its
 * list through InstrumentUtils. The mode value picks between two branches with the same deletion
 * logic. Only mode 0 is wrapped in CrashShield, under AnrReportSubmitter's class, so a throwable
 * there flags the submitter and its later sends return early.
 */
package app.anr;

import app.common.InstrumentUtils;
import app.crash.CrashShield;
import app.instrument.InstrumentReport;
import app.request.ApiError;
import app.request.ApiResponse;
import app.request.ResponseCallback;
import app.util.Checks;

import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AnrUploadCallback implements ResponseCallback {

    /**
     * 0 is the value AnrReportSubmitter passes. Any other value takes the default branch, which
     * has no CrashShield guard.
     */
    public final int mode;

    /**
     * A raw list whose elements are cast to InstrumentReport only when deleted, so an element of
     * another type fails with ClassCastException at that point.
     */
    public final List reports;

    public AnrUploadCallback(List list, int i2) {
        this.mode = i2;
        this.reports = list;
    }

    @Override
    public void onResponse(ApiResponse response) {
        JSONObject jSONObject = response.jsonObject;
        ApiError error = response.error;
        int i2 = this.mode;
        List list = this.reports;
        switch (i2) {
            case 0:
                if (CrashShield.isObjectCrashing(AnrReportSubmitter.class)) {
                    return;
                }
                try {
                    Checks.checkParameterNotNull(list, "$validReports");
                    if (error == null) {
                        try {
                            // A null body maps to null, which never equals TRUE, so the files are
                            // kept; a body with "success" false keeps them too. getBoolean throws
                            // JSONException if the key is missing or not a boolean, and that
                            // exception is swallowed, which also leaves the files on disk.
                            if (Checks.equalsSafe(
                                    jSONObject != null ? Boolean.valueOf(jSONObject.getBoolean("success")) : null, Boolean.TRUE)) {
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    InstrumentUtils.deleteReport(((InstrumentReport) it.next()).fileName);
                                }
                            }
                        } catch (JSONException unused) {
                        }
                    }
                    return;
                } catch (Throwable th) {
                    CrashShield.handleThrowable(AnrReportSubmitter.class, th);
                    return;
                }
            default:
                // In this branch, exceptions other than JSONException are not caught and reach
                // whoever called onResponse.
                Checks.checkParameterNotNull(list, "$validReports");
                if (error == null) {
                    try {
                        if (Checks.equalsSafe(
                                jSONObject != null ? Boolean.valueOf(jSONObject.getBoolean("success")) : null, Boolean.TRUE)) {
                            Iterator it2 = list.iterator();
                            while (it2.hasNext()) {
                                InstrumentUtils.deleteReport(((InstrumentReport) it2.next()).fileName);
                            }
                        }
                    } catch (JSONException unused2) {
                    }
                }
                return;
        }
    }
}
