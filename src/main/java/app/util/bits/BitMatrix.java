/*
 * Fixed-size grid of bits stored row by row, with each row padded to rowSize 32-bit words. Bit (x,
 * y) sits in word y * rowSize + x / 32 at position x % 32. Width 40 gives rowSize 2, so a height
 * of 3 needs 6 words.
 */
package app.util.bits;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {
  public final int width;
  public final int height;
  public final int rowSize;
  public final int[] matrixBits;

  public BitMatrix(int width, int height) {
    if ((width <= 0) || (height <= 0))
      throw new IllegalArgumentException("Both dimensions must be greater than 0");
    this.width = width;
    this.height = height;
    this.rowSize = ((width + 31) / 32);
    this.matrixBits = new int[this.rowSize * height];
  }

  /**
   * Takes the values as given, with no dimension check, and uses the passed array as its storage.
   */
  public BitMatrix(int width, int height, int rowSize, int[] matrixBits) {
    this.width = width;
    this.height = height;
    this.rowSize = rowSize;
    this.matrixBits = matrixBits;
  }

  public final boolean get(int x, int y) {
    int i = 31;
    int j = x / 32 + y * this.rowSize;
    int k = this.matrixBits[j];
    int l = x & i;
    // Shifting right by x % 32 and then left by 31 keeps only the wanted bit. For x = 33, y = 1
    // and rowSize 2, the word index is 3 and the bit position is 1.
    if (k >>> l << i != 0) {
      return true;
    }
    return false;
  }


  @Override
  public final Object clone()
      throws CloneNotSupportedException {
    return new BitMatrix(this.width, this.height, this.rowSize, (int[])this.matrixBits.clone());
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof BitMatrix)) {
      return false;
    }
    BitMatrix otherMatrix = (BitMatrix)other;
    return (this.width == otherMatrix.width) && (this.height == otherMatrix.height) && (this.rowSize == otherMatrix.rowSize) && (Arrays.equals(this.matrixBits, otherMatrix.matrixBits));
  }

  @Override
  public final int hashCode() {
    return 31 * (31 * (31 * (31 * this.width + this.width) + this.height) + this.rowSize) + Arrays.hashCode(this.matrixBits);
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder(this.height * (1 + this.width));
    for (int i = 0; i < this.height; i++) {
      for (int j = 0; j < this.width; j++) {
        // Each cell prints as "X " when set or two spaces when clear, with one line per row.
        builder.append(get(j, i) ? "X " : "  ");
      }
      builder.append("\n");
    }
    return builder.toString();
  }
}
