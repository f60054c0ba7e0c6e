/*
 * Builds a settings-write body: one byte for the target offset, followed by 1 to 31 data bytes.
 * The constructor rejects data outside that range, so get_length is between 2 and 32.
 */
package ru.p5277.cip.bus5277;

import c5277_interfaces.Utils;

public class BodySettingsWrite extends Body {

    private int data_offset;
    private byte[] data;

    public BodySettingsWrite(int l_data_offset, byte[] l_data)
            throws Exception {
        // An empty array or one of 32 or more bytes is rejected, and a null array throws
        // NullPointerException.
        if ((0 >= l_data.length) || (32 <= l_data.length)) {
            throw new Exception("Incorrect data size");
        }
        data_offset = l_data_offset;
        data = l_data;
    }

    @Override
    public byte get_length() {
        return (byte) (1 + data.length);
    }

    @Override
    void build_data(int l_offset, byte[] l_data) {
        int offset = 0;
        // Only the low 8 bits of the offset are written, and the data follows it directly.
        l_data[l_offset + (offset++)] = (byte) data_offset;
        System.arraycopy(data, 0, l_data, l_offset + offset, data.length);
    }

    @Override
    public String toString() {
        return Utils.Byte2Hex(data_offset) + "[" + Utils.printHexBinary(data) + "]";
    }
}
