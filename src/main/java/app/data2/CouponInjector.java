/*
 * Keeps an injected ticket repository and registers it in the inherited composite, so disposing
 * this holder disposes it.
 */
package app.data2;

import app.data3.TicketRepository;

import javax.inject.Inject;

public final class CouponInjector extends DisposableHolder {
    public TicketRepository couponRepo;

    @Inject
    public CouponInjector(TicketRepository couponRepo) {
        this.couponRepo = couponRepo;

        disposables.add(couponRepo);
    }
}
