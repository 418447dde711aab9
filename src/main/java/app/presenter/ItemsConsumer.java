/*
 * Turns reservation lists into sorted card lists, or stores finished card lists on an
 * ItemsViewModel, chosen by mode. For any mode other than 0, each ReservationInfo becomes a Card
 * through the view model's createItem, using lookups into its indexes and classes lists; the cards
 * are then filtered, sorted and emitted. Mode 0 keeps the given cards as owner.items and emits
 * them wrapped in an AppVersionedList.
 */
package app.presenter;

import app.tasks.ItemComparator;
import app.data.AppVersionedList;
import app.database.ReservationInfo;
import app.tour.presenter.HistoryPresenter;
import app.tour.presenter.LaunchPresenter;
import app.viewmodel.Card;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ItemsConsumer implements Consumer {
    public final int mode;
    public final ItemsViewModel owner;
    public final SingleEmitter emitter;

    public ItemsConsumer(ItemsViewModel owner, SingleEmitter emitter, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object obj) {
        // mode 0: stores and emits the given cards
        // otherwise: builds cards from the given reservations
        switch (this.mode) {
            case 0:
                ItemsViewModel owner = this.owner;
                SingleEmitter emitter = this.emitter;
                owner.items = (List<Card>) obj;
                emitter.onSuccess(new AppVersionedList(owner.items));
                return;
            default:
                cardLoaded(this.owner, this.emitter, (List<ReservationInfo>) obj);
        }
    }

    private void cardLoaded(final ItemsViewModel viewModel, final SingleEmitter emitter, final List<ReservationInfo> reservationInfos) {
        Objects.requireNonNull(viewModel);
        final List<Card> cards = new ArrayList<>();
        for (final ReservationInfo reservationInfo : reservationInfos) {
            final Card card;
            // adultCount picks the target class. Below 10 it indexes classes at adultCount - 1, so
            // 3 reads entry 2 and values below 1 fall outside the list. Exactly 10 uses
            // LaunchPresenter with the reservation date as the code, and above 10 uses
            // HistoryPresenter.
            if (reservationInfo.adultCount <= 10) {
                if (reservationInfo.adultCount != 10) {
                    // In every branch the start time is the indexes entry at seatCount - 1,
                    // unboxed to int, so a seatCount of 1 reads entry 0.
                    card = viewModel.createItem(reservationInfo.time, reservationInfo.venueName, (Integer) viewModel.indexes.get(reservationInfo.seatCount - 1), reservationInfo.childCount, reservationInfo.memo, null, (Class) viewModel.classes.get(reservationInfo.adultCount - 1));
                } else {
                    card = viewModel.createItem(reservationInfo.time, reservationInfo.venueName, (Integer) viewModel.indexes.get(reservationInfo.seatCount - 1), reservationInfo.childCount, reservationInfo.memo, reservationInfo.date, LaunchPresenter.class);
                }
            } else {
                card = viewModel.createItem(reservationInfo.time, reservationInfo.venueName, (Integer) viewModel.indexes.get(reservationInfo.seatCount - 1), reservationInfo.childCount, reservationInfo.memo, null, HistoryPresenter.class);
            }
            cards.add(card);
        }
        // Only cards whose position is non-zero are kept, and they are sorted with
        // ItemComparator.ORDER_BY_NAME before the single emit.
        final List<Card> t = new ArrayList<>();
        for (Card it: cards) {
            if (it.position != 0) {
                t.add(it);
            }
        }
        Collections.sort(t, ItemComparator.ORDER_BY_NAME);
        emitter.onSuccess(t);
    }
}
