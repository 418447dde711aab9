/*
 * Handles the sales schedule screen's stream values by branch. Branch 0 sets a toolbar tag, branch
 * 1 takes an action event that may close the screen, and branch 2 takes a schedule result that
 * fills the list and starts loading an events resource. Branch 3 handles a stream error, and any
 * other branch takes a status that refreshes the list. Branch 2 subscribes a ScheduleConsumer with
 * branch 4, so the adapter it creates is the one the default branch later refreshes.
 */
package app.activity.handlers;

import android.app.Activity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import jp.pritedor.tour.presentation.view.activity.GoodsSalesScheduleActivity;

import app.adapter.ConcertScheduleAdapter;
import app.config.ResourceType;
import app.config.ResultType;
import app.data.ProductGroupResult;
import app.data.StatusInfo;
import app.database.SerializedEvent;
import app.data2.ResourceLoader;
import app.event.ActionEvent;
import app.util.EnumOrdinals;
import util.ContentUrls;

public final class ScheduleConsumer implements Consumer {
    public final int branch;
    public final GoodsSalesScheduleActivity activity;

    @Override
    public final void accept(Object event) {
        switch (branch) {
            case 0:
                activity.toolbarModel.setTag((String) event);
                return;
            case 1: {
                final Activity scheduleActivity = activity;
                final ActionEvent actionEvent = (ActionEvent) event;
                int defaultValue = GoodsSalesScheduleActivity.DEFAULT_VALUE;
                Objects.requireNonNull(scheduleActivity);
                // Only an action type whose ordinal is 2 finishes the screen. Any other type is
                // ignored.
                if (EnumOrdinals.ordinal(actionEvent.type) == 2) {
                    scheduleActivity.finish();
                }
                return;
            }
            case 2:
                final GoodsSalesScheduleActivity salesScheduleActivity = activity;
                final ProductGroupResult productGroupResult = (ProductGroupResult) event;
                final int defaultValue = GoodsSalesScheduleActivity.DEFAULT_VALUE;
                salesScheduleActivity.hideProgress();
                // A result that is not enabled only hides progress. The list and the resource load
                // are left untouched.
                if (productGroupResult.enabled) {
                    final SerializedEvent config = productGroupResult.config;
                    // The adapter is stored on the activity before the load starts, because the
                    // default branch refreshes that same field when the load reports success.
                    salesScheduleActivity.adapter = new ConcertScheduleAdapter(productGroupResult);
                    salesScheduleActivity.binding.recyclerView.setAdapter(salesScheduleActivity.adapter);
                    final ResourceLoader resourceLoader = salesScheduleActivity.salesPresenter.session;
                    Objects.requireNonNull(resourceLoader);
                    // The events URL is built from config.beforeImageFileName, which also serves as
                    // the key.
                    // A null config throws NullPointerException here.
                    salesScheduleActivity.subscriptions.add(resourceLoader.loadResource(ContentUrls.buildUrl(ResourceType.Events, config.beforeImageFileName), config.beforeImageFileName, false).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScheduleConsumer(salesScheduleActivity, 4)));
                }
                return;
            case 3:
                final GoodsSalesScheduleActivity errorActivity = activity;
                final Throwable error = (Throwable) event;
                final int errorDefaultValue = GoodsSalesScheduleActivity.DEFAULT_VALUE;
                // A stream error hides progress, then shows the error dialog.
                errorActivity.hideProgress();
                errorActivity.showErrorDialog();
                return;
            default:
                final GoodsSalesScheduleActivity statusActivity = activity;
                final StatusInfo statusInfo = (StatusInfo) event;
                final int statusDefaultValue = GoodsSalesScheduleActivity.DEFAULT_VALUE;
                Objects.requireNonNull(statusActivity);
                // Any status other than Success is ignored. This branch relies on branch 2 having
                // already set the adapter.
                if (statusInfo.status == ResultType.Success) {
                    statusActivity.adapter.notifyDataSetChanged();
                }
        }
    }

    public ScheduleConsumer(final GoodsSalesScheduleActivity activity, final int branch) {
        this.branch = branch;
        this.activity = activity;
    }
}
