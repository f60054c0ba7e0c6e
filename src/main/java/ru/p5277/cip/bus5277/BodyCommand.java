/*
 * Holds one command addressed to a channel and writes it to the wire as a command id byte, a
 * zero-based channel byte and any parameter bytes. A caller can size the buffer from get_length,
 * which counts those two header bytes plus the parameter, and then call build_data to fill it at a
 * given offset. The getters return the stored values, with the parameter given as hex text.
 */
package ru.p5277.cip.bus5277;

import c5277_interfaces.Utils;
import c5277_interfaces.enums.ECommandType;

import java.io.UnsupportedEncodingException;

import ru.p5277.cip.bus5277.enums.ECmd;

public class BodyCommand extends Body {

    private ECommandType command;
    private int channel_num;
    private byte[] param;

    /**
     * The parameter array is kept by reference, so if the caller changes it before build_data
     * runs, the new bytes are what gets written.
     */
    public BodyCommand(ECommandType l_command, int l_channel_num, byte[] l_param)
            throws UnsupportedEncodingException {
        command = l_command;
        channel_num = l_channel_num;
        param = l_param;
    }

    @Override
    public byte get_length() {
        // A 3-byte parameter gives 5, and a null parameter gives just the 2 header bytes.
        return (byte) (2 + (null == param ? 0 : param.length));
    }

    @Override
    void build_data(int l_offset, byte[] l_data) {
        ECmd ecmd = null;
        // Each interface-level command is matched to the bus command of the same name; any
        // constant not listed leaves ecmd null. A null command makes the switch itself throw
        // NullPointerException.
        switch (command) {
            case CANCEL:
                ecmd = ECmd.CANCEL;
                break;
            case DEC_POWER:
                ecmd = ECmd.DEC_POWER;
                break;
            case EXECUTE:
                ecmd = ECmd.EXECUTE;
                break;
            case INC_POWER:
                ecmd = ECmd.INC_POWER;
                break;
            case SET_MODE:
                ecmd = ECmd.SET_MODE;
                break;
            case SET_POWER:
                ecmd = ECmd.SET_POWER;
                break;
            case SET_TIMER:
                ecmd = ECmd.SET_TIMER;
                break;
            case SET_VALUE:
                ecmd = ECmd.SET_VALUE;
                break;
            case SWITCH:
                ecmd = ECmd.SWITCH;
                break;
            case TURN_OFF:
                ecmd = ECmd.TURN_OFF;
                break;
            case TURN_ON:
                ecmd = ECmd.TURN_ON;
                break;
            case ACTIVATE:
                ecmd = ECmd.ACTIVATE;
                break;
            case DEACTIVATE:
                ecmd = ECmd.DEACTIVATE;
                break;
            case SET_POWER_SLOW:
                ecmd = ECmd.SET_POWER_SLOW;
                break;
        }
        if (null == ecmd) {
            throw new UnsupportedOperationException();
        }
        // Only the low 8 bits of the id are written.
        l_data[l_offset + 0] = (byte) ecmd.get_id();
        // channels are numbered from 1, on the wire from 0
        l_data[l_offset + 1] = (byte) (channel_num - 1);
        // The parameter starts right after the two header bytes, so l_data must have get_length
        // bytes free from l_offset.
        if (null != param) {
            System.arraycopy(param, 0, l_data, l_offset + 2, param.length);
        }
    }

    public ECommandType get_command() {
        return command;
    }

    public int get_channel_num() {
        return channel_num;
    }

    public String get_param()
            throws UnsupportedEncodingException {
        return null == param ? null : Utils.Bytes2Hex(param);
    }

    public String toString() {
        // The channel is not part of this text.
        return command + (null == param ? "" : "[" + Utils.Bytes2Hex(param) + "]");
    }
}
