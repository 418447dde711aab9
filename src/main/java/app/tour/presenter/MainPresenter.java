/*
 * Maps presenter calls onto differently named methods of the injected CartStore's inner cartStore:
 * isSyncEnabled returns isReserved, loadProfile returns submitCheckout and search returns
 * applyDiscount.
 */
package app.tour.presenter;

import app.config.PageType;
import app.config.ResultType;
import app.data2.CartStore;
import app.model.CardInfo;

import io.reactivex.Single;

import javax.inject.Inject;

import app.base.BaseViewModel;

/**
 * Each call forwards straight to repository.cartStore with no caching or transformation here. The
 * repository is not added to disposables.
 */
public final class MainPresenter extends BaseViewModel {

    public CartStore repository;

    @Inject
    public MainPresenter(CartStore repository) {
        this.repository = repository;
    }

    public final Single<Boolean> isSyncEnabled() {
        return this.repository.cartStore.isReserved();
    }

    /**
     * Writes through with no return value, so a caller cannot tell from here whether the store
     * accepted the count.
     */
    public final void setRegistrationFailureTimes(int times) {
        this.repository.cartStore.setRegistrationFailureTimes(times);
    }

    public final Single<ResultType> loadProfile() {
        return this.repository.cartStore.submitCheckout();
    }

    /**
     * pageType is passed unchanged to applyDiscount; any null handling is up to the store.
     */
    public final Single<CardInfo.CardSnapshot> search(PageType pageType) {
        return this.repository.cartStore.applyDiscount(pageType);
    }
}
