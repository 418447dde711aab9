package app.action;

import app.common.Defaults;

/**
 * Stand-in for the base class of the copied library's key sets (see ActionContext): a set with
 * one entry, which subclasses assign.
 */
public abstract class ActionSetBase {

    /** The set's entry; null until a subclass assigns one. */
    public ActionSetBaseEntry entry;

    /**
     * An entry built from a set of defaults.
     */
    public static class ActionSetBaseEntry {

        /** The defaults this entry was built from. */
        public final Defaults defaults;

        /** Builds an entry from the given defaults. */
        public ActionSetBaseEntry(Defaults defaults) {
            this.defaults = defaults;
        }
    }
}
