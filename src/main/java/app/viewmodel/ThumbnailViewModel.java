/*
 * Holds a thumbnail page's state, emitting page moves and content updates through RxJava subjects
 * and raising databinding notifications for changed properties. Paging follows the bounds of its
 * ViewState: pageIndex may range from 0 to state.pageCount inclusive. A static helper loads an
 * image address into an ImageView through Glide.
 */
package app.viewmodel;

import android.widget.ImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;

import jp.pritedor.tour.GoodsApplication;

import com.bumptech.glide.Glide;
import app.base.BaseViewModel;

public final class ThumbnailViewModel extends BaseViewModel {
    public final class ContentItem {
        public ArrayList<Section> items;
        public boolean isList;
        public String text;

        /**
         * Text form: isList is false and items stays null.
         */
        public ContentItem(String text) {
            this.text = text;
            this.isList = false;
        }

        /**
         * List form: isList is true and text is the empty string rather than null.
         */
        public ContentItem(ArrayList<Section> items) {
            this.items = items;
            this.isList = true;
            this.text = "";
        }
    }

    public final class PageEvent {
        public int index;
        public String text;

        public PageEvent(int index, String text) {
            this.index = index;
            this.text = text;
        }
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        this.notifyPropertyChanged(23);
    }

    public final void movePage(int delta) {
        int page = this.pageIndex + delta;
        ViewState state = this.state;
        // With pageIndex 0 and pageCount 0, only delta 0 passes this check, so a state with no
        // pages cannot move.
        if (page <= state.pageCount && page >= 0) {
            this.pageIndex = page;
            state.currentPage = this.pageIndex;
            this.pageChanges.onNext(new PageEvent(this.pageIndex, state.bookTitle));
            this.notifyPropertyChanged(34);
        }
    }

    @Override
    public final void dispose() {
        // subscription must be assigned before dispose is called, or this throws a
        // NullPointerException.
        this.subscription.dispose();
        super.dispose();
    }

    @Override
    public final void addOnPropertyChangedCallback(androidx.databinding.Observable.OnPropertyChangedCallback callback) {
        super.addOnPropertyChangedCallback(callback);
    }

    public int pageIndex = 0;
    public boolean visible = false;
    public boolean enabled = true;
    public boolean ready;
    public boolean playing = false;

    public Disposable subscription;
    public ViewState state = new ViewState();

    public Subject<PageEvent> pageChanges = BehaviorSubject.<PageEvent>create().toSerialized();
    /**
     * These behavior subjects give a new subscriber the most recent page event or content item
     * first.
     */
    public Subject<ContentItem> stateChanges = BehaviorSubject.<ContentItem>create().toSerialized();
    public androidx.databinding.ObservableField<String> textObservable = new androidx.databinding.ObservableField<>();


    // Loads the image at the given address into the view, picking the scaling from the view's scale type.
    public static void loadImage(ImageView imageView, String url) {
        // Nothing happens when either argument is null; the application context ties the request
        // to the app's lifetime rather than to one screen.
        if (imageView != null && url != null) {
            // The scaling follows the view's scale type, as Glide's into(ImageView) picks it.
            Glide.with(GoodsApplication.instance.getApplicationContext()).load(url).into(imageView);
        }
    }
}
