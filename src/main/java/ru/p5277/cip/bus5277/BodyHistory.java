/*
 * Parses a fixed 14-byte history record out of a received buffer, all of it in the constructor.
 * The record holds two 5-byte timestamps, a flags-and-type byte, and then the event data.
 * build_data writes nothing. toString turns the event into an approximate wall-clock time by
 * subtracting the uptime-to-event gap from the current time.
 */
package ru.p5277.cip.bus5277;

import c5277_interfaces.Utils;

import java.nio.ByteBuffer;

import ru.p5277.cip.bus5277.enums.EHistoryType;

public class BodyHistory extends Body {

    public static final int LENGTH = 14;
    private long uptime, event_time, time_delta;
    private EHistoryType eht;
    private byte[] data;
    private boolean overflow;

    public BodyHistory(byte[] l_data, int l_offset) throws Exception {
        // 5-byte big-endian counter, padded to a long and scaled by 2
        ByteBuffer bb = ByteBuffer.allocate(8);

        bb.put((byte) 0);
        bb.put((byte) 0);
        bb.put((byte) 0);
        // Bytes 0 to 4 fill the low five bytes of the long.
        bb.put(l_data, l_offset + 0, 5);

        bb.flip();
        // flip sets the limit to 8 so that getLong can read. For example, 00 00 00 00 05 gives 5,
        // which becomes 10.
        uptime = bb.getLong() * 2;

        bb = ByteBuffer.allocate(8);
        bb.put((byte) 0);
        bb.put((byte) 0);
        bb.put((byte) 0);
        // The event timestamp comes from bytes 5 to 9 and is decoded the same way.
        bb.put(l_data, l_offset + 5, 5);

        bb.flip();
        event_time = bb.getLong() * 2;

        // This is positive when the event came before the record's uptime; only toString uses it.
        time_delta = uptime - event_time;

        // bit 7: overflow flag, bits 4-6: data length, bits 0-3: event type
        int octet = l_data[l_offset + 10] & 0xff;
        overflow = 0 != (octet & 0x80);

        eht = EHistoryType.fromInt(octet & 0x0f);

        // For example, octet 0xA3 gives overflow set, data length 2 and type 3.
        int data_length = (octet & 0x70) >> 4;
        // EVENT_BD carries 8 more bytes, so its length is 8 to 15.
        if (EHistoryType.EVENT_BD == eht) {
            data_length += 8;
        }
        // With a zero length, data stays null, so callers of get_data must handle null.
        if (0 != data_length) {
            data = new byte[data_length];
            System.arraycopy(l_data, l_offset + 11, data, 0, data_length);
        }
    }

    @Override
    public byte get_length() {
        // This stays fixed no matter how many data bytes were parsed.
        return LENGTH;
    }

    void build_data(int l_offset, byte[] l_data) {
    }

    public long get_event_time() {
        return event_time;
    }

    public long get_uptime() {
        return uptime;
    }

    public EHistoryType get_type() {
        return eht;
    }

    public boolean is_overflow() {
        return overflow;
    }

    public byte[] get_data() {
        return data;
    }

    public String toString() {
        return Long.toString(System.currentTimeMillis() - time_delta) + ", " + eht
                + (null == data ? "" : "[" + Utils.Bytes2Hex(data) + "]");
    }
}
