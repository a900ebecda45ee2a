/*
 * Filters report file names by a fixed pattern.
 */
package app.dialog;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the ANR report files ("anr_log_*.json") of a report folder.
 */
public final class ReportFileFilter implements FilenameFilter {
    /**
     * kind is ignored; every instance accepts the same names.
     */
    public ReportFileFilter(int kind) {
    }

    @Override
    public boolean accept(File dir, String name) {
        // matches must cover the whole name: "anr_log_42.json" passes, while "anr_log_.json" and
        // "x_anr_log_1.json" fail.
        return name.matches("anr_log_[0-9]+\\.json");
    }
}
