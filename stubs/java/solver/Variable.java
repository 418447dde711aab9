package solver;

import java.util.Arrays;

/**
 * Stand-in for the ConstraintLayout solver's variable class (the solver is not a served
 * library): an id, the number of rows that use it, and those rows.
 */
public class Variable {

    /** Index in the cache's indexed variables; -1 until registered. */
    public int id = -1;

    /** Number of row entries that hold this variable. */
    public int usageCount = 0;

    /** Rows this variable appears in; the first {@link #rowCount} slots are used. */
    public SolverRow[] rows = new SolverRow[16];

    /** Number of used slots in {@link #rows}. */
    public int rowCount = 0;

    /** Records that {@code row} uses this variable; a row already recorded is not added again. */
    public final void addToRow(SolverRow row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                return;
            }
        }
        if (rowCount >= rows.length) {
            rows = Arrays.copyOf(rows, rows.length * 2);
        }
        rows[rowCount++] = row;
    }

    /** Forgets {@code row}, keeping the other rows in order. */
    public final void removeFromRow(SolverRow row) {
        for (int i = 0; i < rowCount; i++) {
            if (rows[i] == row) {
                System.arraycopy(rows, i + 1, rows, i, rowCount - i - 1);
                rows[--rowCount] = null;
                return;
            }
        }
    }
}
