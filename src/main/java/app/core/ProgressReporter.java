package app.core;

/**
 * Reports progress through its Callback; ReportTask delivers one report.
 */
public interface ProgressReporter {
    interface Callback {
        void onReport(long first, long second, long third, ReportInfo info);
    }
}
