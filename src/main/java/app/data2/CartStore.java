/*
 * Keeps an injected checkout session and goods repository and adds both to the inherited
 * composite, so disposing this holder disposes both of them.
 */
package app.data2;

import app.data3.CheckoutSession;
import app.data3.GoodsRepository2;

import javax.inject.Inject;

public final class CartStore extends DisposableHolder {
    public CheckoutSession cartStore;
    public GoodsRepository2 sessionStore;

    @Inject
    public CartStore(CheckoutSession cartStore, GoodsRepository2 sessionStore) {
        this.cartStore = cartStore;
        this.sessionStore = sessionStore;

        disposables.add(cartStore);
        disposables.add(sessionStore);
    }
}
