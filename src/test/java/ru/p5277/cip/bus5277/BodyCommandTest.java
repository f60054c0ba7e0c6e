/*
 * Checks BodyCommand's encoding: an id octet, a channel octet, then the optional parameter,
 * written from a given offset, along with its length, text, parameter hex and a distinct id for
 * each command type.
 */
package ru.p5277.cip.bus5277;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import c5277_interfaces.enums.ECommandType;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class BodyCommandTest {

    @Test
    void encodes_id_channel_and_param_at_offset() throws Exception {
        BodyCommand body = new BodyCommand(ECommandType.TURN_ON, 3, new byte[]{0x10, 0x20});
        byte[] data = new byte[6];
        body.build_data(2, data);
        assertEquals(4, body.get_length());
        // Channel 3 lands as 2, one lower; TURN_ON's id is 0x0a, and the two bytes before offset 2
        // stay zero.
        assertArrayEquals(new byte[]{0, 0, 0x0a, 2, 0x10, 0x20}, data);
        assertEquals("TURN_ON[1020]", body.toString());
        assertEquals("1020", body.get_param());
    }

    @Test
    void encodes_header_alone_without_param() throws Exception {
        BodyCommand body = new BodyCommand(ECommandType.CANCEL, 1, null);
        byte[] data = {9, 9, 9};
        body.build_data(0, data);
        assertEquals(2, body.get_length());
        // The trailing 9 survives, so a null parameter writes only the two header octets; channel
        // 1 goes out as 0.
        assertArrayEquals(new byte[]{0x00, 0, 9}, data);
        assertEquals("CANCEL", body.toString());
        assertNull(body.get_param());
    }

    @Test
    void maps_every_command_type_to_its_own_id() throws Exception {
        Set<Byte> ids = new HashSet<>();
        for (ECommandType type : ECommandType.values()) {
            byte[] data = new byte[2];
            new BodyCommand(type, 1, null).build_data(0, data);
            // Set.add returns false on a repeat, so a shared first octet fails with that type's
            // name.
            assertTrue(ids.add(data[0]), type.name());
        }
    }
}
