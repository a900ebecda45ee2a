/*
 * Creates, reads and writes ANR report files. A new report takes the current time in seconds and
 * builds its file name from it, while a report read from a file takes its fields from the stored
 * JSON. save writes only valid reports, and it writes the JSON text that toString produces.
 */
package app.instrument;

import app.common.InstrumentUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * An ANR report: the reason, the main thread's stack as JSON text and the time it was taken, kept
 * as one JSON file in the report folder.
 */
public final class InstrumentReport {
    public String fileName;
    public String reason;
    public String callstack;
    public Long timestamp;

    public InstrumentReport(String reason, String callstack) {
        // The time is in seconds, so 5000 ms gives timestamp 5 and the name "anr_log_5.json",
        // which ReportFileFilter accepts; two reports made in the same second share a name.
        this.timestamp = System.currentTimeMillis() / 1000;
        this.fileName = "anr_log_" + timestamp + ".json";
        this.reason = reason;
        this.callstack = callstack;
    }

    /** Reads a saved report; a file that cannot be read gives an invalid report. */
    public InstrumentReport(File file) {
        this.fileName = file.getName();
        try (DataInputStream input = new DataInputStream(new FileInputStream(file))) {
            // The whole file is read in one call, and its length is cast to int to size the
            // buffer.
            byte[] bytes = new byte[(int) file.length()];
            input.readFully(bytes);
            JSONObject json = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
            // A missing key gives null; if anything fails before timestamp is set, it stays null,
            // so isValid returns false for unreadable files.
            this.reason = json.optString("reason", null);
            this.callstack = json.optString("callstack", null);
            this.timestamp = json.has("timestamp") ? json.getLong("timestamp") : null;
        } catch (Exception ignored) {
        }
    }

    /**
     * reason may be null; only the callstack and the timestamp are required.
     */
    public boolean isValid() {
        return callstack != null && timestamp != null;
    }

    public void save() {
        File dir = InstrumentUtils.getReportDir();
        // Nothing is written without a folder or for an invalid report, and write errors are
        // dropped, so save never signals failure.
        if (dir == null || !isValid()) {
            return;
        }
        try (FileOutputStream output = new FileOutputStream(new File(dir, fileName))) {
            output.write(toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            // In org.json, putting a null value removes the key, so a null reason is left out of
            // the text and reads back as null.
            json.put("reason", reason).put("callstack", callstack).put("timestamp", timestamp);
        } catch (Exception ignored) {
        }
        return json.toString();
    }
}
