package event;

/**
 * Tells the goods list and QR screens that the stored goods changed.
 */
public final class GoodsUpdatedEvent {
}
