/*
 * Copies a slice of a received buffer and reads it in order through a shared cursor. Each get_
 * method reads from position and moves it forward, so fields must be read in wire order; reset
 * goes back to the start. build_data writes the copied bytes back unchanged. Reading past the end
 * throws an index exception from the array or the ByteBuffer.
 */
package ru.p5277.cip.bus5277;

import c5277_interfaces.Utils;

import java.nio.ByteBuffer;

public class BodyRaw extends Body {

    private byte[] data;
    /**
     * This is the index of the next unread byte.
     */
    private int position = 0;

    public BodyRaw(byte[] l_data, int l_offset, int l_length) {
        // The bytes are copied, so later changes to the source buffer are not seen.
        data = new byte[l_length];
        System.arraycopy(l_data, l_offset, data, 0, l_length);
    }

    @Override
    public byte get_length() {
        return (byte) data.length;
    }

    @Override
    void build_data(int l_offset, byte[] l_data) {
        System.arraycopy(data, 0, l_data, l_offset, data.length);
    }

    public byte[] get_data() {
        return data;
    }

    public void reset() {
        position = 0;
    }

    public int get_byte() {
        // This returns one unsigned byte, from 0 to 255.
        return data[position++] & 0xff;
    }

    public long get_uptime() {
        // 5-byte big-endian counter, padded to a long and scaled by 2
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.put((byte) 0);
        bb.put((byte) 0);
        bb.put((byte) 0);
        bb.put(data, position, 5);
        bb.flip();
        position += 5;
        return bb.getLong() * 2;
    }

    public long get_int() {
        // ByteBuffer is big-endian by default. The int is signed before it widens to long, so FF
        // FF FF FF gives -1.
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.put(data, position, 4);
        bb.flip();
        position += 4;
        return bb.getInt();
    }

    public long get_long() {
        // This reads eight big-endian bytes as a signed long.
        ByteBuffer bb = ByteBuffer.allocate(8);
        bb.put(data, position, 8);
        bb.flip();
        position += 8;
        return bb.getLong();
    }

    public int get_word() {
        // Java evaluates the left operand first, so the first byte is the high one: 01 02 gives
        // 258.
        return (data[position++] & 0xff) * 256 + (data[position++] & 0xff);
    }

    // high byte: integer part; low byte: sign bit and hundredths, 0xff means no value
    public Float get_sdnf() {
        int octet_h = data[position++] & 0xff;
        int octet_l = data[position++] & 0xff;
        // The no-value check comes before the sign and fraction are read.
        if (octet_l == 0xff) {
            return null;
        }
        // For example, 05 8A gives 5 plus 10 hundredths, and the set sign bit makes it -5.10.
        return (octet_h + ((octet_l & 0x7f) / 100f)) * ((0 == (octet_l & 0x80)) ? 1 : -1);
    }

    public byte[] get_part(int l_length) {
        // This copies the next l_length bytes and moves the cursor past them.
        byte[] result = new byte[l_length];
        System.arraycopy(data, position, result, 0, l_length);
        position += l_length;
        return result;
    }

    public String toString() {
        return "[" + Utils.Bytes2Hex(data) + "]";
    }
}
