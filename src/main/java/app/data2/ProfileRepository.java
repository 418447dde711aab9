/*
 * Holds the reservation repository and goods repository, registering both with disposables, and
 * exposes the latest reservation as a Single.
 */
package app.data2;

import app.data.StatusItemList;
import app.data3.GoodsRepository2;
import app.data3.ReservationRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public final class ProfileRepository extends DisposableHolder {
    public GoodsRepository2 dep;
    public ReservationRepository repo;

    @Inject
    public ProfileRepository(ReservationRepository reservationRepository, GoodsRepository2 goodsRepository2) {
        this.repo = reservationRepository;
        this.dep = goodsRepository2;
        this.disposables.add(reservationRepository);
        this.disposables.add(goodsRepository2);
    }

    /**
     * Delegates directly to the reservation repository; no caching or mapping happens here.
     */
    public final Single<StatusItemList> fetchResult() {
        return this.repo.getLatestReservation();
    }
}
