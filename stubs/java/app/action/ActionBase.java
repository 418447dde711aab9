package app.action;

/**
 * Stand-in for the base class of the copied library's keys (see ActionContext): a key bound to
 * the context it was made for.
 */
public abstract class ActionBase {

    /** The context this key belongs to. */
    public final ActionContext context;

    /** Binds the key to its context. */
    protected ActionBase(ActionContext context) {
        this.context = context;
    }

    /** Whether this key accepts the given pair. */
    public abstract boolean accepts(int i, int j);

    /** The kind of key, one number per subclass. */
    public abstract int getKind();
}
