/*
 * Rebuilds a NotificationPayload from the extras that a notification tap delivers, posts it to the
 * app as an AppMessage with first argument false, and closes at once. When the app is not in the
 * background, it first starts SplashActivity. Missing extras fall back to type 0, insert date 0,
 * null strings and is_in_qrcode false, which is exactly what an Intent with no extras produces.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import event.AppMessage;

import app.model.NotificationPayload;

import androidx.appcompat.app.AppCompatActivity;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public class FinishImmediateActivity extends AppCompatActivity
{
  @Override
  public final void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_finish_immediate);
    // The keys and types here match the extras written in FcmListenerService.routeNotification.
    final int type = getIntent().getIntExtra("type", 0);
    final long insertDate = getIntent().getLongExtra("insert_date", 0);
    final String title = getIntent().getStringExtra("title");
    final String salesScheduleId = getIntent().getStringExtra("sales_schedule_id");
    final String goodsId = getIntent().getStringExtra("goods_id");
    final String linkUrl = getIntent().getStringExtra("link_url");
    final String linkSentence = getIntent().getStringExtra("link_sentence");
    final String message = getIntent().getStringExtra("message");
    final String imageFileName = getIntent().getStringExtra("image_file_name");
    final String informationId = getIntent().getStringExtra("information_id");
    final boolean isInQrcode = getIntent().getBooleanExtra("is_in_qrcode", false);
    final NotificationPayload payload = new NotificationPayload(type, title, salesScheduleId, goodsId, linkUrl, linkSentence, message, imageFileName, informationId, insertDate);

    final AppMessage appMessage = new AppMessage(false, payload, isInQrcode);
    GoodsApplication.instance.postMessage(appMessage);

    if (!GoodsApplication.instance.inBackground)
    {
      startActivity(new Intent(this, SplashActivity.class));
    }
    // finish is called in onCreate on both paths, so this activity never stays on screen.
    finish();
  }
}
