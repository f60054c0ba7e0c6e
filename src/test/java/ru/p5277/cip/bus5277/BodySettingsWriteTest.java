/*
 * Checks BodySettingsWrite: one offset octet, then the data, and the 1 to 31 byte data size it
 * accepts.
 */
package ru.p5277.cip.bus5277;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class BodySettingsWriteTest {

    @Test
    void encodes_offset_byte_then_data() throws Exception {
        BodySettingsWrite body = new BodySettingsWrite(0x105, new byte[]{1, 2, 3});
        byte[] data = new byte[5];
        body.build_data(1, data);
        assertEquals(4, body.get_length());
        // Offset 0x105 keeps only its low octet 0x05; the length is that octet plus three data
        // bytes.
        assertArrayEquals(new byte[]{0, 0x05, 1, 2, 3}, data);
        assertEquals("05[010203]", body.toString());
    }

    @Test
    void takes_1_to_31_bytes() throws Exception {
        // Both 0 and 32 bytes are refused with that message, while 31 bytes give length 32.
        for (int size : new int[]{0, 32}) {
            Exception e = assertThrows(Exception.class,
                    () -> new BodySettingsWrite(0, new byte[size]));
            assertEquals("Incorrect data size", e.getMessage());
        }
        assertEquals(32, new BodySettingsWrite(0, new byte[31]).get_length());
    }
}
