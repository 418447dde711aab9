package app.flags;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for protobuf-nano's extendable message base (not in a served library): keeps the raw
 * bytes of fields a message does not know, so nothing read is lost.
 */
public abstract class MessageBase<M extends MessageBase<M>> extends MessageNode {

    /** Unknown fields in reading order, tag and raw bytes; null while there are none. */
    protected List<KeyedBytes> unknownFieldData;

    /**
     * Skips the field with the given tag and keeps its bytes. Returns false for an end-group tag,
     * which ends the message.
     */
    protected final boolean parseUnknownField(ProtoReader reader, int tag) throws IOException {
        int start = reader.position;
        if (!reader.skipField(tag)) {
            return false;
        }
        if (unknownFieldData == null) {
            unknownFieldData = new ArrayList<>();
        }
        unknownFieldData.add(
                new KeyedBytes(tag, Arrays.copyOfRange(reader.buffer, start, reader.position)));
        return true;
    }
}
