package app.tour.presenter;

import app.data2.FavoriteRepository;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class LanguagePresenter extends BaseViewModel {

    public FavoriteRepository configSource;

    @Inject
    public LanguagePresenter(FavoriteRepository source) {
        // configSource is kept as a field but not added to disposables.
        this.configSource = source;
    }
}
