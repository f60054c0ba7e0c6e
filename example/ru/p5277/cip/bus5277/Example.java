package ru.p5277.cip.bus5277;

import c5277_interfaces.Utils;
import c5277_interfaces.enums.ECommandType;

/**
 * Encodes a command and a settings write, decodes a history record and reads a raw payload.
 */
public class Example {

    public static void main(String[] l_args) throws Exception {
        // Expected output is 05010064 SET_POWER[0064], with channel 2 sent as 1, then 10010203
        // 10[010203].
        print(new BodyCommand(ECommandType.SET_POWER, 2, new byte[]{0x00, 0x64}));
        print(new BodySettingsWrite(0x10, new byte[]{0x01, 0x02, 0x03}));

        // uptime 100, event time 90 (both halved on the wire), EVENT_BD with 1 + 8 data bytes
        byte[] record = {0, 0, 0, 0, 50, 0, 0, 0, 0, 45, 0x11,
                1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 0};
        // Flags 0x11: the low nibble 1 selects EVENT_BD and the high nibble's 1 gives 1 + 8 = 9
        // data bytes, so the last two zeros are never read.
        BodyHistory history = new BodyHistory(record, 0);
        System.out.println("uptime " + history.get_uptime() + ", event time "
                + history.get_event_time() + ", type " + history.get_type() + ", overflow "
                + history.is_overflow() + ", data " + Utils.Bytes2Hex(history.get_data()));
        System.out.println("history: " + history);

        BodyRaw raw = new BodyRaw(new byte[]{0x01, 0x02, 0x05, (byte) 0x99, 0x7f, 0x2a}, 0, 6);
        // The readers share one cursor, so left-to-right order matters: word 0x0102 = 258, sdnf 05
        // 99 = -5.25, byte 0x7f = 127, part 2A.
        System.out.println("raw " + raw + ": word " + raw.get_word() + ", sdnf " + raw.get_sdnf()
                + ", byte " + raw.get_byte() + ", part " + Utils.Bytes2Hex(raw.get_part(1)));
    }

    private static void print(Body l_body) {
        // The buffer is sized exactly by get_length and written from offset 0.
        byte[] data = new byte[l_body.get_length()];
        l_body.build_data(0, data);
        System.out.println(Utils.Bytes2Hex(data) + "  " + l_body);
    }
}
