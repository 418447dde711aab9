/*
 * Holds an injected ResourceLoader and has no further state or behavior.
 */
package app.presenter;

import app.base.BaseViewModel;
import app.data2.ResourceLoader;

import javax.inject.Inject;

public final class ProfileViewModel extends BaseViewModel {
    public ResourceLoader repository;

    @Inject
    public ProfileViewModel(ResourceLoader repository) {
        this.repository = repository;
    }
}
