/*
 * Couples a Boolean flag with a list of named items; the flag is boxed, so it can also be null.
 */
package app.data;

import java.util.List;

import app.database.NamedItem;

public final class FlagList {

    public Boolean flag;
    public List<NamedItem> entries;

    public FlagList(Boolean flag, List<NamedItem> entries) {
        this.flag = flag;
        this.entries = entries;
    }

}
