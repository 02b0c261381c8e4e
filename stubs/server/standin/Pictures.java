// Stand-in for the app's server and ad server (not served by Maven Central): placeholder pictures and the update file.
package standin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class Pictures {
    private Pictures() {
    }

    static byte[] png(BufferedImage img) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** One solid colour with one word in white, scaled down to at most 1080 on the long side. */
    static BufferedImage card(int w, int h, Color bg, String word) {
        double s = Math.min(1, 1080.0 / Math.max(w, h));
        w = Math.max(1, (int) (w * s));
        h = Math.max(1, (int) (h * s));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(bg);
        g.fillRect(0, 0, w, h);
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, Math.max(8, Math.min(w / Math.max(4, word.length() + 1), h / 3))));
        int tw = g.getFontMetrics().stringWidth(word);
        g.drawString(word, (w - tw) / 2, (h + g.getFontMetrics().getAscent()) / 2);
        g.dispose();
        return img;
    }

    /** A dark colour picked from the key, so different slots look different and white text stays readable. */
    static Color colorOf(String key) {
        return Color.getHSBColor((key.hashCode() & 0xffff) / 65535f, 0.7f, 0.55f);
    }

    static byte[] apk(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write(("stand-in update " + name).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
