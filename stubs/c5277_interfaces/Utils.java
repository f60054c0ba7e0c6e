// Stand-in for the maker's c5277_interfaces library, which can't be had here: only the members
// this project calls.
package c5277_interfaces;

public class Utils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    // The low 8 bits as two upper-case hex digits.
    public static String Byte2Hex(int l_value) {
        return "" + HEX[(l_value >> 4) & 0x0f] + HEX[l_value & 0x0f];
    }

    public static String Bytes2Hex(byte[] l_data) {
        StringBuilder sb = new StringBuilder(l_data.length * 2);
        for (byte b : l_data) {
            sb.append(Byte2Hex(b));
        }
        return sb.toString();
    }

    public static String printHexBinary(byte[] l_data) {
        return Bytes2Hex(l_data);
    }
}
