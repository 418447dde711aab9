/*
 * Holds a payment injector and a preference store, with a reviewed flag whose setter refreshes
 * several bound properties; enabled starts true and has no setter.
 */
package app.tour.presenter;

import app.data2.PaymentInjector;

import javax.inject.Inject;

import app.prefs.PreferenceStore;

import app.base.BaseViewModel;

public final class QrCodePresenter extends BaseViewModel {

    public boolean reviewed;
    public boolean enabled = true;

    public PreferenceStore prefs;
    public PaymentInjector qrSource;

    @Inject
    public QrCodePresenter(PaymentInjector qrSource, PreferenceStore prefs) {
        this.qrSource = qrSource;
        this.prefs = prefs;
        this.disposables.add(qrSource);
    }

    /**
     * Changing reviewed raises change notifications for four property ids, so each binding that
     * depends on it reads the value again; dropping one would leave that binding showing the old
     * state.
     */
    public final void setReviewed(boolean reviewed) {
        this.reviewed = reviewed;
        notifyPropertyChanged(117);
        notifyPropertyChanged(116);
        notifyPropertyChanged(127);
        notifyPropertyChanged(93);
    }
}
