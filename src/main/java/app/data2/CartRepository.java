/*
 * Holds the profile service, ticket repository and goods repository injected for cart work. The
 * constructor registers only the profile service and the goods repository with the inherited
 * disposables collection; the ticket repository is stored but not registered.
 */
package app.data2;

import app.data3.GoodsRepository2;
import app.data3.ProfileService;
import app.data3.TicketRepository;

import javax.inject.Inject;

public final class CartRepository extends DisposableHolder {
    public TicketRepository dep;
    public ProfileService repo;
    public GoodsRepository2 settings;

    @Inject
    public CartRepository(ProfileService profileService, TicketRepository ticketRepository, GoodsRepository2 goodsRepository2) {
        this.repo = profileService;
        this.dep = ticketRepository;
        this.settings = goodsRepository2;
        this.disposables.add(profileService);
        this.disposables.add(goodsRepository2);
    }
}
