/*
 * Handles incoming push messages. onMessageReceived copies the message's string data into a
 * NotificationPayload, marks the goods sold out when type is 1, and hands the payload to
 * routeNotification. routeNotification reads app-wide state on GoodsApplication.instance
 * (inBackground, activityCount and the current activity) to choose between two outcomes. It either
 * posts an AppMessage to the running app or shows a system notification whose tap Intent depends
 * on that state. showNotification builds that notification on a single channel. Both repository
 * calls use blockingGet, so each one finishes before handling moves on.
 */
package jp.pritedor.tour.data.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.data3.GoodsRepository2;
import app.data3.MemberRepository;

import event.AppMessage;

import app.model.NotificationPayload;

import app.module.AppComponent;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Date;
import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.FinishImmediateActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.InformationDetailActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;

import androidx.core.app.NotificationCompat;

public class FcmListenerService extends FirebaseMessagingService {

    /**
     * Used only to mark goods as sold out for type 1 payloads, before any routing happens.
     */
    @Inject
    public GoodsRepository2 goodsRepository;

    /**
     * Queried through verifyPassword with the payload's schedule id and goods id; the boolean
     * result becomes the is_in_qrcode extra.
     */
    @Inject
    public MemberRepository notificationRepository;

    public FcmListenerService() {
        final AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
        goodsRepository = component.goodsDataSource();
        final MemberRepository repository = component.module.provideSalesRepository(component.databaseProvider.get());
        // A null repository throws NullPointerException here, so construction fails at once rather
        // than at the first message.
        Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        notificationRepository = repository;
    }

    /**
     * Runs once per received data message; all of its work happens inside the try block below.
     */
    @Override
    public final void onMessageReceived(final RemoteMessage remoteMessage) {
        // A missing or non-numeric type or insert_date makes getOrDefault return null and the
        // parse throw NumberFormatException. That error, a failing repository call or any error
        // while routing is caught and only printed, which ends handling of that message.
        try {
            // type and insert_date are the only fields parsed to numbers; for example, data
            // {"type":"1","insert_date":"42"} gives type 1 and insertDate 42L.
            final int type = Integer.parseInt((String) remoteMessage.getData().getOrDefault("type", null));
            // The remaining keys stay null when absent; a null information_id is what later
            // selects the branches without an information item.
            final String informationId = (String) remoteMessage.getData().getOrDefault("information_id", null);
            final long insertDate = Long.parseLong((String) remoteMessage.getData().getOrDefault("insert_date", null));
            final String title = (String) remoteMessage.getData().getOrDefault("title", null);
            final String salesScheduleId = (String) remoteMessage.getData().getOrDefault("sales_schedule_id", null);
            final String goodsId = (String) remoteMessage.getData().getOrDefault("goods_id", null);
            final String linkUrl = (String) remoteMessage.getData().getOrDefault("link_url", null);
            final String linkSentence = (String) remoteMessage.getData().getOrDefault("link_sentence", null);
            final String message = (String) remoteMessage.getData().getOrDefault("message", null);
            final String imageFileName = (String) remoteMessage.getData().getOrDefault("image_file_name", null);

            final NotificationPayload payload = new NotificationPayload(type, title, salesScheduleId, goodsId, linkUrl, linkSentence, message, imageFileName, informationId, insertDate);

            // The sold-out update blocks until it completes, so it has finished before routing
            // begins.
            if (payload.type == 1) {
                this.goodsRepository.setGoodsSoldOut(payload.goodsId).blockingGet();
            }
            routeNotification(payload);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks exactly one outcome per payload. With activityCount at 0 the tap opens SplashActivity.
     * In the background, FinishImmediateActivity is opened when information_id is missing or the
     * current screen is GoodsListActivity or QRCodeDetailActivity; otherwise
     * InformationDetailActivity is opened. In the foreground, a type 1 payload on the goods or QR
     * screen, or an information payload on InformationActivity, is posted as an AppMessage and no
     * notification is shown.
     */
    public final void routeNotification(final NotificationPayload payload) {
        // Computed for every payload, but only the background goods/QR branch passes it on, as the
        // is_in_qrcode extra.
        final boolean isInQrCode = this.notificationRepository.verifyPassword(payload.salesScheduleId, payload.goodsId).blockingGet();
        if (GoodsApplication.instance.inBackground || GoodsApplication.instance.activityCount <= 0)  // バックグラウンド時（Activityがすべて破棄された状態も含む）
        {
            // Only an exact 0 opens the splash screen. CLEAR_TOP with SINGLE_TOP clears anything
            // above an existing instance and delivers the Intent to that instance.
            if (GoodsApplication.instance.activityCount == 0)   // アプリ完全未起動
            {
                final Intent intent = new Intent(this, SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                showNotification(payload, intent);
            } else if (payload.informationId == null)   // information_idなし
            {
                // This Intent carries no extras, so FinishImmediateActivity rebuilds a payload of
                // defaults: type 0, insert date 0 and null strings.
                final Intent intent = new Intent(this, FinishImmediateActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                showNotification(payload, intent);
            } else
            {
                if (GoodsApplication.instance.getCurrentActivity() instanceof GoodsListActivity ||
                        GoodsApplication.instance.getCurrentActivity() instanceof QRCodeDetailActivity) {
                    final Intent intent = new Intent(this, FinishImmediateActivity.class);
                    // These keys must match the names FinishImmediateActivity reads. type is an
                    // int extra and insert_date a long extra, and they are read back with
                    // getIntExtra and getLongExtra.
                    intent.putExtra("type", payload.type);
                    intent.putExtra("information_id", payload.informationId);
                    intent.putExtra("sales_schedule_id", payload.salesScheduleId);
                    intent.putExtra("insert_date", payload.insertDate);
                    intent.putExtra("title", payload.title);
                    intent.putExtra("message", payload.message);
                    intent.putExtra("link_url", payload.linkUrl);
                    intent.putExtra("link_sentence", payload.linkSentence);
                    intent.putExtra("image_file_name", payload.imageFileName);
                    intent.putExtra("is_in_qrcode", isInQrCode);
                    intent.putExtra("goods_id", payload.goodsId);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    showNotification(payload, intent);
                } else  // information_idが存在
                {
                    // Builds the same detail Intent as the two foreground detail cases below; only
                    // the flags applied to it differ between branches.
                    final Intent intent = InformationDetailActivity.createIntent(this, payload.type, payload.informationId, payload.salesScheduleId, payload.insertDate, payload.title, payload.message, payload.linkUrl, payload.linkSentence, payload.imageFileName, false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    showNotification(payload, intent);
                }
            }
        } else  // アプリ起動中（フォアグラウンド）
        {
            if (GoodsApplication.instance.getCurrentActivity() instanceof GoodsListActivity ||
                    GoodsApplication.instance.getCurrentActivity() instanceof QRCodeDetailActivity) {
                // On these screens a sold-out payload goes straight to the app as an AppMessage
                // whose third argument is true, with no notification. The goods were already
                // marked sold out in onMessageReceived.
                if (payload.type == 1) // 売り切れ通知
                {
                    final AppMessage message = new AppMessage(true, payload, true);
                    GoodsApplication.instance.postMessage(message);
                } else if (payload.informationId == null) // information_idなし
                {
                    // This Intent names no activity; the two other branches without an
                    // information_id below build theirs the same way.
                    final Intent intent = new Intent();
                    showNotification(payload, intent);
                } else {
                    final Intent intent = InformationDetailActivity.createIntent(this, payload.type, payload.informationId, payload.salesScheduleId, payload.insertDate, payload.title, payload.message, payload.linkUrl, payload.linkSentence, payload.imageFileName, false);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    showNotification(payload, intent);
                }
            } else if (GoodsApplication.instance.getCurrentActivity() instanceof InformationActivity) {
                if (payload.informationId == null)   // information_idなし
                {
                    final Intent intent = new Intent();
                    showNotification(payload, intent);
                } else  // information_idが存在
                {
                    // On InformationActivity the new item is delivered inside the app instead,
                    // with the third argument false.
                    final AppMessage message = new AppMessage(true, payload, false);
                    GoodsApplication.instance.postMessage(message);
                }
            } else if (payload.informationId == null)   // information_idなし
            {
                final Intent intent = new Intent();
                showNotification(payload, intent);
            } else  // information_idが存在
            {
                final Intent intent = InformationDetailActivity.createIntent(this, payload.type, payload.informationId, payload.salesScheduleId, payload.insertDate, payload.title, payload.message, payload.linkUrl, payload.linkSentence, payload.imageFileName, false);
                // Here the flags are added to whatever createIntent set rather than replacing
                // them. Because CLEAR_TOP is used without SINGLE_TOP, an existing detail instance
                // is finished and recreated with the new extras instead of receiving them through
                // onNewIntent.
                if (GoodsApplication.instance.getCurrentActivity() instanceof InformationDetailActivity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    showNotification(payload, intent);
                } else {
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    showNotification(payload, intent);
                }
            }
        }
    }

    /**
     * Returns without doing anything when no NotificationManager is available. Every call uses
     * notification id 0 and PendingIntent request code 0, so a new notification replaces the
     * previous one. FLAG_CANCEL_CURRENT also cancels the previous tap action, so only the latest
     * Intent's extras are delivered.
     */
    public final void showNotification(final NotificationPayload payload, final Intent intent) {
        final NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        // Channels exist only from Android O onward. The channel is created once, with high
        // importance and public lock-screen visibility. Later calls find it and skip creation, and
        // because channel settings cannot be changed after creation, editing them here does not
        // affect an existing channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel notificationChannel = notificationManager.getNotificationChannel("chanel_id");
            if (notificationChannel == null) {
                final NotificationChannel channel = new NotificationChannel("chanel_id", "通知", NotificationManager.IMPORTANCE_HIGH);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Before Android O the channel id is ignored, and the priority and defaults set below
        // govern how the notification behaves.
        final NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "chanel_id");
        notificationBuilder.setSmallIcon(R.drawable.ic_info);
        notificationBuilder.setContentTitle(payload.title);
        notificationBuilder.setContentText(payload.message);
        notificationBuilder.setAutoCancel(true);
        final long time = new Date().getTime();
        notificationBuilder.setWhen(time);
        // DEFAULT_ALL includes DEFAULT_LIGHTS, which sets FLAG_SHOW_LIGHTS.
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        // priority: PRIORITY_HIGH
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH);
        // visibility: VISIBILITY_PUBLIC
        notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
        // Payloads without an information_id show the app name as the title, overriding
        // payload.title set above.
        if (payload.informationId == null) {
            notificationBuilder.setContentTitle(getString(R.string.app_name));
        }

        // BigTextStyle lets the full message expand beyond the single collapsed line of content
        // text.
        final NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(payload.message);
        notificationBuilder.setStyle(bigTextStyle);

        // FLAG_IMMUTABLE stops the receiving side from altering the Intent, and ONE_SHOT lets the
        // tap fire it only once.
        final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.setContentIntent(pendingIntent);

        notificationManager.notify(0, notificationBuilder.build());
    }
}
