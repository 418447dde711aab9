/*
 * Holds the account status checker and goods repository for site work, registering both with the
 * inherited disposables collection.
 */
package app.data2;

import app.data3.AccountStatusChecker;
import app.data3.GoodsRepository2;

import javax.inject.Inject;

public final class SiteRepository extends DisposableHolder {
    public GoodsRepository2 dep;
    public AccountStatusChecker repo;

    @Inject
    public SiteRepository(AccountStatusChecker accountStatusChecker, GoodsRepository2 goodsRepository2) {
        this.repo = accountStatusChecker;
        this.dep = goodsRepository2;
        this.disposables.add(accountStatusChecker);
        this.disposables.add(goodsRepository2);
    }
}
