/*
 * Holds a profile repository and a resource loader, both registered with disposables, and exposes
 * loadSummary, which reads the reservation summary from the repository's inner repo.
 */
package app.tour.presenter;

import app.data.ProductGroupResult;
import app.data2.ProfileRepository;
import app.data2.ResourceLoader;

import io.reactivex.Single;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class ProfilePresenter extends BaseViewModel {

    public ResourceLoader session;
    public ProfileRepository profileSource;

    @Inject
    public ProfilePresenter(ProfileRepository source, ResourceLoader session) {
        this.profileSource = source;
        this.session = session;
        this.disposables.add(source);
        this.disposables.add(session);
    }

    /**
     * Returns the repository's Single unchanged.
     */
    public final Single<ProductGroupResult> loadSummary() {
        return this.profileSource.repo.getReservationSummary();
    }
}
