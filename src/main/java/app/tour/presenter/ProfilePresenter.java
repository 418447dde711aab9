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
        // Both sources are registered, source before session.
        this.repositories.add(source);
        this.repositories.add(session);
    }

    /**
     * Returns the api's Single unchanged.
     */
    public final Single<ProductGroupResult> loadSummary() {
        return this.profileSource.api.loadSummary();
    }
}
