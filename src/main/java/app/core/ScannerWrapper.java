package app.core;

/**
 * The scanner that ScannerProvider provides: a ScannerBase.
 */
public abstract class ScannerWrapper extends ScannerBase {
}
