// Stand-in for the app's server (not served by Maven Central): picture effects, one plain java.awt transform per effect key.
package standin;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.ConvolveOp;
import java.awt.image.Kernel;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.IntBinaryOperator;
import java.util.function.IntUnaryOperator;
import java.util.function.UnaryOperator;

final class ImageEffects {
    private static final Map<Integer, UnaryOperator<BufferedImage>> EFFECTS = new HashMap<>();

    static {
        EFFECTS.put(1, i -> edgeMap(i, (c, e) -> e > 90 ? 0 : channels(c, v -> v / 64 * 85)));
        EFFECTS.put(2, i -> edgeMap(i, (c, e) -> gray(255 - e)));
        EFFECTS.put(3, i -> map(i, c -> {
            int r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
            return pack((393 * r + 769 * g + 189 * b) / 1000, (349 * r + 686 * g + 168 * b) / 1000, (272 * r + 534 * g + 131 * b) / 1000);
        }));
        EFFECTS.put(4, i -> canvas(i.getWidth(), i.getHeight(), g -> {
            int w = i.getWidth(), h = i.getHeight(), step = Math.max(8, (w + h) / 12);
            Color[] colors = {new Color(255, 40, 120, 150), new Color(40, 200, 255, 150), new Color(255, 220, 0, 150)};
            g.drawImage(i, 0, 0, null);
            g.setStroke(new BasicStroke(Math.max(2, step / 4f), BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND));
            for (int k = 0, x = -h; x < w; x += step, k++) {
                g.setColor(colors[k % colors.length]);
                g.drawLine(x, h, x + h, 0);
            }
        }));
        EFFECTS.put(5, i -> i.getSubimage(i.getWidth() / 8, i.getHeight() / 8, Math.max(1, i.getWidth() * 3 / 4), Math.max(1, i.getHeight() * 3 / 4)));
        EFFECTS.put(6, i -> map(i, c -> {
            int l = lum(c);
            return pack(30 + 225 * l / 255, 50 + 170 * l / 255, 100 + 60 * l / 255);
        }));
        EFFECTS.put(7, i -> edgeMap(i, (c, e) -> channels(c, v -> (v + 255) / 2 * (255 - e) / 255)));
        EFFECTS.put(8, i -> map(i, c -> channels(c, v -> v / 43 * 51)));
        EFFECTS.put(9, i -> edgeMap(i, (c, e) -> gray((255 - e) * (160 + lum(c) * 95 / 255) / 255)));
        int[] tints = {0xE0402F, 0x3FC080, 0xB080E0, 0xD0304A, 0x302838, 0xFFA8C8};
        for (int k = 0; k < tints.length; k++) {
            int t = tints[k];
            EFFECTS.put(10 + k, i -> map(i, c -> {
                int l = lum(c);
                return pack(((c >> 16 & 255) + l * (t >> 16 & 255) / 255) / 2, ((c >> 8 & 255) + l * (t >> 8 & 255) / 255) / 2, ((c & 255) + l * (t & 255) / 255) / 2);
            }));
        }
        EFFECTS.put(16, i -> {
            int lo = 255, hi = 0;
            for (int c : i.getRGB(0, 0, i.getWidth(), i.getHeight(), null, 0, i.getWidth())) {
                lo = Math.min(lo, lum(c));
                hi = Math.max(hi, lum(c));
            }
            int a = lo, d = Math.max(1, hi - lo);
            return map(i, c -> channels(c, v -> (v - a) * 255 / d));
        });
        EFFECTS.put(17, i -> map(i, c -> channels(c, v -> (v - 128) * 3 / 2 + 128)));
        EFFECTS.put(18, i -> scale(i, i.getWidth() * 2, i.getHeight() * 2));
        EFFECTS.put(19, i -> scale(i, i.getWidth() * 3 / 2, i.getHeight()));
        EFFECTS.put(20, i -> map(i, c -> {
            float[] hsb = Color.RGBtoHSB(c >> 16 & 255, c >> 8 & 255, c & 255, null);
            return Color.HSBtoRGB(hsb[0], Math.min(1f, hsb[1] * 1.6f), hsb[2]) & 0xffffff;
        }));
        EFFECTS.put(21, i -> convolve(i, 0, -1, 0, -1, 5, -1, 0, -1, 0));
        float n = 1f / 9;
        EFFECTS.put(22, i -> convolve(i, n, n, n, n, n, n, n, n, n));
        EFFECTS.put(23, i -> {
            int b = Math.max(8, Math.min(i.getWidth(), i.getHeight()) / 12);
            return canvas(i.getWidth() + 2 * b, i.getHeight() + 2 * b, g -> {
                g.setColor(new Color(0xF3EBD8));
                g.fillRect(0, 0, i.getWidth() + 2 * b, i.getHeight() + 2 * b);
                g.drawImage(i, b, b, null);
            });
        });
    }

    private ImageEffects() {
    }

    /** The transformed picture, or null when the key names no effect. */
    static BufferedImage apply(int key, BufferedImage img) {
        UnaryOperator<BufferedImage> f = EFFECTS.get(key);
        return f == null ? null : f.apply(canvas(img.getWidth(), img.getHeight(), g -> {
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, img.getWidth(), img.getHeight());
            g.drawImage(img, 0, 0, null);
        }));
    }

    static boolean known(int key) {
        return EFFECTS.containsKey(key);
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }

    private static int pack(int r, int g, int b) {
        return clamp(r) << 16 | clamp(g) << 8 | clamp(b);
    }

    private static int gray(int v) {
        return pack(v, v, v);
    }

    private static int lum(int c) {
        return (299 * (c >> 16 & 255) + 587 * (c >> 8 & 255) + 114 * (c & 255)) / 1000;
    }

    private static int channels(int c, IntUnaryOperator f) {
        return pack(f.applyAsInt(c >> 16 & 255), f.applyAsInt(c >> 8 & 255), f.applyAsInt(c & 255));
    }

    private static BufferedImage canvas(int w, int h, Consumer<Graphics2D> paint) {
        BufferedImage img = new BufferedImage(Math.max(1, w), Math.max(1, h), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        paint.accept(g);
        g.dispose();
        return img;
    }

    private static BufferedImage scale(BufferedImage img, int w, int h) {
        return canvas(w, h, g -> g.drawImage(img, 0, 0, Math.max(1, w), Math.max(1, h), null));
    }

    private static BufferedImage convolve(BufferedImage img, float... k) {
        return new ConvolveOp(new Kernel(3, 3, k), ConvolveOp.EDGE_NO_OP, null).filter(img, null);
    }

    private static BufferedImage map(BufferedImage img, IntUnaryOperator f) {
        return pixels(img, (c, e) -> f.applyAsInt(c), false);
    }

    private static BufferedImage edgeMap(BufferedImage img, IntBinaryOperator f) {
        return pixels(img, f, true);
    }

    /** Applies f(colour, edge strength 0..255) to every pixel; the edge strength is a Sobel filter of the luminance. */
    private static BufferedImage pixels(BufferedImage img, IntBinaryOperator f, boolean edges) {
        int w = img.getWidth(), h = img.getHeight();
        int[] p = img.getRGB(0, 0, w, h, null, 0, w), l = new int[p.length], out = new int[p.length];
        for (int k = 0; k < p.length; k++) l[k] = lum(p[k]);
        for (int y = 0; y < h; y++) {
            int up = Math.max(0, y - 1) * w, mid = y * w, down = Math.min(h - 1, y + 1) * w;
            for (int x = 0; x < w; x++) {
                int e = 0;
                if (edges) {
                    int le = Math.max(0, x - 1), ri = Math.min(w - 1, x + 1);
                    int gx = l[up + ri] + 2 * l[mid + ri] + l[down + ri] - l[up + le] - 2 * l[mid + le] - l[down + le];
                    int gy = l[down + le] + 2 * l[down + x] + l[down + ri] - l[up + le] - 2 * l[up + x] - l[up + ri];
                    e = clamp((Math.abs(gx) + Math.abs(gy)) / 2);
                }
                out[mid + x] = f.applyAsInt(p[mid + x], e);
            }
        }
        BufferedImage r = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        r.setRGB(0, 0, w, h, out, 0, w);
        return r;
    }
}
