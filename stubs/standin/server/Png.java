/*
 * Stand-in for the app's server: the banner images it serves under /static/<name>.png, drawn
 * here (a plain PNG encoder, no AWT) so that seeded banner URLs load something real.
 */
package standin.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class Png {

    private Png() {
    }

    /** A 600x240 banner: a colour picked from the name, with a lighter band across the middle. */
    static byte[] banner(String name) {
        int w = 600;
        int h = 240;
        int hue = Math.floorMod(name.hashCode(), 360);
        int[] base = hsv(hue, 0.65, 0.75);
        int[] band = hsv(hue, 0.35, 0.95);
        byte[] raw = new byte[h * (1 + 3 * w)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            int[] c = y >= h / 3 && y < 2 * h / 3 ? band : base;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) c[0];
                raw[i++] = (byte) c[1];
                raw[i++] = (byte) c[2];
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] ihdr = new byte[13];
        put32(ihdr, 0, w);
        put32(ihdr, 4, h);
        ihdr[8] = 8;  // bit depth
        ihdr[9] = 2;  // colour type: RGB
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", deflate(raw));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static int[] hsv(int hue, double s, double v) {
        double c = v * s;
        double x = c * (1 - Math.abs((hue / 60.0) % 2 - 1));
        double m = v - c;
        double[] rgb;
        if (hue < 60) rgb = new double[] {c, x, 0};
        else if (hue < 120) rgb = new double[] {x, c, 0};
        else if (hue < 180) rgb = new double[] {0, c, x};
        else if (hue < 240) rgb = new double[] {0, x, c};
        else if (hue < 300) rgb = new double[] {x, 0, c};
        else rgb = new double[] {c, 0, x};
        return new int[] {(int) ((rgb[0] + m) * 255), (int) ((rgb[1] + m) * 255), (int) ((rgb[2] + m) * 255)};
    }

    private static byte[] deflate(byte[] data) {
        Deflater d = new Deflater();
        d.setInput(data);
        d.finish();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) out.write(buf, 0, d.deflate(buf));
        d.end();
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] len = new byte[4];
        put32(len, 0, data.length);
        out.writeBytes(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.writeBytes(t);
        out.writeBytes(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        put32(c, 0, (int) crc.getValue());
        out.writeBytes(c);
    }

    private static void put32(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
