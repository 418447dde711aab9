/*
 * Keeps one injected profile repository in a public field and ties its release to this view
 * model's lifetime.
 */
package app.tour.presenter;

import app.data2.ProfileRepository;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class SessionPresenter extends BaseViewModel {

    public ProfileRepository profileSource;

    @Inject
    public SessionPresenter(ProfileRepository source) {
        this.profileSource = source;
        // Registers the source with the inherited disposables.
        this.disposables.add(source);
    }
}
