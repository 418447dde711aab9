/*
 * Growable sequence of bits packed into 32-bit words, where bit n sits in word n / 32 at position
 * n % 32 and size counts the appended bits. Appends grow the word array through ensureCapacity,
 * and reads index it directly.
 */
package app.util.bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {

  public int[] bits;
  public int size;

  public BitArray() {
    this.size = 0;
    this.bits = new int[1];
  }

  public BitArray(int[] bits, int size) {
    this.bits = bits;
    this.size = size;
  }

  public final void ensureCapacity(int requiredSize) {
    // Grows only when the needed bits exceed the word count times 32, and then to exactly enough
    // words. A size of 32 held in one word and asking for 33 gets (33 + 31) / 32 = 2 words.
    if (requiredSize > this.bits.length << 5) {
      int[] newBits = new int[(requiredSize + 31) / 32];
      System.arraycopy(this.bits, 0, newBits, 0, this.bits.length);
      this.bits = newBits;
    }
  }
    public final void appendBit(boolean bit) {
        ensureCapacity(1 + this.size);
        if (bit) {
            int i = this.bits[this.size / 32];
            this.bits[this.size / 32] = (i | 1 << (0x1F & this.size));
        }
        this.size = (1 + this.size);
    }

    public final void appendBitArray(BitArray otherArray) {
        int otherSize = otherArray.size;
        ensureCapacity(this.size + otherSize);
        for (int i = 0; i < otherSize; i ++) {
            appendBit(otherArray.getBit(i));
        }
    }

  /**
   * Appends the low numBits of value, most significant first, so value 5 with numBits 3 appends
   * true, false, true. Zero bits appends nothing, and counts outside 0 to 32 throw.
   */
  public final void appendBits(int value, int numBits) {
    if ((numBits < 0) || (numBits > 32)) {
      throw new IllegalArgumentException("Num bits must be between 0 and 32");
    }
    ensureCapacity(numBits + this.size);
    for (int i = numBits; i > 0; i--) {
      boolean bit;
      if (1 == (1 & value >> i - 1)) {
        bit = true;
      } else {
        bit = false;
      }
      appendBit(bit);
    }
  }

  @Override
  public final Object clone()
      throws CloneNotSupportedException {
    // The word array is copied, so the clone and the original change independently.
    return new BitArray((int[])this.bits.clone(), this.size);
  }

  /**
   * There is no check against size. Indexes past size but inside the words read whatever the word
   * holds, and indexes beyond the array throw ArrayIndexOutOfBoundsException.
   */
  public final boolean getBit(int index) {
    if ((1 << (index & 0x1F) & this.bits[(index / 32)]) != 0) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof BitArray)) {
      return false;
    }
    BitArray otherArray = (BitArray)other;
    return (this.size == otherArray.size) && (Arrays.equals(this.bits, otherArray.bits));
  }

  /**
   * Rounds up to whole bytes, so 9 bits gives 2.
   */
  public final int getSizeInBytes() {
    return (7 + this.size) / 8;
  }

  @Override
  public final int hashCode() {
    return 31 * this.size + Arrays.hashCode(this.bits);
  }

  @Override
  public final String toString() {
    // A space precedes every group of eight, so 10 bits print as a space, eight marks, a space and
    // two marks.
    StringBuilder builder = new StringBuilder(1 + this.size + this.size / 8);
    for (int i = 0; i < this.size; i++) {
      if ((i & 0x7) == 0) {
        builder.append(' ');
      }
      builder.append(getBit(i) ? 'X' : '.');
    }
    return builder.toString();
  }
}
