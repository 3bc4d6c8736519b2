package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Part of the stand-in for the app's backend (see StubServer): writes the PDF files that the stand-in
 * serves (an exam report, a signed case history, a prescription): A4 pages showing the lines given,
 * in the PDF standard font Helvetica (so plain ASCII only).
 */
final class Pdf {
    static byte[] page(String... lines) {
        return pages(new String[][]{lines});
    }

    /** One page for each array of lines. */
    static byte[] pages(String[]... pages) {
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages.length; p++) kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids.toString().trim() + "] /Count " + pages.length + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        for (int p = 0; p < pages.length; p++) {
            StringBuilder text = new StringBuilder("BT /F1 14 Tf 56 780 Td 18 TL");
            for (String l : pages[p]) text.append(" (").append(l.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") '");
            text.append(" ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents " + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format("%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
