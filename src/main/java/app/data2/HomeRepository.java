/*
 * Gathers the four stores the home screen works with: check-in service, ticket repository, member
 * repository and goods repository. Other classes here use it as shared context: DelayedLoader,
 * NearbySearch and ResultHandler read its ticket and check-in stores and add their subscriptions
 * to its disposables.
 */
package app.data2;

import app.data3.CheckinService;
import app.data3.GoodsRepository2;
import app.data3.MemberRepository;
import app.data3.TicketRepository;

import javax.inject.Inject;

public final class HomeRepository extends DisposableHolder {
    public CheckinService primaryStore;
    public GoodsRepository2 quaternaryStore;
    public TicketRepository secondaryStore;
    public MemberRepository tertiaryStore;

    @Inject
    public HomeRepository(CheckinService checkinService, TicketRepository ticketRepository, MemberRepository memberRepository, GoodsRepository2 goodsRepository2) {
        this.primaryStore = checkinService;
        this.secondaryStore = ticketRepository;
        this.tertiaryStore = memberRepository;
        this.quaternaryStore = goodsRepository2;
        // All four injected stores are registered, so disposing this holder reaches each of them.
        this.disposables.add(checkinService);
        this.disposables.add(ticketRepository);
        this.disposables.add(memberRepository);
        this.disposables.add(goodsRepository2);
    }
}
