// Stand-in for the maker's c5277_interfaces library, which can't be had here: only the command
// types this project switches on.
package c5277_interfaces.enums;

public enum ECommandType {
    CANCEL,
    DEC_POWER,
    EXECUTE,
    INC_POWER,
    SET_MODE,
    SET_POWER,
    SET_TIMER,
    SET_VALUE,
    SWITCH,
    TURN_OFF,
    TURN_ON,
    ACTIVATE,
    DEACTIVATE,
    SET_POWER_SLOW
}
