package app.tour.presenter;

import app.data2.SiteRepository;

import javax.inject.Inject;

import app.prefs.PreferenceStore;

import app.base.BaseViewModel;

public final class OrderPresenter extends BaseViewModel {

    public PreferenceStore prefs;

    public SiteRepository tourSource;

    @Inject
    public OrderPresenter(SiteRepository tourSource, PreferenceStore prefs) {
        this.tourSource = tourSource;
        this.prefs = prefs;
        // Only tourSource is registered with the inherited disposables; prefs is held as a
        // plain field.
        this.disposables.add(tourSource);
    }

}
