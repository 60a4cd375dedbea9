/*
 * Checks that the filter decides by the text after the last dot only, compares it
 * case-sensitively, accepts "pct" as well as "pdf", and rejects a bare "pdf" with no dot.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PdfFileFilterTest {
    @Test
    public void acceptsPdfNamesByTheirLastExtension() {
        PdfFileFilter filter = new PdfFileFilter();
        assertTrue(filter.accept("report.v2.pdf"));
        assertTrue(filter.accept("scan.pct"));
        assertFalse(filter.accept("report.pdf.txt"));
        assertFalse(filter.accept("REPORT.PDF"));
        assertFalse(filter.accept("pdf"));
    }
}
