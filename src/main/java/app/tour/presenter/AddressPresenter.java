/*
 * Holds an injected settings repository and resource loader, and registers both with the inherited
 * disposables so they are released along with this view model.
 */
package app.tour.presenter;

import app.data2.ResourceLoader;
import app.data2.SettingsRepository;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class AddressPresenter extends BaseViewModel {

    public ResourceLoader session;
    public SettingsRepository addressSource;

    @Inject
    public AddressPresenter(SettingsRepository source, ResourceLoader session) {
        this.addressSource = source;
        this.session = session;
        this.disposables.add(source);
        this.disposables.add(session);
    }
}
