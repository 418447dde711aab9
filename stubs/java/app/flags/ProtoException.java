package app.flags;

import java.io.IOException;

/**
 * Stand-in for protobuf-nano's InvalidProtocolBufferNanoException (not in a served library):
 * thrown by ProtoReader on malformed input.
 */
public final class ProtoException extends IOException {

    /** Creates the exception with the given message. */
    public ProtoException(String message) {
        super(message);
    }

    /** A length prefix was negative. */
    public static ProtoException negativeSize() {
        return new ProtoException("CodedInputStream encountered an embedded string or message"
                + " which claimed to have negative size.");
    }

    /** The input ended inside a field. */
    public static ProtoException truncatedMessage() {
        return new ProtoException("While parsing a protocol message, the input ended unexpectedly"
                + " in the middle of a field.  This could mean either that the input has been"
                + " truncated or that an embedded message misreported its own length.");
    }
}
