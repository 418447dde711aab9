/*
 * Decodes a protobuf-style message into public fields. The constructor sets each field to an empty
 * or zero default, and mergeFrom then reads tags from a ProtoReader until it meets tag 0 or an
 * unknown field that is not accepted, assigning each recognised field as it appears. Repeated
 * ResourceEntry submessages under tag 106 are gathered into details and appended to any entries
 * already there. The empty default details array is shared through ResourceEntry.cachedEntries, so
 * it must never be written into; mergeFrom replaces it with a new array instead.
 */
package app.flags;

import java.io.IOException;

public final class ClientEvent extends MessageBase<ClientEvent> {
  public String packageName;
  public String accountName;
  public long timestampMs;
  public String sessionId;
  public long durationMs;
  public long startMs;
  public String deviceModel;
  public String osVersion;
  public String appVersion;
  public String locale;
  public int eventCount;
  public ResourceEntry[] details;

  public ClientEvent() {
    this.packageName = "";
    this.accountName = "";
    this.timestampMs = 0L;
    this.sessionId = "";
    this.durationMs = 0L;
    this.startMs = 0L;
    this.deviceModel = "";
    this.osVersion = "";
    this.appVersion = "";
    this.locale = "";
    this.eventCount = 0;
    // Shared empty array, created once under the common lock
    if (ResourceEntry.cachedEntries == null) {
      // Double-checked creation: the second null test under the lock stops two threads that both
      // saw null from each making an array, and cachedEntries is volatile so the array is seen
      // once it is published.
      synchronized (LockHolder.lock) {
        if (ResourceEntry.cachedEntries == null) {
          ResourceEntry.cachedEntries = new ResourceEntry[0];
        }
      }
    }
    this.details = ResourceEntry.cachedEntries;
    this.unknownFieldData = null;
  }

  @Override
  public final MessageNode mergeFrom(ProtoReader protoReader)
      throws IOException {
    while (true) {
      int tag = protoReader.readTag();
      // Tags follow the protobuf rule of field number times eight plus wire type, so 10 is field 1
      // as a length-delimited string and 24 is field 3 as a varint.
      switch (tag) {
        case 0:
          return this;
        case 10:
          this.packageName = protoReader.readString();
          break;
        case 18:
          this.accountName = protoReader.readString();
          break;
        case 24:
          this.timestampMs = protoReader.readRawVarint64();
          break;
        case 34:
          this.sessionId = protoReader.readString();
          break;
        case 40:
          this.durationMs = protoReader.readRawVarint64();
          break;
        case 48:
          this.startMs = protoReader.readRawVarint64();
          break;
        case 58:
          // Field 7 is read only so that the reader moves past it; its value is not stored.
          protoReader.readString();
          break;
        case 66:
          this.deviceModel = protoReader.readString();
          break;
        case 74:
          this.osVersion = protoReader.readString();
          break;
        case 82:
          this.appVersion = protoReader.readString();
          break;
        case 90:
          this.locale = protoReader.readString();
          break;
        case 96:
          this.eventCount = protoReader.readRawVarint32();
          break;
        case 106:
          // Count the consecutive entries, then rewind to read them
          int startPosition = protoReader.position;
          protoReader.skipField(106);
          int arrayLength = 1;
          // Reading the tag that ends the run also consumes it, which does no harm because the
          // position is reset below and that tag is read again later.
          while (protoReader.readTag() == 106) {
            protoReader.skipField(106);
            arrayLength++;
          }
          if (startPosition > protoReader.position) {
            throw new IllegalArgumentException("Position " + startPosition + " is beyond current " + protoReader.position);
          }
          if (startPosition < 0) {
            throw new IllegalArgumentException("Bad position " + startPosition);
          }
          // Rewinds to the first entry. lastTagValue is set to 106 to match the tag already consumed
          // there.
          protoReader.position = startPosition;
          protoReader.lastTagValue = 106;
          // New entries go after the existing ones: with 2 entries already in details and a run of
          // 3, newArray has 5 slots and indices 2 to 4 are filled.
          int i = this.details == null ? 0 : this.details.length;
          ResourceEntry[] newArray = new ResourceEntry[i + arrayLength];
          if (i != 0) {
            System.arraycopy(this.details, 0, newArray, 0, i);
          }
          // Every entry but the last is followed by a readTag that consumes the next 106 tag; the
          // last one is not, so the outer loop's readTag sees whatever follows the run.
          for (; i < newArray.length - 1; ++i) {
            newArray[i] = new ResourceEntry();
            protoReader.readMessage(newArray[i]);
            protoReader.readTag();
          }
          newArray[i] = new ResourceEntry();
          protoReader.readMessage(newArray[i]);
          this.details = newArray;
          break;
        default:
          // A false result from parseUnknownField ends parsing, just as tag 0 does.
          if (parseUnknownField(protoReader, tag)) {
            break;
          }
          return this;
      }
    }
  }
}
