package app.event;

/**
 * Tells a screen that its view model finished loading, so the progress dialog can close.
 */
public final class StateEvent {
}
