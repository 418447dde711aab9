/*
 * Bindable state for the main view: the selected item and its title, visibility flags, date texts,
 * and a stream of detail image paths. CombinedResultConsumer and StatusConsumer write these
 * fields. observeItem starts validating the selected item. detailUrl remembers the last detail
 * image requested, so the same image is not loaded twice in a row.
 */
package app.presenter;

import app.base.BaseViewModel;
import app.data2.MenuRepository;
import app.data2.ProfileRepository;
import app.data2.ResourceLoader;
import app.database.InformationEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public final class MainViewModel extends BaseViewModel {

    public String userName;

    public boolean itemVisible;

    public String subtitle;

    public String description;

    /**
     * URL of the last detail load that was started. CombinedResultConsumer compares against it
     * before loading.
     */
    public String detailUrl;

    public boolean showSalesEndtime;

    /**
     * Must be set before observeItem is called, since that method validates this value.
     */
    public InformationEntity selectedItem;

    public boolean itemMissing;

    /**
     * toSerialized lets onNext come from any thread. As a PublishSubject it reaches only current
     * subscribers, so paths pushed before anyone subscribes are lost.
     */
    public final Subject<String> imagePaths = PublishSubject.<String>create().toSerialized();

    /**
     * Starts true, the same value that is restored whenever a selection is cleared.
     */
    public boolean visible = true;

    public MenuRepository menuRepository;

    public ResourceLoader fetcher;

    public ProfileRepository profileRepository;

    public final void observeItem() {
        // Validation runs on a new thread, and its Boolean arrives on the main thread at
        // StatusConsumer type 1, which stores the negation in itemMissing.
        this.disposables.add(this.menuRepository.menuStore.validateAddress(this.selectedItem).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new StatusConsumer(this, 1)));
    }

    @Inject
    public MainViewModel(MenuRepository menuRepository, ProfileRepository profileRepository, ResourceLoader fetcher) {
        this.menuRepository = menuRepository;
        this.fetcher = fetcher;
        this.profileRepository = profileRepository;
    }

    public final void setUserName(String value) {
        this.userName = value;
        notifyPropertyChanged(70);
    }

    public final void setSubtitle(String value) {
        this.subtitle = value;
        notifyPropertyChanged(129);
    }

    public final void setDescription(String value) {
        this.description = value;
        notifyPropertyChanged(38);
    }

    public final void setVisible(boolean value) {
        this.visible = value;
        notifyPropertyChanged(68);
    }
}
