package app.event;

/**
 * Tells a screen that its content is to be loaded again.
 */
public final class ReloadEvent {
}
