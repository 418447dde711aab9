/*
 * Holds one page view's state, emitting page moves and list updates through RxJava subjects and
 * raising databinding notifications for bound views. The current page lives in pageIndex, is
 * mirrored into state.currentPage and is bounded by state.pageCount; dispose needs subscription to
 * be set first.
 */
package app.viewmodel;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;

import app.base.BaseViewModel;
import app.config.DisplayUtils;

public final class PageViewModel extends BaseViewModel {
    
    public final boolean isReady() {
        // Reports the state's isFavorite flag; unboxing throws if that flag is null.
        return this.state.isFavorite.booleanValue();
    }
    public final boolean hasFirstContent() {
        ViewState viewState = this.state;
        // True only when the state and its list exist, the list is non-empty and its first section
        // has a non-empty title.
        return (viewState == null || this.state.items == null || this.state.items.size() <= 0 || this.state.items.get(0).title == null || this.state.items.get(0).title.isEmpty()) ? false : true;
    }
    public final void movePage(int delta) {
        int page = this.pageIndex + delta;
        // Both ends are inclusive: with pageIndex 2 and pageCount 3, delta 1 moves to 3, while
        // delta 2 gives 4 and leaves everything unchanged.
        if (page >= 0 && page <= this.state.pageCount) {
            this.pageIndex = page;
            this.state.currentPage = this.pageIndex;
            this.pageChanges.onNext(new PageChange(this.pageIndex, this.state.bookTitle));
            notifyPropertyChanged(34);
        }
    }
    public final Boolean hasTitle() {
        return Boolean.valueOf(!DisplayUtils.isNullOrEmpty(this.state.label));
    }
    public final boolean canPage() {
        // Needs both the state's isFirstPage flag and active to be true.
        return this.state.isFirstPage.booleanValue() && this.active;
    }
    public final boolean isEvenCount() {
        return this.count % 2 == 0;
    }
    @Override
    public final void dispose() {
        this.subscription.dispose();
        super.dispose();
    }

    public final class ItemList {
        public ArrayList<Section> items;

        public ItemList(ArrayList<Section> items) {
            this.items = items;
        }
    }

    public final class PageChange {
        public int index;
        public String text;

        public PageChange(int index, String text) {
            this.index = index;
            this.text = text;
        }
    }
    public androidx.databinding.ObservableField<String> textObservable = new androidx.databinding.ObservableField<>();
    public ViewState state = new ViewState();
    public boolean active;
    public Disposable subscription;
    public int pageIndex = 0;
    public int count = 0;

    public Subject<ItemList> stateChanges = BehaviorSubject.<ItemList>create().toSerialized();
    /**
     * A behavior subject, so a new subscriber first receives the latest page change.
     */
    public Subject<PageChange> pageChanges = BehaviorSubject.<PageChange>create().toSerialized();
    /**
     * A publish subject, so a message reaches only the subscribers present when it is sent.
     */
    public final Subject<String> messageSubject = PublishSubject.<String>create().toSerialized();
}
