/*
 * An injectable view model with no state or behaviour beyond its base class.
 */
package app.tour.presenter;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class LaunchPresenter extends BaseViewModel {

    @Inject
    public LaunchPresenter() {
    }

}
