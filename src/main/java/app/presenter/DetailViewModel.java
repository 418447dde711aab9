/*
 * Bindable state for a detail view: title, image bitmap, visibility flags and two date texts, all
 * filled in by ResultHandler. Each setter pairs its write with notifyPropertyChanged. Fields
 * without a setter are written directly, and the caller sends the notification.
 */
package app.presenter;

import android.graphics.Bitmap;

import app.base.BaseViewModel;
import app.data2.ProfileRepository;
import app.data2.ResourceLoader;

import javax.inject.Inject;

public final class DetailViewModel extends BaseViewModel {

    public Bitmap bitmap;

    public String title;

    public boolean itemVisible;

    public String sessionToken;

    public String message;

    public boolean showSalesEndtime;

    public ProfileRepository profileRepository;

    public ResourceLoader resourceLoader;

    @Inject
    public DetailViewModel(ProfileRepository profileRepository, ResourceLoader resourceLoader) {
        this.profileRepository = profileRepository;
        this.resourceLoader = resourceLoader;
        // Both collaborators go into the inherited disposables container, next to the
        // subscriptions ResultHandler adds to it.
        this.disposables.add(profileRepository);
        this.disposables.add(resourceLoader);
    }

    public final void setMessage(String value) {
        this.message = value;
        notifyPropertyChanged(38);
    }

    public final void setSessionToken(String value) {
        this.sessionToken = value;
        notifyPropertyChanged(129);
    }
}
