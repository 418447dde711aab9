package app.checkin;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.activity.handlers.ClickDispatcher;
import app.binding.CardBaseBinding;
import app.handler.ActivityEventHandler;
import app.module.AppComponent;
import app.presenter.DetailViewModel;
import app.rx.handlers.MultiTaskHandler;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

/**
 * Full-screen popup (fragment_check_in_popup) that offers check-in at the sales venue and schedule
 * of the "sale_venue_id" and "sale_schedule_id" arguments. Tapping submit emits on clickSubject;
 * the host runs the check-in and then plays the closing animation.
 */
public final class CheckInPopupFragment extends DialogFragment {

    /** The popup's binding, set in onCreateDialog. */
    public CardBaseBinding binding;
    /** Venue, schedule dates and stage image shown in the popup. */
    public DetailViewModel viewModel;
    /** Emits once per tap on the submit button. */
    public final Subject<Object> clickSubject = PublishSubject.create().toSerialized();
    /** Loads made for the popup; disposed with it. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.TransparentDialogTheme);
        this.binding = (CardBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_check_in_popup, null, false);

        AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
        this.viewModel = new DetailViewModel(component.profileRepository(), component.resourceLoaderProvider.get());
        this.disposables.add(this.viewModel);
        this.binding.setItemViewModel(new ActivityEventHandler());
        this.binding.setDetailViewModel(this.viewModel);
        this.binding.submitButton.setOnClickListener(new ClickDispatcher(this, 1));

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(this.binding.getRoot());
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        String venueId = getArguments() != null ? getArguments().getString("sale_venue_id") : null;
        String scheduleId = getArguments() != null ? getArguments().getString("sale_schedule_id") : null;
        // The view model's bound fields carry the result to the screen.
        this.disposables.add(Single.create(new MultiTaskHandler(this.viewModel, venueId, scheduleId, 12))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> { }, error -> {
                    ((Throwable) error).printStackTrace();
                    this.binding.submitButton.setEnabled(false);
                }));
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.disposables.dispose();
    }
}
