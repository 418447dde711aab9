/*
 * Starts a check-in flow for a location when a Single is subscribed. It captures the home
 * repository, latitude, longitude, an address and a query string at construction. On subscribe it
 * fetches the ticket history on a new thread and gives that result, the captured values and the
 * emitter to a CheckInFlow, which is then responsible for completing the emitter.
 */
package app.data2;

import app.tasks.CheckInFlow;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

public final class NearbySearch implements SingleOnSubscribe {
    public final HomeRepository $this;
    public final double lng;
    public final String address;
    public final double lat;
    public final String query;

    public NearbySearch(HomeRepository homeRepository, double d, double d2, String str, String str2) {
        this.$this = homeRepository;
        this.lat = d;
        this.lng = d2;
        this.address = str;
        this.query = str2;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        HomeRepository homeRepository = this.$this;
        double d = this.lat;
        double d2 = this.lng;
        String str = this.address;
        String str2 = this.query;
        // The ticket-history result reaches CheckInFlow as its only consumer, so errors and
        // success of this Single both depend on how CheckInFlow handles the emitter.
        homeRepository.secondaryStore.fetchTicketHistory(false).subscribeOn(Schedulers.newThread()).subscribe(new CheckInFlow(homeRepository, d, d2, str, str2, singleEmitter));
    }
}
