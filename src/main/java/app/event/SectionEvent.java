package app.event;

import java.util.ArrayList;

import app.viewmodel.Section;

/**
 * An action on one goods item of the goods list: show its images, show its venue, or change
 * its count.
 */
public final class SectionEvent {
    /**
     * What is asked: 0 the image dialog, 1 the venue address, other values a count change.
     */
    public final int type;
    /**
     * The item's image sections, for the image dialog.
     */
    public final ArrayList<Section> sections;
    /**
     * The goods id of the item.
     */
    public final String goodsId;
    /**
     * The new count, for a count change.
     */
    public final int position;

    /**
     * Makes the event from its kind, the item's images, its goods id and count.
     */
    public SectionEvent(int type, ArrayList<Section> sections, String goodsId, int position) {
        this.type = type;
        this.sections = sections;
        this.goodsId = goodsId;
        this.position = position;
    }
}
