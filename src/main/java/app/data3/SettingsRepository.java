/*
 * Declares a disposable settings repository. It covers notification and location switches, the
 * user profile, store info, signed URL configs for a signature or certificate, a coupon list and
 * favourites updates, all as Singles.
 */
package app.data3;

import app.data.DetailResult;
import app.data.LoadFlag;
import app.data.SignedUrlConfig;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 设置与偏好仓库接口
 */
public interface SettingsRepository extends Disposable {
    // 通知与隐私
    Single<Boolean> isNotificationEnabled();
    Single<Boolean> isLocationEnabled();

    // 用户与商店
    Single<LoadFlag> getUserProfile();
    Single<DetailResult> getStoreInfo();
    /**
     * Returns the same SignedUrlConfig type as getCertificate, but is keyed by an identifier
     * instead of a type.
     */
    Single<SignedUrlConfig> getSignature(String identifier);
    /**
     * Declared as a raw Single, so the element type is unchecked and callers must cast what it
     * emits.
     */
    Single getCouponList();
    Single<SignedUrlConfig> getCertificate(String type);

    // 配置
    Single<Boolean> updateFavorites(List<String> favoriteIds);
}
