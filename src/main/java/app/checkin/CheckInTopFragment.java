package app.checkin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.PopupBaseBinding;
import app.event.ActivityEvent;
import app.handler.ActivityEventHandler;
import app.module.AppComponent;
import app.presenter.MainViewModel;
import app.rx.handlers.MultiTaskHandler;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

/**
 * Top screen's tab for a checked-in user (fragment_check_in_top): the sales venue and schedule the
 * user checked in at, with the stage image. The "sale_venue_id_key" and "sale_schedule_id"
 * arguments name them.
 */
public final class CheckInTopFragment extends BaseDialogFragment {

    /** The tab's binding, set in onCreateView. */
    public PopupBaseBinding binding;
    /** Holds the venue, schedule and information shown on the tab. */
    public MainViewModel checkInTopViewModel;
    /** Sales venue checked in at. */
    public String saleVenueId;
    /** Sales schedule checked in at. */
    public String saleScheduleId;
    /** True once the first load has finished; later reloads of the screen load again. */
    public boolean dataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.saleVenueId = getArguments().getString("sale_venue_id_key");
            this.saleScheduleId = getArguments().getString("sale_schedule_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = (PopupBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_check_in_top, container, false);

        AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
        this.checkInTopViewModel = new MainViewModel(component.menuRepository(), component.profileRepository(), component.resourceLoaderProvider.get());
        this.disposables.add(this.checkInTopViewModel);

        this.binding.setPrimaryData(new ActivityEventHandler());
        this.binding.setSecondaryData(this.checkInTopViewModel);

        // Taps on the bound rows post the screen to open; the stage image arrives as a file path.
        this.disposables.add(this.checkInTopViewModel.eventBus.toObservable(ActivityEvent.class).subscribe(new CheckInConsumer(this, 2)));
        this.disposables.add(this.checkInTopViewModel.imagePaths.observeOn(AndroidSchedulers.mainThread()).subscribe(new CheckInConsumer(this, 3)));

        this.disposables.add(Single.create(new MultiTaskHandler(this.checkInTopViewModel, this.saleVenueId, this.saleScheduleId, 13))
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CheckInConsumer(this, 0), new CheckInConsumer(this, 1)));

        return this.binding.getRoot();
    }
}
