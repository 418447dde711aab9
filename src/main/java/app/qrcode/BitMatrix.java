/*
 * Stores a grid of byte cells addressed by x and y, and can dump the grid as text for inspection.
 */
package app.qrcode;

public final class BitMatrix {
    /**
     * Rows come first, as bits[y][x], so each inner array is one row of width cells; a new matrix
     * holds 0 everywhere because Java zero-fills byte arrays.
     */
    public final byte[][] bits;
    public final int width;
    public final int height;
    public BitMatrix(int width, int height) {
        this.bits = new byte[height][width];
        this.width = width;
        this.height = height;
    }
    public final byte get(int x, int y) {
        return this.bits[y][x];
    }

    public final void set(int x, int y, int value) {
        this.bits[y][x] = (byte) value;
    }
    public final void setBoolean(int x, int y, boolean value) {
        this.bits[y][x] = (byte) (value ? 1 : 0);
    }
    @Override
    public final String toString() {
        int heightVal = this.height;

        StringBuilder sb = new StringBuilder(2 * this.width * heightVal + 2);
        for (int y = 0; y < heightVal; y++) {
            byte[] bitsRow = this.bits[y];
            int widthVal = this.width;
            for (int x = 0; x < widthVal; x++) {
                // Each cell becomes two characters: 0 and 1 print with a leading space, and any
                // other stored value, such as -1, prints as two spaces.
                switch (bitsRow[x]) {
                    case 0:
                        sb.append(" 0");
                        break;
                    case 1:
                        sb.append(" 1");
                        break;
                    default:
                        sb.append("  ");
                        break;
                }
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
