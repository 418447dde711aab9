package events;

/**
 * Tells the QR screen that the user answered a consent prompt.
 */
public final class ConsentEvent {
}
