// Part of the local stub server (see EsaServer): the audio and images the data files link to as
// {base}/media/<name>, written with code at start-up: a soft tone as 16-bit mono WAV for *.wav, one
// solid colour as PNG for *.png, a one-page PDF with the file's name as its text for *.pdf. The weekly
// lesson audio is larger than either app requires of a downloaded lesson audio (the current app 1 MiB,
// the earlier one 7 MB in Spanish and 2 MB in English): 170 s for Spanish, 50 s otherwise; songs last
// 30 s, so that a 15 s skip stays inside the song.
package asd.esa.stubs;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Media {
    private static final Pattern LINK = Pattern.compile("\\{base\\}/media/([\\w.-]+)");
    private static final int RATE = 22050;
    private static final int[] COLOURS = {0x2E5E4E, 0x7A4E2D, 0x3E5C8A, 0x8A3E5C, 0x5C6B2E, 0x2E6B6B, 0x6B4E8A, 0x8A6B2E};

    private Media() {}

    static void generateAll(Path root, String base, Map<String, byte[]> out) throws IOException {
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Matcher m = LINK.matcher(Files.readString(file));
                while (m.find()) out.computeIfAbsent(m.group(1), Media::generate);
            }
        }
    }

    static byte[] generate(String name) {
        int hash = Math.abs(name.hashCode());
        if (name.endsWith(".png")) return png(96, 96, COLOURS[hash % COLOURS.length]);
        if (name.endsWith(".pdf")) return pdf(name.substring(0, name.length() - 4));
        int seconds = !name.startsWith("audioleccion") ? 30 : name.equals("audioleccion-es.wav") ? 170 : 50;
        if (name.endsWith(".wav")) return wav(seconds, 220 * Math.pow(2, (hash % 12) / 12.0));
        throw new IllegalArgumentException("No generator for media " + name);
    }

    static byte[] wav(int seconds, double frequency) {
        int samples = seconds * RATE;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(44 + samples * 2);
        writeAscii(bytes, "RIFF");
        writeLe(bytes, 36 + samples * 2, 4);
        writeAscii(bytes, "WAVEfmt ");
        writeLe(bytes, 16, 4);
        writeLe(bytes, 1, 2); // PCM
        writeLe(bytes, 1, 2); // mono
        writeLe(bytes, RATE, 4);
        writeLe(bytes, RATE * 2, 4);
        writeLe(bytes, 2, 2);
        writeLe(bytes, 16, 2);
        writeAscii(bytes, "data");
        writeLe(bytes, samples * 2, 4);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1.0, Math.min(i, samples - i) / (RATE * 0.05));
            writeLe(bytes, (int) (Math.sin(2 * Math.PI * frequency * i / RATE) * 6000 * fade), 2);
        }
        return bytes.toByteArray();
    }

    /** A one-page PDF (A5) that shows the text, with its cross-reference table. */
    static byte[] pdf(String text) {
        String content = "BT /F1 24 Tf 60 500 Td (" + text + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 595] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < height; y++) {
                    deflate.write(0); // no filter
                    for (int x = 0; x < width; x++) {
                        deflate.write(rgb >> 16 & 0xff);
                        deflate.write(rgb >> 8 & 0xff);
                        deflate.write(rgb & 0xff);
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[] {8, 2, 0, 0, 0}); // 8-bit RGB
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        d.writeInt(data.length);
        d.write(name);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    private static void writeAscii(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeLe(ByteArrayOutputStream out, int value, int size) {
        for (int i = 0; i < size; i++) out.write(value >> (8 * i) & 0xff);
    }
}
