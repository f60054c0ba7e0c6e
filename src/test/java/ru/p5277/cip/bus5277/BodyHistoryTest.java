/*
 * Checks BodyHistory's decoding of a record at an offset: two five-byte times, each doubled, a
 * flags octet, then the data, and the timestamp its text starts with.
 */
package ru.p5277.cip.bus5277;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import ru.p5277.cip.bus5277.enums.EHistoryType;

class BodyHistoryTest {

    @Test
    void decodes_record_at_offset() throws Exception {
        // two bytes ahead, uptime 0x0100000005, event time 0x0000000003, overflow, length 2 (+8)
        byte[] data = {7, 7, 1, 0, 0, 0, 5, 0, 0, 0, 0, 3, (byte) 0xa1,
                1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        BodyHistory body = new BodyHistory(data, 2);
        assertEquals(0x0100000005L * 2, body.get_uptime());
        assertEquals(6, body.get_event_time());
        assertEquals(EHistoryType.EVENT_BD, body.get_type());
        assertTrue(body.is_overflow());
        // Flags 0xa1: the high bit sets overflow, the next three bits give length 2, plus 8 makes
        // ten data bytes, and low nibble 1 is EVENT_BD.
        assertArrayEquals(new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, body.get_data());

        // The text should start at the current clock less the event's age, uptime minus event
        // time, and no more than 5000 ms later.
        long before = System.currentTimeMillis() - (body.get_uptime() - 6);
        String text = body.toString();
        long logged = Long.parseLong(text.substring(0, text.indexOf(',')));
        assertTrue(logged >= before && logged - before < 5000, text);
        assertTrue(text.endsWith(", EVENT_BD[0102030405060708090A]"), text);
    }

    @Test
    void unknown_type_throws() {
        // room for EVENT_BD's data too, so only the type can throw
        byte[] data = new byte[BodyHistory.LENGTH + 8];
        // Index 10 is the flags octet; 0x02 gives low nibble 2, which no history type has.
        data[10] = 0x02;
        assertThrows(Exception.class, () -> new BodyHistory(data, 0));
    }
}
