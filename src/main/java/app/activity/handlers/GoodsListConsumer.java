/*
 * Handles values from the goods list screen's reactive streams and UI events, with the branch
 * fixed at construction choosing the cast and the reaction. Several branches chain further work.
 * They start a request that runs on a new thread, observe its result on the main thread, and pass
 * it to an ActionDispatcher or to another GoodsListConsumer branch, adding each subscription to
 * the activity's CompositeDisposable. Error branches show the error dialog, and some hide progress
 * first. Other branches switch the overlay buttons when a presenter or view model raises an
 * activity event, open image or QR dialogs for section events, and return to the top screen after
 * deleting a QR code.
 */
package app.activity.handlers;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;

import app.checkin.GoodsListFragment;
import app.config.DisplayUtils;
import app.config.InfoMenuType;
import app.config.ResultType;
import app.data.CatalogState;
import app.data.ProductGroupResult;
import app.database.ConcertRecord;
import app.database.QrCodeItem;
import app.tasks.ActionDispatcher;
import app.tasks.CaseDispatcher;
import app.tour.presenter.CartPresenter;
import app.tour.presenter.QrCodePresenter;
import app.viewmodel.Section;
import app.viewmodel.ThumbnailViewModel;
import app.checkin.GoodsImageDialogFragment;
import app.checkin.QrCodeModalDialogFragment;
import app.data2.ThemeColors;
import app.tasks.DispatchHandler;
import app.event.ActionEvent;
import app.event.ActivityEvent;
import event.GoodsUpdatedEvent;
import app.event.SectionEvent;
import app.event.StateEvent;
import app.util.EnumOrdinals;

public final class GoodsListConsumer implements Consumer {
    public final int branch;
    public final GoodsListActivity activity;

    @Override
    public final void accept(Object event) {
        switch (branch) {
            case 0: {
                final GoodsListActivity goodsListActivity = activity;
                final CatalogState catalogState = (CatalogState) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                goodsListActivity.hideProgress();
                // The check-in request runs only for a successful state with non-null primary
                // items. Any other state shows the error dialog.
                if (catalogState.status == ResultType.Success && catalogState.primaryItems != null) {
                    // The request runs on a new thread and is observed on the main thread, so
                    // ActionDispatcher 24 gets the result together with this catalogState on the
                    // UI thread. Adding it to subscriptions lets the activity dispose of it.
                    goodsListActivity.subscriptions.add(goodsListActivity.presenter.qrSource.deliveryRepo.checkinWithCode(goodsListActivity.salesVenueId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionDispatcher(goodsListActivity, catalogState, 24)));
                } else {
                    goodsListActivity.showErrorDialog();
                }
                return;
            }
            case 1: {
                final GoodsListActivity goodsListActivity = activity;
                final Throwable error = (Throwable) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                goodsListActivity.hideProgress();
                goodsListActivity.showErrorDialog();
                return;
            }
            case 2: {
                final GoodsListActivity goodsListActivity = activity;
                final Boolean result = (Boolean) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                // The Boolean itself is never read. Any emission, true or false, sends the goods
                // log, and branch 4 does the same.
                goodsListActivity.sendGoodsLog();
                return;
            }
            case 3: {
                final GoodsListActivity goodsListActivity = activity;
                final Boolean result = (Boolean) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                // As with branch 2, the value is ignored, and every emission shows the non-goods
                // dialog.
                goodsListActivity.showNonGoodsDialog();
                return;
            }
            case 4: {
                final GoodsListActivity goodsListActivity = activity;
                final Boolean result = (Boolean) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                goodsListActivity.sendGoodsLog();
                return;
            }
            case 5: {
                final GoodsListActivity goodsListActivity = activity;
                final GoodsUpdatedEvent goodsUpdatedEvent = (GoodsUpdatedEvent) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                // The update event is only null-checked. This branch has no other effect.
                Objects.requireNonNull(goodsListActivity);
                Objects.requireNonNull(goodsUpdatedEvent);
                return;
            }
            case 6: {
                final GoodsListActivity goodsListActivity = activity;
                final Boolean result = (Boolean) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                // Requests the icon color for GOODS_APP_PLUS. ActionDispatcher 25 then gets that
                // color together with the Boolean received here.
                goodsListActivity.subscriptions.add(goodsListActivity.presenter.goodsSource.dependency.getIconColor(InfoMenuType.GOODS_APP_PLUS).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionDispatcher(goodsListActivity, result, 25)));
                return;
            }
            case 7: {
                final GoodsListActivity goodsListActivity = activity;
                final String value = (String) event;
                final CompositeDisposable compositeDisposable;
                final Single single;
                final Consumer consumer;
                // Coming from check-in, the schedule id is fetched and passed along with the
                // string to ActionDispatcher 26. Otherwise a goods list log is posted with the
                // pending and sales venue ids, a null third argument, the string and the
                // DisplayUtils timestamp, and branch 15 finishes the screen once the post
                // succeeds.
                if (goodsListActivity.isFromCheckIn) {
                    compositeDisposable = goodsListActivity.subscriptions;
                    single = goodsListActivity.presenter.qrSource.paymentRepo.getScheduleId().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
                    consumer = new ActionDispatcher(goodsListActivity, value, 26);
                }
                else {
                    compositeDisposable = goodsListActivity.subscriptions;
                    final String pendingVenueId = goodsListActivity.pendingVenueId;
                    final String salesVenueId = goodsListActivity.salesVenueId;
                    final String tokyoTimestamp = DisplayUtils.getTokyoTimestamp();
                    single = goodsListActivity.presenter.qrSource.paymentRepo.postGoodsListLog(pendingVenueId, salesVenueId, null, value, tokyoTimestamp).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
                    consumer = new GoodsListConsumer(goodsListActivity, 15);
                }
                // Both paths meet at this one subscribe, so the subscription is tracked for
                // disposal either way.
                compositeDisposable.add(single.subscribe(consumer));
                return;
            }
            case 8: {
                final GoodsListActivity goodsListActivity = activity;
                final Throwable error = (Throwable) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                // Same handling as branch 1: hide progress, then show the error dialog.
                goodsListActivity.hideProgress();
                goodsListActivity.showErrorDialog();
                return;
            }
            case 9: {
                final GoodsListActivity goodsListActivity = activity;
                final StateEvent stateEvent = (StateEvent) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                Objects.requireNonNull(goodsListActivity);
                Objects.requireNonNull(stateEvent);
                // A state event only hides progress.
                goodsListActivity.hideProgress();
                return;
            }
            case 10: {
                final GoodsListActivity goodsListActivity = activity;
                final ActivityEvent activityEvent = (ActivityEvent) event;
                int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                Objects.requireNonNull(goodsListActivity);
                // targetClass identifies which class raised the event. Comparing Class objects
                // with == matches the exact class only, so a subclass does not match.
                final Class<?> source = activityEvent.targetClass;
                final Class qrCodePresenterClass = QrCodePresenter.class;
                if (source == qrCodePresenterClass) {
                    // blockingFirst(null) returns null when no selected item passes
                    // POSITIVE_COUNT_FILTER. That case, like an empty selection, falls through to
                    // showNonGoodsDialog.
                    if (goodsListActivity.selectedGoods.size() > 0 && (Observable.fromArray(goodsListActivity.selectedGoods.toArray(new QrCodeItem[0])).filter(CaseDispatcher.POSITIVE_COUNT_FILTER).blockingFirst(null)) != null) {
                        // With showAll set, the overlay with the cart and close buttons is shown
                        // and toggleShowAll is called before the selection is submitted with
                        // false.
                        if (goodsListActivity.presenter.showAll) {
                            goodsListActivity.binding.overlay.setVisibility(View.VISIBLE);
                            goodsListActivity.binding.overlayShadow.setVisibility(View.VISIBLE);
                            goodsListActivity.binding.showListButton.setVisibility(View.GONE);
                            goodsListActivity.binding.thumbnailButton.setVisibility(View.GONE);
                            goodsListActivity.binding.cartButton.setVisibility(View.VISIBLE);
                            goodsListActivity.binding.closeButton.setVisibility(View.VISIBLE);
                            goodsListActivity.presenter.toggleShowAll();
                        }
                        goodsListActivity.submitSelectedGoods(false);
                        return;
                    }
                } else {
                    final Class cartPresenterClass = CartPresenter.class;
                    if (source == cartPresenterClass) {
                        // With showAll set, the user is asked to confirm before clearing. The
                        // listener receives a copy of selectedGoods taken now, so later changes to
                        // the activity's list do not reach it.
                        if (goodsListActivity.presenter.showAll) {
                            final ArrayList<QrCodeItem> selectedGoods = new ArrayList<>();
                            selectedGoods.addAll(goodsListActivity.selectedGoods);
                            final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(goodsListActivity, R.style.AlertDialogStyle);
                            builder.setTitle(null);
                            builder.setMessage(goodsListActivity.getString(R.string.dialog_message_clear_goods_list));
                            builder.setPositiveButton(R.string.dialog_clear, new DialogActionListener(goodsListActivity, selectedGoods, 2));
                            builder.setNegativeButton(R.string.dialog_cancel, DialogButtonListener.DISMISS_H);
                            final Dialog dialog = builder.create();
                            // A non-cancelable dialog closes only through its two buttons. Back
                            // presses and outside taps are ignored.
                            dialog.setCancelable(false);
                            dialog.show();
                            return;
                        }
                        // With showAll clear and at least one selected item, the overlay is hidden
                        // and the show-list and cart buttons are shown. An empty selection falls
                        // through to showNonGoodsDialog.
                        if (goodsListActivity.selectedGoods.size() > 0) {
                            goodsListActivity.binding.overlay.setVisibility(View.GONE);
                            goodsListActivity.binding.overlayShadow.setVisibility(View.GONE);
                            goodsListActivity.binding.showListButton.setVisibility(View.VISIBLE);
                            goodsListActivity.binding.thumbnailButton.setVisibility(View.GONE);
                            goodsListActivity.binding.cartButton.setVisibility(View.VISIBLE);
                            goodsListActivity.binding.closeButton.setVisibility(View.GONE);
                            goodsListActivity.presenter.toggleShowAll();
                            return;
                        }
                    } else {
                        // Any other screen, or the thumbnail screen while the list is hidden, is ignored
                        if (source != ThumbnailViewModel.class || !goodsListActivity.presenter.showAll) {
                            return;
                        }
                        // Thumbnail view model with showAll set: the overlay is shown with the
                        // thumbnail and close buttons, and the cart button is hidden.
                        goodsListActivity.binding.overlay.setVisibility(View.VISIBLE);
                        goodsListActivity.binding.overlayShadow.setVisibility(View.VISIBLE);
                        goodsListActivity.binding.showListButton.setVisibility(View.GONE);
                        goodsListActivity.binding.thumbnailButton.setVisibility(View.VISIBLE);
                        goodsListActivity.binding.cartButton.setVisibility(View.GONE);
                        goodsListActivity.binding.closeButton.setVisibility(View.VISIBLE);
                        goodsListActivity.presenter.toggleShowAll();
                        return;
                    }
                }
                goodsListActivity.showNonGoodsDialog();
                return;
            }
            case 11: {
                final GoodsListActivity goodsListActivity = activity;
                final ActionEvent actionEvent = (ActionEvent) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                Objects.requireNonNull(goodsListActivity);
                // Only an action type whose ordinal is 8 does anything. Any other ordinal returns
                // with no effect.
                if (EnumOrdinals.ordinal(actionEvent.type) == 8) {
                    if (goodsListActivity.selectedGoods.size() == 0) {
                        // With nothing selected, the venue's QR code is deleted, and branch 17
                        // then opens the top screen and sends the log.
                        goodsListActivity.subscriptions.add(goodsListActivity.presenter.deleteQRCode(goodsListActivity.salesVenueId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new GoodsListConsumer(goodsListActivity, 17)));
                    } else {
                        // Items are removed from a copy while the loop walks the original list.
                        // Removing from the list being iterated would throw
                        // ConcurrentModificationException.
                        final ArrayList<QrCodeItem> remainingGoods = new ArrayList<>();
                        remainingGoods.addAll(goodsListActivity.selectedGoods);
                        for (final QrCodeItem qrCodeItem : goodsListActivity.selectedGoods) {
                            if (qrCodeItem.count == 0) {
                                remainingGoods.remove(qrCodeItem);
                            }
                        }
                        // The QR code is deleted only when every selected item has count 0 and
                        // hasVenueSelection is true. For example, counts 0 and 2 leave one
                        // remaining item, so the screen goes to the top screen without deleting.
                        if (remainingGoods.size() != 0 || !goodsListActivity.hasVenueSelection) {
                            goodsListActivity.startActivity(TopActivity.class);
                            goodsListActivity.sendGoodsLog();
                            return;
                        }
                        goodsListActivity.subscriptions.add(goodsListActivity.presenter.deleteQRCode(goodsListActivity.salesVenueId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new GoodsListConsumer(goodsListActivity, 18)));
                        return;
                    }
                }
                return;
            }
            case 12: {
                final GoodsListActivity goodsListActivity = activity;
                final GoodsListFragment.Selection selection = (GoodsListFragment.Selection) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                Objects.requireNonNull(goodsListActivity);
                // The fragment's label and position update the activity's selection first, then
                // the category state in the adapter.
                goodsListActivity.updateGoodsSelection(selection.label, selection.position, false);
                goodsListActivity.adapter.updateCategoryState(selection.label, selection.position);
                return;
            }
            case 13: {
                final GoodsListActivity goodsListActivity = activity;
                final SectionEvent sectionEvent = (SectionEvent) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                Objects.requireNonNull(goodsListActivity);
                // Ordinal 0 opens the image dialog and ordinal 1 opens the QR dialog. Any other
                // ordinal updates the selection from the event's goods id and position.
                final int sectionType = EnumOrdinals.ordinal(sectionEvent.type);
                if (sectionType == 0) {
                    final ArrayList<Section> sections = sectionEvent.sections;
                    GoodsImageDialogFragment viewCache = goodsListActivity.viewCache;
                    // A new dialog is built and cached when none is cached or the cached one is
                    // not shown. Otherwise nothing happens.
                    if (viewCache == null || !viewCache.shown) {
                        viewCache = new GoodsImageDialogFragment();
                        final Bundle bundle = new Bundle();
                        // The sections list is stored as a Serializable, so its elements must be
                        // serializable too.
                        bundle.putSerializable("url_params", sections);
                        viewCache.setArguments(bundle);
                        goodsListActivity.viewCache = viewCache;
                        viewCache.show(goodsListActivity.getSupportFragmentManager(), "");
                    }
                } else if (sectionType == 1) {
                    // blockingFirst() with no default throws NoSuchElementException when no venue
                    // record passes the filter built from this section event. Only the first
                    // match's address is used.
                    final String address = ((ConcertRecord) Observable.fromArray(goodsListActivity.venueItems.toArray(new ConcertRecord[0])).filter(new DispatchHandler(sectionEvent, 11)).blockingFirst()).address;
                    QrCodeModalDialogFragment preferences = goodsListActivity.qrCodeDialog;
                    // As with the image dialog, a new QR dialog is built and cached only when none
                    // is cached or the cached one is not shown.
                    if (preferences == null || !preferences.shown) {
                        final ThemeColors instance = ThemeColors.Holder.INSTANCE;
                        final String foreColor = instance.white.hex;
                        final String backColor = instance.background.hex;
                        preferences = new QrCodeModalDialogFragment();
                        final Bundle bundle2 = new Bundle();
                        if ("Text".equals("Image")) {
                            bundle2.putParcelable("imageKey", null);
                        } else if ("Text".equals("Text")) {
                            bundle2.putString("textKey", address);
                        }
                        // Both colors come from the ThemeColors singleton as hex strings: white
                        // for the foreground and background for the backdrop.
                        bundle2.putString("foreColorKey", foreColor);
                        bundle2.putString("backColorKey", backColor);
                        preferences.setArguments(bundle2);
                        goodsListActivity.qrCodeDialog = preferences;
                        preferences.useAltImageView = false;
                        preferences.show(goodsListActivity.getSupportFragmentManager(), "");
                    }
                }
                else {
                    goodsListActivity.updateGoodsSelection(sectionEvent.goodsId, sectionEvent.position, false);
                }
                return;
            }
            case 14: {
                final GoodsListActivity goodsListActivity = activity;
                final ProductGroupResult productGroupResult = (ProductGroupResult) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                Objects.requireNonNull(goodsListActivity);
                // A result that is not enabled changes nothing. Coming from check-in, the venue
                // header and name are hidden. Otherwise the name of the first group whose
                // salesVenueId matches the activity's is shown.
                if (productGroupResult.enabled) {
                    if (!goodsListActivity.isFromCheckIn) {
                        final ArrayList<ProductGroupResult.ProductGroup> groups = new ArrayList<>();
                        // The loop walks a copy of the groups. break stops at the first match, and
                        // when nothing matches, the icon and name keep their current visibility.
                        groups.addAll(productGroupResult.groups);
                        final Iterator<ProductGroupResult.ProductGroup> iterator = groups.iterator();
                        while (iterator.hasNext()) {
                            final ProductGroupResult.ProductGroup productGroup = iterator.next();
                            // equals is called on each group header's salesVenueId, so a null id
                            // there throws NullPointerException.
                            if (productGroup.header.salesVenueId.equals(goodsListActivity.salesVenueId)) {
                                goodsListActivity.binding.venueIcon.setVisibility(View.VISIBLE);
                                goodsListActivity.binding.venueName.setVisibility(View.VISIBLE);
                                goodsListActivity.binding.venueName.setText(productGroup.header.venueName);
                                break;
                            }
                        }
                    } else {
                        goodsListActivity.binding.venueHeader.setVisibility(View.GONE);
                        goodsListActivity.binding.venueName.setVisibility(View.GONE);
                    }
                }
                return;
            }
            case 15: {
                final Activity finishingActivity = activity;
                final Boolean result = (Boolean) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                // Reached after the goods list log from branch 7 is posted. The Boolean is not
                // read, and the screen finishes either way.
                finishingActivity.finish();
                return;
            }
            case 16: {
                final Activity finishingActivity = activity;
                final Boolean result = (Boolean) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                // Same as branch 15: any emitted Boolean finishes the screen.
                finishingActivity.finish();
                return;
            }
            case 17: {
                final GoodsListActivity goodsListActivity = activity;
                final Boolean result = (Boolean) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                // Reached after the QR code is deleted for an empty selection in branch 11. The
                // top screen opens and the log is sent, whatever the Boolean.
                goodsListActivity.startActivity(TopActivity.class);
                goodsListActivity.sendGoodsLog();
                return;
            }
            case 18: {
                final GoodsListActivity goodsListActivity = activity;
                final Boolean result = (Boolean) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                // Reached from branch 11 when every selected item had count 0. The effect is the
                // same as branch 17.
                goodsListActivity.startActivity(TopActivity.class);
                goodsListActivity.sendGoodsLog();
                return;
            }
            default: {
                final GoodsListActivity goodsListActivity = activity;
                final Throwable error = (Throwable) event;
                final int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                // Every branch above 18 takes a Throwable and only shows the error dialog. Unlike
                // branches 1 and 8, it does not hide progress.
                goodsListActivity.showErrorDialog();
            }
        }
    }

    public GoodsListConsumer(final GoodsListActivity activity, final int branch) {
        this.branch = branch;
        this.activity = activity;
    }
}
