package app.tour.presenter;

import app.data2.FavoriteRepository;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class ThemePresenter extends BaseViewModel {

    public FavoriteRepository configSource;

    @Inject
    public ThemePresenter(FavoriteRepository source) {
        // configSource is stored but never added to disposables.
        this.configSource = source;
    }
}
