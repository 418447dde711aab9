/*
 * Declares disposable reservation operations: the latest reservation, a summary, lookup by
 * reservation and venue IDs, and submission for a list of target venues, each as a Single.
 */
package app.data3;

import app.data.ProductBundle;
import app.data.ProductGroupResult;
import app.data.StatusItemList;
import app.data.VenueSearchResponse;
import app.data.VenueTargets;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 预约服务接口，处理预约的提交、查询及摘要获取
 */
public interface ReservationRepository extends Disposable {
    Single<StatusItemList> getLatestReservation();
    Single<ProductGroupResult> getReservationSummary();
    /**
     * Both identifiers are Strings, so their order must match the parameter list.
     */
    Single<ProductBundle> findReservation(String reservationId, String venueId);
    /**
     * Submits a list of target venues and emits a venue search response.
     */
    Single<VenueSearchResponse> submitReservation(List<VenueTargets.TargetVenue> venueList);
}
