/*
 * Runnable that captures three long values and a ReportInfo. When run, it passes them unchanged to
 * the callback's onReport, so a report can be posted for later execution.
 */
package app.core;

public final class ReportTask implements Runnable {
    public final ReportInfo info;
    public final long firstValue;
    public final long secondValue;
    public final long thirdValue;
    public final ProgressReporter.Callback listener;

    public ReportTask(ProgressReporter.Callback listener, long first, long second, long third, ReportInfo info) {
        this.listener = listener;
        this.firstValue = first;
        this.secondValue = second;
        this.thirdValue = third;
        this.info = info;
    }

    public final void run() {
        listener.onReport(firstValue, secondValue, thirdValue, info);
    }
}
