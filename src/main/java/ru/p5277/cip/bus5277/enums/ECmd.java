/*
 * Lists the command ids sent on the wire, one per command name, from 0x00 to 0x0d; get_id returns
 * the id given at construction.
 */
package ru.p5277.cip.bus5277.enums;

/**
 * Command ids as sent on the wire.
 */
public enum ECmd {
    CANCEL(0x00),
    DEC_POWER(0x01),
    EXECUTE(0x02),
    INC_POWER(0x03),
    SET_MODE(0x04),
    SET_POWER(0x05),
    SET_TIMER(0x06),
    SET_VALUE(0x07),
    SWITCH(0x08),
    TURN_OFF(0x09),
    TURN_ON(0x0a),
    ACTIVATE(0x0b),
    DEACTIVATE(0x0c),
    SET_POWER_SLOW(0x0d);

    private final int id;

    ECmd(int l_id) {
        id = l_id;
    }

    public int get_id() {
        return id;
    }
}
