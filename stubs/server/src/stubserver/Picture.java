package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Base64;
import javax.imageio.ImageIO;

/**
 * Part of the stand-in for the app's backend (see StubServer): draws the picture of a graphic
 * captcha ("3+4=?") as a PNG in Base64, with a built-in 3x5 dot font so that no system fonts are
 * needed.
 */
final class Picture {
    private static final String CHARS = "0123456789+=?";
    private static final String[] FONT = {
            "111101101101111", "010110010010111", "111001111100111", "111001111001111", "101101111001001",
            "111100111001111", "111100111101111", "111001001001001", "111101111101111", "111101111001111",
            "000010111010000", "000111000111000", "111001011000010"};

    static String png(String text) {
        int scale = 6, w = (text.length() * 4 + 1) * scale, h = 7 * scale;
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, 0xFFFFFF);
        for (int c = 0; c < text.length(); c++) {
            String dots = FONT[CHARS.indexOf(text.charAt(c))];
            for (int d = 0; d < 15; d++) {
                if (dots.charAt(d) != '1') continue;
                int x0 = (1 + c * 4 + d % 3) * scale, y0 = (1 + d / 3) * scale;
                for (int x = x0; x < x0 + scale; x++) for (int y = y0; y < y0 + scale; y++) img.setRGB(x, y, 0x333333);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }
}
