package app.adapter;

import app.data.VenueTargets;

import app.viewmodel.NotificationItem;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Objects;

/**
 * Serves both as a mapper from a NotificationItem to a TargetVenue and as a per-item action that applies
 * the flag.
 */
public final class FlagUpdateAction implements Function, Consumer {
    public final Boolean flag;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object t) {
        Boolean arg = this.flag;
        NotificationItem source = (NotificationItem) t;
        return new VenueTargets.TargetVenue(source.summary, arg);
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object t) {
        Boolean arg = this.flag;
        NotificationItem item = (NotificationItem) t;
        Objects.requireNonNull(item);
        // A null flag leaves enabled unchanged, but the notifyPropertyChanged call still runs.
        if (arg != null) {
            item.enabled = arg.booleanValue();
        }
        item.notifyPropertyChanged(95);
    }

    public FlagUpdateAction(Boolean flag) {
        this.flag = flag;
    }
}
