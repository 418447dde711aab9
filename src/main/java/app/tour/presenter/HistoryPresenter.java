/*
 * Holds a cart repository as its history source plus a preference store; only the repository is
 * registered with the inherited disposables.
 */
package app.tour.presenter;

import app.data2.CartRepository;

import javax.inject.Inject;

import app.prefs.PreferenceStore;

import app.base.BaseViewModel;

public final class HistoryPresenter extends BaseViewModel {

    public PreferenceStore prefs;
    public CartRepository historySource;

    @Inject
    public HistoryPresenter(CartRepository source, PreferenceStore prefs) {
        this.historySource = source;
        this.prefs = prefs;
        this.disposables.add(source);
    }
}
