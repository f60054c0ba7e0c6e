/*
 * Checks BodyRaw: copying a slice of a buffer, writing it back at an offset, and reading fields
 * through a cursor that each reader advances and reset rewinds.
 */
package ru.p5277.cip.bus5277;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class BodyRawTest {

    @Test
    void copies_from_offset_and_writes_back() {
        BodyRaw body = new BodyRaw(new byte[]{9, 1, 2, 3, 9}, 1, 3);
        assertEquals(3, body.get_length());
        assertEquals("[010203]", body.toString());
        byte[] out = new byte[4];
        body.build_data(1, out);
        // Three bytes from index 1 are copied; writing them back at 1 leaves out[0] at zero.
        assertArrayEquals(new byte[]{0, 1, 2, 3}, out);
    }

    @Test
    void readers_advance_the_cursor() {
        byte[] data = {(byte) 0xfe,
                0x01, 0x02,
                (byte) 0xff, (byte) 0xff, (byte) 0xff, (byte) 0xfe,
                0, 0, 0, 1, 0, 0, 0, 2,
                1, 0, 0, 0, 3,
                0x0c, 0x07,
                0x05, (byte) 0x99,
                0x01, (byte) 0xff,
                0x33, 0x44};
        BodyRaw body = new BodyRaw(data, 0, data.length);
        assertEquals(254, body.get_byte());
        assertEquals(258, body.get_word());
        // Four bytes read as signed, so 0xfffffffe gives -2, while get_byte returned 0xfe as
        // unsigned 254.
        assertEquals(-2L, body.get_int());
        assertEquals(0x0000000100000002L, body.get_long());
        // Five bytes give 0x0100000003, which is returned doubled.
        assertEquals(0x0100000003L * 2, body.get_uptime());
        assertEquals(12.07f, body.get_sdnf());
        assertEquals(-5.25f, body.get_sdnf());
        // Pairs 0c07 and 0599 read as 12.07 and -5.25; 01ff gives null, yet the cursor still moves
        // past it, since get_part then reads 3344.
        assertNull(body.get_sdnf());
        assertArrayEquals(new byte[]{0x33, 0x44}, body.get_part(2));
        body.reset();
        assertEquals(254, body.get_byte());
    }

    @Test
    void part_past_the_end_keeps_the_cursor() {
        BodyRaw body = new BodyRaw(new byte[]{1, 2, 3}, 0, 3);
        body.get_byte();
        // Only two bytes remain, so asking for three throws, and the cursor stays after the first
        // byte.
        assertThrows(IndexOutOfBoundsException.class, () -> body.get_part(3));
        assertEquals(2, body.get_byte());
    }
}
