/*
 * Pairs an int type with a byte array, with equality and hash based on the array's contents rather
 * than its identity. The array is held by reference, so changing its bytes later changes what
 * equals and hashCode give.
 */
package app.flags;

import java.util.Arrays;

public final class KeyedBytes {
  public final int type;
  public final byte[] data;

  public KeyedBytes(int type, byte[] data) {
	    this.type = type;
	    this.data = data;
	  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof KeyedBytes)) {
      return false;
    }
    KeyedBytes other = (KeyedBytes) obj;
    return type == other.type && Arrays.equals(data, other.data);
  }

  @Override
  public final int hashCode() {
    // For type 0 and a null array the hash is 31 * 527 = 16337, since Arrays.hashCode(null) is 0.
    return 31 * (type + 527) + Arrays.hashCode(data);
  }
}
