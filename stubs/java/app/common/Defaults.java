package app.common;

/**
 * Stand-in for the copied library's default settings (see app.action.ActionContext); the copies
 * only pass {@link #DEFAULT} on.
 */
public final class Defaults {

    /** The shared default settings. */
    public static final Defaults DEFAULT = new Defaults();

    private Defaults() {
    }
}
