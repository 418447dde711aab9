package app.tour.presenter;

import app.data2.MenuRepository;
import app.data2.ResourceLoader;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class ShopPresenter extends BaseViewModel {
    public ResourceLoader session;
    public MenuRepository shopSource;

    @Inject
    public ShopPresenter(MenuRepository shopSource, ResourceLoader session) {
        this.session = session;
        this.shopSource = shopSource;
        // Only shopSource is registered; session is stored but not added to disposables.
        this.disposables.add(shopSource);
    }
}
