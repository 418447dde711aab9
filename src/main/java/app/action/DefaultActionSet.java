/*
 * An action set whose entry is built from Defaults.DEFAULT when the set is constructed.
 */
package app.action;

import app.common.Defaults;

public final class DefaultActionSet extends ActionSetBase {

    public static final class DefaultActionSetEntry extends ActionSetBase.ActionSetBaseEntry {
        public DefaultActionSetEntry() {
            super(Defaults.DEFAULT);
        }
    }

    public DefaultActionSet() {
        super();
        // This runs after super(), so once the constructor returns the entry is a
        // DefaultActionSetEntry.
        this.entry = new DefaultActionSetEntry();
    }
}
