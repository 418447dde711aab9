package app.action;

/**
 * Stand-in for the context object that the copied library hands to each key (the copies in this
 * package come from a library that is not served, and nothing else in the tree uses them). The
 * copies read nothing from it.
 */
public class ActionContext {
}
