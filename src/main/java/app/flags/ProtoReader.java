package app.flags;

import java.io.IOException;

/**
 * Reads and decodes protocol message fields from a byte array.
 */
public final class ProtoReader {

  /**
   * Maximum nesting depth for readMessage. The check runs before each nested message is entered.
   */
  private static final int DEFAULT_RECURSION_LIMIT =
	      64;

  /** Bytes of the buffer that lie beyond the current limit. */
  public int bufferSizeAfterLimit;
  /**
   * Set to 0 at end of input or at the current limit, and compared by checkLastTag.
   */
  public int lastTagValue;
  /** Current message nesting depth. */
  public int depth;

  /**
   * The absolute position of the end of the current message.
   */
  public int limit = Integer.MAX_VALUE;
  public final byte[] buffer;
  public int bufferSize;
  public int position;

  public ProtoReader(byte[] buffer, int length) {
    this.buffer = buffer;
    bufferSize = length;
    position = 0;
  }

  /** Read an embedded message field value from the stream. */
  public final void readMessage(MessageNode builder)
      throws IOException {
    int length = readRawVarint32();
    if (depth >= DEFAULT_RECURSION_LIMIT) {
      throw new ProtoException(
          "Protocol message had too many levels of nesting"
          + ".  May be malicious.  "
          + "Use CodedInputStream.setRecursionLimit() to "
          + "increase the depth limit.");
    }
    if (length < 0) {
      throw ProtoException.negativeSize();
    }
    final int oldLimit = limit;
    // Example: position 10 and length 5 give a limit of 15, which must not pass the enclosing
    // limit.
    final int newLimit = position + length;
    if (newLimit > oldLimit) {
      throw ProtoException.truncatedMessage();
    }
    limit = newLimit;
    // Re-compute bufferSize's limit based on the new limit
    recomputeLimit();

    // After mergeFrom, checkLastTag(0) requires the nested message to stop at its limit rather
    // than on an end-group tag. If mergeFrom throws, depth and limit are not restored.
    ++depth;
    builder.mergeFrom(this);
    checkLastTag(0);
    --depth;

    // Restoring the old limit makes the bytes after the nested message readable again.
    limit = oldLimit;
    recomputeLimit();
  }

  /**
   * Read a raw Varint from the stream.
   */
  public final long readRawVarint64() throws IOException {
    long result = 0;
    // Up to 10 bytes with 7 bits each, low group first. Example: 0xAC 0x02 gives 0x2C | (2 << 7) =
    // 300.
    for (int shift = 0; shift < 64; shift += 7) {
      final byte b = readRawByte();
      result |= (long) (b & 0x7F) << shift;
      if ((b & 0x80) == 0) {
        return result;
      }
    }
    throw new ProtoException("CodedInputStream encountered a malformed varint.");
  }

  /**
   * Read a raw Varint from the stream.  If larger than 32 bits, discard the
   * upper bits.
   */
  public final int readRawVarint32() throws IOException {
    byte tmp = readRawByte();
    // A non-negative byte has no continuation bit, so it is the whole value.
    if (tmp >= 0) {
      return tmp;
    }
    int result = tmp & 0x7f;
    if ((tmp = readRawByte()) >= 0) {
      result |= tmp << 7;
    } else {
      result |= (tmp & 0x7f) << 7;
      if ((tmp = readRawByte()) >= 0) {
        result |= tmp << 14;
      } else {
        result |= (tmp & 0x7f) << 14;
        if ((tmp = readRawByte()) >= 0) {
          result |= tmp << 21;
        } else {
          result |= (tmp & 0x7f) << 21;
          // Only the low 4 bits of the fifth byte fit in an int after the shift by 28.
          result |= (tmp = readRawByte()) << 28;
          if (tmp < 0) {
            // Discard the upper 32 bits of a longer varint.
            for (int i = 0; i < 5; i++) {
              if (readRawByte() >= 0) {
                return result;
              }
            }
            throw new ProtoException("CodedInputStream encountered a malformed varint.");
          }
        }
      }
    }
    return result;
  }

  /**
   * Reads and discards a single field, given its tag value.
   *
   * @return {@code false} if the tag is an endgroup tag, in which case
   *   nothing is skipped.  Otherwise, returns {@code true}.
   */
  public final boolean skipField(int tag) throws IOException {
    // The low 3 bits are the wire type: 0 varint, 1 eight bytes, 2 length-prefixed, 3 group start,
    // 4 group end, 5 four bytes.
    switch (tag & 0x7) {
      case 0:
        readRawVarint32();
        return true;
      case 1:
        readRawByte();
        readRawByte();
        readRawByte();
        readRawByte();
        readRawByte();
        readRawByte();
        readRawByte();
        readRawByte();
        return true;
      case 2:
        skipRawBytes(readRawVarint32());
        return true;
      case 3:
        int endtag;
        while (true) {
          endtag = readTag();
          if (endtag == 0 || !skipField(endtag)) {
            // The closing tag has the same field number with wire type 4. Example: start tag 0x0B
            // expects 0x0C.
            checkLastTag(((tag >>> 3) << 3) | 4);
            break;
          }
        }
        return true;
      case 4:
        return false;
      case 5:
        readRawByte();
        readRawByte();
        readRawByte();
        readRawByte();
        return true;
      default:
        throw new ProtoException("Protocol message tag had invalid wire type.");
    }
  }

  /** Reads a length-prefixed string field value. */
  public final String readString() throws IOException {
    final int size = readRawVarint32();
    if (size < 0) {
      throw ProtoException.negativeSize();
    }
    // bufferSize is clamped to the current limit, so a string cannot run past its message.
    if (size > bufferSize - position) {
      throw ProtoException.truncatedMessage();
    }
    final String result = new String(buffer, position, size, LockHolder.CHARSET);
    position += size;
    return result;
  }

  /**
   * Attempt to read a field tag, returning zero if we have reached EOF.
   * Protocol message parsers use this to read tags, since a protocol message
   * may legally end wherever a tag occurs, and zero is not a valid tag number.
   */
  public final int readTag() throws IOException {
    // This also fires at the end of a nested message, because bufferSize stops at the limit.
    if (position == bufferSize) {
      lastTagValue = 0;
      return 0;
    }

    lastTagValue = readRawVarint32();
    if (lastTagValue == 0) {
      // If we actually read zero, that's not a valid tag.
      throw new ProtoException("Protocol message contained an invalid tag (zero).");
    }
    return lastTagValue;
  }

  /** Shrinks bufferSize so that reading stops at the current limit. */
  public final void recomputeLimit() {
    // Puts back the hidden bytes first, then clamps again. Example: 100 bytes with limit 60 gives
    // bufferSize 60 and 40 after the limit, and restoring limit to MAX_VALUE exposes all 100.
    bufferSize += bufferSizeAfterLimit;
    final int bufferEnd = bufferSize;
    if (bufferEnd > limit) {
      bufferSizeAfterLimit = bufferEnd - limit;
      bufferSize -= bufferSizeAfterLimit;
      return;
    }
    bufferSizeAfterLimit = 0;
  }

  /**
   * Read one byte from the input.
   *
   * @throws ProtoException The end of the stream or the current
   *                                  limit was reached.
   */
  public final byte readRawByte() throws IOException {
    if (position == bufferSize) {
      throw  ProtoException.truncatedMessage();
    }
    return buffer[position++];
  }

  /**
   * Verifies that the last call to readTag() returned the given tag value.
   */
  public final void checkLastTag(int tag) throws ProtoException {
    if (lastTagValue != tag) {
      throw new ProtoException(
        "Protocol message end-group tag did not match expected tag.");
    }
  }

  /**
   * Skips the given number of bytes.
   *
   * @throws ProtoException The end of the stream or the current
   *                                  limit was reached.
   */
  public final void skipRawBytes(int size) throws IOException {
    if (size < 0) {
      throw ProtoException.negativeSize();
    }
    final int newPosition = position + size;
    // A skip that passes the limit first moves the position to the limit, then throws.
    if (newPosition > limit) {
      skipRawBytes(limit - position);
      throw ProtoException.truncatedMessage();
    }
    if (size > bufferSize - position) {
      throw ProtoException.truncatedMessage();
    }
    position = newPosition;
  }
}
