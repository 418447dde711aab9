/*
 * Declares a disposable notification service. It covers the push switch, the FCM token, a
 * per-device subscription, notification settings that can be read and updated, and a promotion,
 * each delivered as a Single.
 */
package app.data3;

import app.data.DownloadResult;
import app.data.ImageResult;
import app.database.TicketDisplay;
import app.model.QrResponse;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * 通知与推送服务接口
 */
public interface NotificationService extends Disposable {
    // 开关管理
    Single<Boolean> isPushEnabled();

    // 获取信息
    Single<String> getFcmToken();
    /**
     * Keyed by device ID, while getNotificationSettings takes no arguments.
     */
    Single<ImageResult> getSubscription(String deviceId);
    Single<DownloadResult> getNotificationSettings();

    Single<TicketDisplay> getPromotion();

    /**
     * Takes a QrResponse as the settings payload and emits a Boolean.
     */
    Single<Boolean> updateNotificationSettings(QrResponse data);
}
