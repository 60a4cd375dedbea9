package app.core;

/**
 * Extra data that travels with a progress report.
 */
public class ReportInfo {
}
