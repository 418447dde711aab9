/*
 * Declares check-in operations as RxJava Singles: finding the check-in area for a coordinate,
 * checking in by location or by code, verifying with a code and password, cancelling, and querying
 * status. Implementers are also Disposable, so callers can release them through dispose.
 */
package app.data3;

import app.config.ResultType;
import app.data.CheckoutResult;
import app.data.OptionResult;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * 签到服务接口，负责签到地点验证与取消签到
 */
public interface CheckinService extends Disposable {
    Single<OptionResult> getCheckinableArea(double lat, double lng);
    /**
     * Takes latitude and longitude as doubles plus three String identifiers. The untargeted-app
     * flag is also a String rather than a boolean.
     */
    Single<CheckoutResult> checkinAtLocation(double lat, double lng, String locationId, String scheduleId, String isUntargetedApp);
    Single<Boolean> checkinWithCode(String code);
    Single<Boolean> verifyCheckin(String code, String password);
    Single<ResultType> cancelCheckin();
    Single<Boolean> isCheckedIn();
}
