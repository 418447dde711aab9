/*
 * Checks spans of a byte grid for cells equal to 1, and scores a grid by its long runs of equal
 * cells.
 */
package app.qrcode;

public final class MatrixUtil {

    private MatrixUtil() {
    }

    /**
     * Scans the half-open range [start, end), clamped to the row's bounds, and returns true when
     * no cell is 1; an empty span returns true.
     */
    public static boolean isRowClear(byte[] bitsRow, int start, int end) {
        int min = Math.max(start, 0);
        int max = Math.min(end, bitsRow.length);
        for (int x = min; x < max; x++) {
            if (bitsRow[x] == 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same check down one column over rows [start, end), clamped to the row count; column is not
     * clamped and must be valid in every scanned row.
     */
    public static boolean isColumnClear(byte[][] byteMatrix, int column, int start, int end) {
        int min = Math.max(start, 0);
        int max = Math.min(end, byteMatrix.length);
        for (int y = min; y < max; y++) {
            if (byteMatrix[y][column] == 1) {
                return false;
            }
        }
        return true;
    }

    // Sums the penalty for runs of five or more equal cells along each row or column.
    public static int getRunPenalty(BitMatrix bitMatrix, boolean horizontal) {
        int lineCount;
        int lineLength;
        int nextPenalty;
        int cell;
        int line = 0;
        if (horizontal) {
            lineCount = bitMatrix.height;
        } else {
            lineCount = bitMatrix.width;
        }
        if (horizontal) {
            lineLength = bitMatrix.width;
        } else {
            lineLength = bitMatrix.height;
        }
        byte[][] bits = bitMatrix.bits;
        int penalty = 0;
        while (line < lineCount) {
            int runLength = 0;
            // Starting at -1 means a line's first 0 or 1 cell always opens a new run.
            byte previous = -1;
            int pos = 0;
            while (pos < lineLength) {
                if (horizontal) {
                    cell = bits[line][pos];
                } else {
                    cell = bits[pos][line];
                }
                if (cell == previous) {
                    runLength++;
                } else {
                    // A run that just ended scores 3 for its first five cells plus 1 per extra
                    // cell, so a run of 7 adds 3 + 2 = 5 and a run of 4 adds nothing.
                    if (runLength >= 5) {
                        penalty += (runLength - 5) + 3;
                    }
                    previous = (byte) cell;
                    runLength = 1;
                }
                pos++;
            }
            // The run still open at the line's end is scored here, because the inner loop only
            // scores a run when a different cell ends it.
            if (runLength >= 5) {
                nextPenalty = (runLength - 5) + 3 + penalty;
            } else {
                nextPenalty = penalty;
            }
            line++;
            penalty = nextPenalty;
        }
        return penalty;
    }

}
