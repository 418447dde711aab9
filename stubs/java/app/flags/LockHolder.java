package app.flags;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for protobuf-nano's internal constants (not in a served library).
 */
public final class LockHolder {

    /** Guards the lazy creation of shared empty arrays. */
    public static final Object lock = new Object();

    /** Strings in messages are UTF-8. */
    public static final Charset CHARSET = StandardCharsets.UTF_8;

    private LockHolder() {
    }
}
