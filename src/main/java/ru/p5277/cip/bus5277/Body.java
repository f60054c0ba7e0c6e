package ru.p5277.cip.bus5277;

/**
 * Base of the message bodies: the body's length on the wire and the writing of its bytes.
 */
public abstract class Body {

    /**
     * Wire length in bytes; a caller's buffer needs this much room past its offset.
     */
    public abstract byte get_length();

    // Writes the body's wire bytes into l_data from l_offset.
    abstract void build_data(int l_offset, byte[] l_data);
}
