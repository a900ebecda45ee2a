/*
 * A comparator that sorts reports by timestamp, newest first.
 */
package app.sorting;

import app.instrument.InstrumentReport;

import java.util.Comparator;

/**
 * Orders reports newest first.
 */
public final class ReportOrder implements Comparator<InstrumentReport> {
    public ReportOrder(int kind) {
    }

    @Override
    public int compare(InstrumentReport a, InstrumentReport b) {
        // The arguments are swapped to give descending order; a null timestamp throws
        // NullPointerException on unboxing, so sort only valid reports.
        return Long.compare(b.timestamp, a.timestamp);
    }
}
