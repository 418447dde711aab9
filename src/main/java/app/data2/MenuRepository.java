/*
 * Wraps the menu repository, profile service and goods repository, exposing one query that reads
 * membership data from the profile service. Unlike its siblings, the constructor registers nothing
 * with disposables.
 */
package app.data2;

import app.data.SelectionState;
import app.data3.GoodsRepository2;
import app.data3.ProfileService;

import io.reactivex.Single;

import javax.inject.Inject;

public final class MenuRepository extends DisposableHolder {
    public GoodsRepository2 dep;
    public ProfileService menuStore;
    public app.data3.MenuRepository primaryStore;

    @Inject
    public MenuRepository(app.data3.MenuRepository menuRepository, ProfileService profileService, GoodsRepository2 goodsRepository2) {
        this.primaryStore = menuRepository;
        this.menuStore = profileService;
        this.dep = goodsRepository2;
    }

    /**
     * Returns the profile service's membership Single unchanged; the menu repository field is not
     * consulted.
     */
    public final Single<SelectionState> loadMenu() {
        return this.menuStore.getMembership();
    }
}
