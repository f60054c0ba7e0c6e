package ru.p5277.cip.bus5277.enums;

/**
 * History record types, by the code in the low nibble of the record's flags octet.
 */
public enum EHistoryType {
    EVENT_BD(0x01);

    private final int id;

    EHistoryType(int l_id) {
        id = l_id;
    }

    /**
     * Any code without a constant throws, so each new record type needs one here.
     */
    public static EHistoryType fromInt(int l_id) throws Exception {
        for (EHistoryType eht : values()) {
            if (l_id == eht.id) {
                return eht;
            }
        }
        throw new Exception("Unknown history type: " + l_id);
    }
}
