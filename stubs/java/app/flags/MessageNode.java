package app.flags;

import java.io.IOException;

/**
 * Stand-in for protobuf-nano's message base class (not in a served library): a message that
 * reads its fields from a ProtoReader.
 */
public abstract class MessageNode {

    /** Reads fields until the end of input or of the current message, and returns this. */
    public abstract MessageNode mergeFrom(ProtoReader reader) throws IOException;
}
