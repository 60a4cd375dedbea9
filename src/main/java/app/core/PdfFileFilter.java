/*
 * Accepts file names whose extension after the final dot is one of three fixed lowercase strings,
 * and supplies the drawable icon for such files. Names with no dot are rejected outright.
 */
package app.core;

import me.rosuh.filepicker.R;

public final class PdfFileFilter implements FileType {
    @Override
    public boolean accept(String fileName) {
        KotlinChecks.checkNotNullParameter(fileName, "fileName");
        // A name with no dot has no extension, so "README", for example, returns false here.
        if (!KotlinStrings.containsDefault(fileName, ".", false, 2, null)) {
            return false;
        } else {
            // Takes the text after the last dot, so "report.v2.pdf" yields "pdf", while "file."
            // yields an empty extension that matches no case below.
            String extension = fileName.substring(KotlinStrings.lastIndexOfDefault(fileName, ".", 0, false, 6, null) + 1);
            KotlinChecks.checkNotNullExpressionValue(extension, "this as java.lang.String).substring(startIndex)");
            boolean matches;
            // Each case checks the hash and then confirms with equals, so a different extension
            // with a colliding hash is still rejected; matching is case-sensitive, so "PDF" fails.
            switch(extension.hashCode()) {
                case 110817:
                    matches = extension.equals("pct");
                    break;
                case 110834:
                    matches = extension.equals("pdf");
                    break;
                case 3227675:
                    matches = extension.equals("idnn");
                    break;
                default:
                    matches = false;
            }

            return matches;
        }
    }

    @Override
    public int getIconRes() {
        return R.drawable.ic_pdf_file_picker;
    }
}
