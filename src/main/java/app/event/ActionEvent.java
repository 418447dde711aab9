package app.event;

/**
 * A button of a toolbar or menu was pressed.
 */
public final class ActionEvent {
    /**
     * Which button: the number its binding posts.
     */
    public final int type;

    /**
     * Makes the event for the given button number.
     */
    public ActionEvent(int type) {
        this.type = type;
    }
}
