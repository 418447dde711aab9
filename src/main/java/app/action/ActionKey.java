/*
 * An action identified by a group and an index. It never accepts any (i, j) pair and always
 * reports kind 6.
 */
package app.action;

public final class ActionKey extends ActionBase {

    public final int group;
    public final int index;

    @Override
    public final boolean accepts(int i, int j) {
        return false;
    }

    @Override
    public final String toString() {
        // Group 3 and index 7 print as action_3:7.
        return new StringBuilder("action_").append(this.group).append(":").append(this.index).toString();
    }

    public ActionKey(ActionContext actioncontext, int i, int j) {
        super(actioncontext);
        this.group = i;
        this.index = j;
    }

    @Override
    public final int getKind() {
        return 6;
    }
}
