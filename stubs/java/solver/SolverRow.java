package solver;

/**
 * Stand-in for the ConstraintLayout solver's row class (the solver is not a served library): a
 * row that defines {@link #variable} by the coefficients in {@link #rowVariables}.
 */
public class SolverRow {

    /** The variable this row defines; null while the row defines none. */
    public Variable variable;

    /** The row's coefficients. */
    public RowVariables rowVariables;

    /**
     * The coefficients of a row, keyed by variable.
     */
    public interface RowVariables {

        /** Number of stored coefficients. */
        int getCurrentSize();

        /** Variable at a list position, or null past the end. */
        Variable getVariableAt(int index);

        /** Coefficient at a list position, or 0 past the end. */
        float getValueAt(int index);

        /** Removes every coefficient. */
        void clear();

        /** Sets a coefficient; 0 removes the variable. */
        void putValue(Variable variable, float value);

        /** Adds to a coefficient, inserting the variable if absent. */
        void add(Variable variable, float value, boolean removeFromDefinition);

        /** Replaces the variable that {@code definition} defines by that row's terms. */
        float updateFromRow(SolverRow definition, boolean removeFromDefinition);

        /** Coefficient of a variable, 0 if absent. */
        float valueOf(Variable variable);

        /** Flips the sign of every coefficient. */
        void negate();

        /** Removes a variable and returns its coefficient. */
        float removeVariable(Variable variable, boolean removeFromDefinition);

        /** Divides every coefficient. */
        void divideBy(float value);

        /** Whether the variable has a coefficient. */
        boolean hasVariable(Variable variable);
    }
}
