// Stand-in for Minecraft's PacketByteBuf: var ints, var longs, booleans, block positions and strings in a byte array.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class class_2540 {
    private byte[] data;
    private int written;
    private int read;

    public class_2540(byte[] bytes) {
        data = bytes.clone();
        written = bytes.length;
    }

    public byte[] bytes() {
        return Arrays.copyOf(data, written);
    }

    private void write(int b) {
        if (written == data.length) data = Arrays.copyOf(data, Math.max(16, data.length * 2));
        data[written++] = (byte) b;
    }

    private int read() {
        if (read >= written) throw new IndexOutOfBoundsException("Read past the end of the buffer");
        return data[read++] & 0xFF;
    }

    public void method_10791(long value) {
        while ((value & ~0x7FL) != 0) {
            write((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        write((int) value);
    }

    public long method_10792() {
        long value = 0;
        for (int shift = 0; shift < 70; shift += 7) {
            int b = read();
            value |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
        throw new IllegalStateException("Var long too long");
    }

    public void method_10804(int value) {
        method_10791(value & 0xFFFFFFFFL);
    }

    /**
     * Accepts up to ten bytes, where vanilla throws on a var int longer than five.
     */
    public int method_10816() {
        return (int) method_10792();
    }

    public void method_52964(boolean value) {
        write(value ? 1 : 0);
    }

    public boolean readBoolean() {
        return read() != 0;
    }

    /**
     * Writes three var ints, whereas vanilla packs the position into one long.
     */
    public void method_10807(class_2338 pos) {
        method_10804(pos.x());
        method_10804(pos.y());
        method_10804(pos.z());
    }

    public class_2338 method_10811() {
        return new class_2338(method_10816(), method_10816(), method_10816());
    }

    public void writeString(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        method_10804(bytes.length);
        for (byte b : bytes) write(b);
    }

    /**
     * No length limit here; vanilla rejects strings over 32767 characters.
     */
    public String readString() {
        byte[] bytes = new byte[method_10816()];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) read();
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
