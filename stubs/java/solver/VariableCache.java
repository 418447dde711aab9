package solver;

/**
 * Stand-in for the ConstraintLayout solver's cache (the solver is not a served library): the
 * variables indexed by id.
 */
public class VariableCache {

    /** Variables by id; rows look their entries up here. */
    public Variable[] indexedVariables = new Variable[32];
}
