/*
 * Holds the state of a detail screen that data binding reads: text, dates, an image, per-item time
 * ranges and loading flags. Each setter stores its value and then calls notifyPropertyChanged with
 * a fixed id so bound views refresh. LoadSubscriber and InfoConsumer fill most public fields
 * directly, and they share a LoadState to join two loads into one result.
 */
package app.presenter;

import android.graphics.Bitmap;

import app.base.BaseViewModel;
import app.data.ItemBundle;
import app.database.InformationEntity;
import app.data2.MenuRepository;
import app.data2.ProfileRepository;
import app.data2.ResourceLoader;

import io.reactivex.Single;

import javax.inject.Inject;

public final class DetailViewModel2 extends BaseViewModel {
    public String previousCode;
    public String code;
    public String dateText;
    public Bitmap bitmap;
    public InformationEntity cover;
    public String label;
    public String name;
    /**
     * Largest createdAt among the bundle's items as set by InfoConsumer, or -1 when the item list
     * is empty.
     */
    public long maxIndex;

    /**
     * starts and ends are parallel arrays with one slot per bundle item, and both are replaced
     * together on each enabled bundle load.
     */
    public long[] starts = new long[0];
    public long[] ends = new long[0];

    public boolean flagged;
    public boolean busy;
    public boolean looping = true;

    public ResourceLoader repository;
    public ProfileRepository store;
    public MenuRepository fetcher;

    @Inject
    public DetailViewModel2(MenuRepository fetcher, ResourceLoader repository, ProfileRepository store) {
        this.fetcher = fetcher;
        this.repository = repository;
        this.store = store;
        disposables.add(fetcher);
        disposables.add(repository);
        disposables.add(store);
    }

    public final void setName(String text) {
        name = text;
        notifyPropertyChanged(70);
    }

    public final void setFlagged(boolean state) {
        flagged = state;
        notifyPropertyChanged(120);
    }

    public final Single<ItemBundle> observeState() {
        return fetcher.primaryStore.getAppConfig();
    }

    public final void setLabel(String text) {
        label = text;
        notifyPropertyChanged(39);
    }

    public final void setLooping(boolean state) {
        looping = state;
        notifyPropertyChanged(68);
    }

    // Tracks the two loads combined by LoadSubscriber.
    public static final class LoadState {
        public boolean menuLoaded = false;
        public boolean bundleLoaded = false;
        public boolean menuSelected = false;
        public boolean bundleEnabled = false;
    }
}
