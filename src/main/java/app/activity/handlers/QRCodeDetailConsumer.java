/*
 * Handles the results of many RxJava streams on the QR code detail screen with one consumer class.
 * The caseId fixed at construction picks the branch of accept that runs, and so the type the
 * emitted object is cast to. Branches hide progress, open other screens for action events, keep
 * the payment radio buttons in step with the cart store, load product groups, show credit-card
 * status and errors, and restart QR code refreshing. Follow-up streams are subscribed on a new
 * thread, observed on the main thread and added to the activity's shared subscriptions container.
 * Case 4 re-attaches PaymentToggleListener, whose own result comes back through the default
 * branch.
 */
package app.activity.handlers;

import android.app.Activity;
import android.content.Intent;

import app.model.CardInfo;
import app.data.ProductGroupResult;
import app.tasks.ActionDispatcher;
import app.tour.presenter.QrCodePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.event.ActionEvent;
import app.event.ActivityEvent;
import event.GoodsUpdatedEvent;
import app.event.StateEvent;

import app.util.EnumOrdinals;

import java.util.ArrayList;
import java.util.Objects;

import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;

/**
 * Each caseId must match the element type of the stream it is subscribed to, or the cast in accept
 * throws ClassCastException. Any id above 9, such as the 10 used by PaymentToggleListener, selects
 * the default branch.
 */
public final class QRCodeDetailConsumer implements Consumer {
    public final int caseId;
    public final QRCodeDetailActivity activity;

    public QRCodeDetailConsumer(QRCodeDetailActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        switch(caseId) {
            case 0: {
                VersionCheckActivity activity = this.activity;
                StateEvent progressEvent = (StateEvent)obj;
                Objects.requireNonNull(activity);
                // The event's content is not read; it is only null-checked before progress is
                // hidden.
                Objects.requireNonNull(progressEvent);
                activity.hideProgress();
                break;
            }
            case 1: {
                VersionCheckActivity activity = this.activity;
                ActivityEvent aEvent = (ActivityEvent)obj;
                Objects.requireNonNull(activity);
                activity.startActivityFromViewModel(aEvent.targetClass);
                break;
            }
            case 2: {
                QRCodeDetailActivity activity = this.activity;
                ActionEvent event = (ActionEvent)obj;
                Objects.requireNonNull(activity);
                // The three ordinal tests are separate ifs, and an ordinal other than 0, 8 or 9
                // does nothing. Ordinal 0 opens the goods list with a final argument of false and
                // closes this screen.
                if (EnumOrdinals.ordinal(event.type) == 0) {
                    activity.startActivity(GoodsListActivity.createIntent(activity, activity.salesVenueId, activity.flag, false));
                    activity.finish();
                }
                if (EnumOrdinals.ordinal(event.type) == 8) {
                    // If the KEY_NOTI_MODE extra is missing it reads as false. When the extra is
                    // true, the screen only finishes and TopActivity is not opened.
                    if (activity.getIntent().getBooleanExtra("KEY_NOTI_MODE", false)) {
                        activity.finish();
                    } else {
                        Intent intent = new Intent(activity, TopActivity.class);
                        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP.
                        intent.setFlags(67108864);
                        int pad;
                        // With tagCount 0, pad is 0, so the QR code for salesVenueId is deleted
                        // first and ActionDispatcher case 29 is handed the TopActivity intent.
                        // With a tagCount of 3, pad is 1 and TopActivity starts at once.
                        if (activity.qrCodeFragment.viewModel.tagCount > 0) {
                            pad = 1;
                        } else {
                            pad = 0;
                        }

                        if (pad == 0) {
                            CompositeDisposable subscriptions = activity.subscriptions;
                            QrCodePresenter presenter = activity.viewModel;
                            String salesVenueId = activity.salesVenueId;
                            subscriptions.add(presenter.qrSource.paymentRepo.deleteQRCode(salesVenueId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionDispatcher(activity, intent, 29)));
                        } else {
                            activity.startActivity(intent);
                        }
                    }
                }
                if (EnumOrdinals.ordinal(event.type) == 9) {
                    // Same as ordinal 0, except that true is passed as the last argument.
                    activity.startActivity(GoodsListActivity.createIntent(activity, activity.salesVenueId, activity.flag, true));
                    activity.finish();
                }
                break;
            }
            case 3: {
                QRCodeDetailActivity activity = this.activity;
                GoodsUpdatedEvent goodsUpdatedEvent = (GoodsUpdatedEvent)obj;
                Objects.requireNonNull(activity);
                // The goods-updated event is only null-checked; nothing else happens.
                Objects.requireNonNull(goodsUpdatedEvent);
                break;
            }
            case 4: {
                QRCodeDetailActivity activity = this.activity;
                // checked is unboxed in the tests below, so a null emission throws
                // NullPointerException.
                Boolean checked = (Boolean)obj;

                // When the cart is not sold out, the emitted value becomes the stored payment
                // choice and the matching radio is checked. When it is sold out, the listener is
                // detached first, so restoring the stored choice does not run
                // PaymentToggleListener, which would clear the cart.
                if (!activity.userViewModel.repository.cartStore.isSoldOut()) {
                    activity.userViewModel.repository.cartStore.setPayByCreditCard(checked);

                    if (!checked) {
                        activity.binding.radioOne.setChecked(true);
                    } else {
                        activity.binding.radioTwo.setChecked(true);
                    }
                } else {
                    activity.binding.paymentGroup.setOnCheckedChangeListener(null);

                    if (!activity.userViewModel.repository.cartStore.isPayByCreditCard()) {
                        activity.binding.radioOne.setChecked(true);
                    } else {
                        activity.binding.radioTwo.setChecked(true);
                    }
                }

                // In both branches the reviewed state follows radioTwo after the adjustment, and
                // the listener is attached again.
                activity.viewModel.setReviewed(activity.binding.radioTwo.isChecked());
                activity.binding.paymentGroup.setOnCheckedChangeListener(new PaymentToggleListener(activity));
                // The timer starts only when both the emitted value and the stored choice are
                // true. For example, a sold-out cart with checked true but a stored choice of
                // false refreshes the QR code now.
                if (!checked || !activity.userViewModel.repository.cartStore.isPayByCreditCard()) {
                    activity.refreshQrCode(activity.qrCodeId, null);
                } else {
                    activity.startRefreshTimer();
                }

                // The emitted value is passed on here, not the stored choice.
                activity.fetchCreditCardStatus(checked);
                break;
            }
            case 5: {
                QRCodeDetailActivity activity = this.activity;
                ProductGroupResult groupResult = (ProductGroupResult)obj;
                Objects.requireNonNull(activity);
                // When enabled is false nothing happens. Otherwise the groups are copied into a
                // new list, the sales venue id is looked up for qrCodeId, and both reach
                // SwitchCallback case 0.
                if (groupResult.enabled) {
                    ArrayList items = new ArrayList<>();
                    items.addAll(groupResult.groups);
                    activity.subscriptions.add(activity.viewModel.qrSource.paymentRepo.getSalesVenueId(activity.qrCodeId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SwitchCallback(activity, items, 0)));
                }
                break;
            }
            case 6: {
                Activity activity = this.activity;
                Boolean enabled = (Boolean)obj;
                // The screen finishes for any emitted value; the Boolean is never read.
                activity.finish();
                break;
            }
            case 7: {
                QRCodeDetailActivity activity = this.activity;
                CardInfo.CardSnapshot snapshot = (CardInfo.CardSnapshot)obj;
                Objects.requireNonNull(activity);
                // A null snapshot falls back to updateCreditCardView.
                if (snapshot != null) {
                    // equals is called on status, so status must be non-null. A status matching
                    // none of the listed strings reaches the final invalid-card branch.
                    if (snapshot.status.equals("VALID")) {
                        String code = snapshot.cardNumber;
                        // For 1234567890123456, spaces inserted at 4, 9 and 14 give 1234 5678 9012
                        // 3456, and the replace gives **** 5678 9012 3456. A number shorter than
                        // 12 characters makes insert throw StringIndexOutOfBoundsException.
                        StringBuilder builder = new StringBuilder(code);
                        builder.insert(4, " ");
                        builder.insert(9, " ");
                        builder.insert(14, " ");
                        // Mask the first group of digits
                        String companyNumber = builder.replace(0, 4, "****").toString();
                        activity.binding.countText.setText(activity.getString(R.string.registered_credit_card_text, new Object[]{companyNumber}));
                        // Only VALID passes true to updateViewState; every other status passes
                        // false.
                        activity.updateViewState(true);
                    } else if (snapshot.status.equals("COMMUNICATION_ERROR")) {
                        // Communication and server errors label the button as a reload. Deleted,
                        // expired and unknown statuses use the invalid-card button title.
                        activity.binding.firstButton.setText(R.string.reload_qrcode_detail_screen_button_title_text);
                        activity.binding.descText.setText(activity.getString(R.string.credit_card_communication_error_description_text));
                        activity.updateViewState(false);
                    } else if (snapshot.status.equals("SERVER_ERROR")) {
                        activity.binding.firstButton.setText(R.string.reload_qrcode_detail_screen_button_title_text);
                        activity.binding.descText.setText(activity.getString(R.string.credit_card_server_error_description_text));
                        activity.updateViewState(false);
                    } else if (snapshot.status.equals("DELETED")) {
                        activity.binding.firstButton.setText(R.string.credit_card_invalid_button_title);
                        activity.binding.descText.setText(activity.getString(R.string.dialog_credit_card_deleted));
                        activity.updateViewState(false);
                    } else if (snapshot.status.equals("EXPIRED")) {
                        activity.binding.firstButton.setText(R.string.credit_card_invalid_button_title);
                        activity.binding.descText.setText(activity.getString(R.string.credit_card_expired_error_description_text));
                        activity.updateViewState(false);
                    } else {
                        activity.binding.firstButton.setText(R.string.credit_card_invalid_button_title);
                        activity.binding.descText.setText(activity.getString(R.string.credit_card_invalid_description_text));
                        activity.updateViewState(false);
                    }
                } else {
                    activity.updateCreditCardView();
                }
                break;
            }
            case 8: {
                QRCodeDetailActivity activity = this.activity;
                Throwable error = (Throwable)obj;
                Objects.requireNonNull(activity);
                // Both listeners end the process: ids 16 and 17 belong to this screen.
                DialogButtonListener errorType;
                // NotDataError reloads the profile on a new thread, ignores the result, and shows
                // the DISMISS_GOODS_LIST dialog. DataBaseError shows KILL_F. Any other message,
                // including a null one, returns early with the reload button and no dialog.
                if ("NotDataError".equals(error.getMessage())) {
                    activity.subscriptions.add(activity.userViewModel.loadProfile().subscribeOn(Schedulers.newThread()).subscribe());
                    errorType = DialogButtonListener.DISMISS_GOODS_LIST;
                } else {
                    if (!"DataBaseError".equals(error.getMessage())) {
                        activity.binding.firstButton.setText(R.string.reload_qrcode_detail_screen_button_title_text);
                        activity.updateViewState(false);
                        return;
                    }
                    errorType = DialogButtonListener.KILL_F;
                }

                activity.showErrorDialog(errorType);
                break;
            }
            case 9: {
                VersionCheckActivity activity = this.activity;
                Throwable error = (Throwable)obj;
                // The Throwable is not read; progress is hidden, then the no-argument error dialog
                // is shown.
                activity.hideProgress();
                activity.showErrorDialog();
                break;
            }
            default: {
                QRCodeDetailActivity activity = this.activity;
                Boolean hasSave = (Boolean)obj;
                // Any running refresh timer is cancelled and the field cleared, whichever path
                // runs below.
                if (activity.refreshTimer != null) {
                    activity.refreshTimer.cancel();
                    activity.refreshTimer = null;
                }

                // Unlike case 4, this tests the radioTwo selection, not the cart store. For
                // example, hasSave true with radioOne checked refreshes the QR code at once.
                if (!hasSave || !activity.binding.radioTwo.isChecked()) {
                    activity.refreshQrCode(activity.qrCodeId, null);
                } else {
                    activity.startRefreshTimer();
                }

                activity.fetchCreditCardStatus(hasSave);
            }
        }
    }
}
