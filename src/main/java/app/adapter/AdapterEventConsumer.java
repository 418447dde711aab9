package app.adapter;

import app.event.SectionEvent;
import app.viewmodel.PageViewModel;
import app.viewmodel.ThumbnailViewModel;

import io.reactivex.functions.Consumer;

/**
 * Turns the row events of CategoryAdapter into SectionEvents on the adapter's bus, which the goods
 * list screen reads. The kind says which stream it listens to: 0 a row's image or venue request
 * (ThumbnailViewModel.ContentItem), 1 a row's count change (ThumbnailViewModel.PageEvent), 2 a
 * child row's count change (PageViewModel.PageChange), 3 a child row's image request
 * (PageViewModel.ItemList) and 4 a child row's venue request (the goods id).
 */
public final class AdapterEventConsumer implements Consumer {
    /** The stream this consumer listens to, 0 to 4. */
    public final int kind;
    /** The adapter whose bus gets the events. */
    public final CategoryAdapter adapter;

    /**
     * @param adapter the adapter whose bus gets the events
     * @param kind    the stream listened to, 0 to 4
     */
    public AdapterEventConsumer(CategoryAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    /**
     * Posts the SectionEvent for the value: type 1 opens the images, 2 the venue of the goods id,
     * 3 sets the goods' count.
     */
    @Override
    public final void accept(Object obj) {
        SectionEvent event;
        switch (this.kind) {
            case 0: {
                ThumbnailViewModel.ContentItem content = (ThumbnailViewModel.ContentItem) obj;
                // A list asks for the image dialog, a text (the goods id) for the venue.
                event = content.isList
                        ? new SectionEvent(1, content.items, null, 0)
                        : new SectionEvent(2, null, content.text, 0);
                break;
            }
            case 1: {
                ThumbnailViewModel.PageEvent change = (ThumbnailViewModel.PageEvent) obj;
                event = new SectionEvent(3, null, change.text, change.index);
                break;
            }
            case 2: {
                PageViewModel.PageChange change = (PageViewModel.PageChange) obj;
                event = new SectionEvent(3, null, change.text, change.index);
                break;
            }
            case 3:
                event = new SectionEvent(1, ((PageViewModel.ItemList) obj).items, null, 0);
                break;
            default:
                event = new SectionEvent(2, null, (String) obj, 0);
                break;
        }
        this.adapter.compositeDisposable.post(event);
    }
}
