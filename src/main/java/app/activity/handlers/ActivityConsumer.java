/*
 * Passes values from reactive streams to a FAQ screen, with the branch fixed at construction
 * choosing how each value is cast and handled. Branch 0 puts a string into the navigation view
 * model's tag. Branch 1 shows a FAQ list or an error dialog from a load result, and branch 2
 * handles a stream error. Branch 3 takes a state event, and any other branch takes an action event
 * that may close the screen. Each cast must match what the subscribed stream emits, or accept
 * throws ClassCastException.
 */
package app.activity.handlers;

import android.app.Activity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import app.adapter.FaqListAdapter;
import app.config.ResultType;
import app.data.DataResult;
import app.event.ActionEvent;
import app.event.StateEvent;

import jp.pritedor.tour.presentation.view.activity.FaqActivity;

public final class ActivityConsumer implements Consumer {
    public final int branch;
    public final FaqActivity activity;

    @Override
    public final void accept(Object event) {
        switch (branch) {
            case 0: {
                final String title = (String) event;
                FaqActivity faqActivity = this.activity;
                faqActivity.navigationViewModel.setTag(title);
                return;
            }
            case 1: {
                final FaqActivity faqActivity = activity;
                final DataResult result = (DataResult) event;
                final int defaultValue = FaqActivity.DEFAULT_VALUE;
                faqActivity.hideProgress();
                // The list is shown only for a success that carries data. A success with null
                // data, or any other status, ends in the error dialog instead.
                if (result.status == ResultType.Success && result.data != null) {
                    FaqListAdapter adapter = new FaqListAdapter(result.data);
                    faqActivity.binding.recyclerView.setAdapter(adapter);
                } else {
                    faqActivity.showErrorDialog();
                }
                return;
            }
            case 2: {
                final FaqActivity faqActivity = activity;
                final Throwable error = (Throwable) event;
                final int defaultValue = FaqActivity.DEFAULT_VALUE;
                // A stream error ends the same way as a failed result: progress is hidden, then
                // the error dialog is shown.
                faqActivity.hideProgress();
                faqActivity.showErrorDialog();
                return;
            }
            case 3: {
                final FaqActivity faqActivity = this.activity;
                final StateEvent stateEvent = (StateEvent) event;
                int defaultValue = FaqActivity.DEFAULT_VALUE;
                Objects.requireNonNull(faqActivity);
                Objects.requireNonNull(stateEvent);
                // A state event only hides progress. Its contents are null-checked but not read.
                faqActivity.hideProgress();
                return;
            }
            default: {
                final Activity finishingActivity = activity;
                final ActionEvent actionEvent = (ActionEvent) event;
                int defaultValue = FaqActivity.DEFAULT_VALUE;
                Objects.requireNonNull(finishingActivity);
                // The type is compared directly to 3. Only that value finishes the screen, and any
                // other action event is ignored.
                if (actionEvent.type == 3) {
                    finishingActivity.finish();
                }
            }
        }
    }

    public ActivityConsumer(final FaqActivity activity, final int branch) {
        this.branch = branch;
        this.activity = activity;
    }
}
