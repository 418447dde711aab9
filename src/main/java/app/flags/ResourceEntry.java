/*
 * Message with one string value under tag 10, which also holds the static shared empty array that
 * ClientEvent uses as its default details. mergeFrom reads tags until tag 0 or an unknown field
 * that parseUnknownField does not accept.
 */
package app.flags;

import java.io.IOException;

public final class ResourceEntry extends MessageBase<ResourceEntry> {
  public static volatile ResourceEntry[] cachedEntries;
  public String value;

  public ResourceEntry() {
    this.value = "";
    this.unknownFieldData = null;
  }

  @Override
  public final MessageNode mergeFrom(ProtoReader paramProtoReader)
      throws IOException {
    while (true) {
      int tag = paramProtoReader.readTag();
      if (tag == 0) {
        return this;
      }
      if (tag == 10) {
        value = paramProtoReader.readString();
        continue;
      }
      if (!parseUnknownField(paramProtoReader, tag)) {
        return this;
      }
    }
  }
}
