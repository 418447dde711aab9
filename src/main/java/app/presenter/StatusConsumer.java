/*
 * Applies one asynchronous result to MainViewModel, with the kind set by a type code: 0 is a
 * SelectionState, 1 is the Boolean from item validation, and anything else is a StatusInfo from an
 * image load. Unlike CombinedResultConsumer, it counts nothing and emits nothing; it only writes
 * view-model state.
 */
package app.presenter;

import app.config.ResultType;
import app.data.SelectionState;
import app.data.StatusInfo;
import app.database.InformationEntity;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class StatusConsumer implements Consumer {

    public final int type;

    public final MainViewModel viewModel;

    public StatusConsumer(MainViewModel mainViewModel, int i) {
        this.type = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void accept(Object obj) {
        int i = 0;
        switch (this.type) {
            case 0:
                MainViewModel mainViewModel = this.viewModel;
                SelectionState state = (SelectionState) obj;
                Objects.requireNonNull(mainViewModel);
                // A selection needs both the selected flag and a product. Otherwise the selection
                // is cleared, the name emptied and visible restored to true.
                if (!state.selected || state.product == null) {
                    mainViewModel.selectedItem = null;
                    mainViewModel.setUserName("");
                    mainViewModel.setVisible(true);
                    return;
                }
                InformationEntity entity = state.product;
                mainViewModel.selectedItem = entity;
                mainViewModel.setUserName(entity.title);
                mainViewModel.setVisible(false);
                // Validation starts only after selectedItem is set, because observeItem validates
                // that field. Its result comes back here as type 1.
                mainViewModel.observeItem();
                return;
            case 1:
                MainViewModel mainViewModel2 = this.viewModel;
                Boolean bool = (Boolean) obj;
                Objects.requireNonNull(mainViewModel2);
                // Stores the negation, so false from validation sets itemMissing to true. A null
                // Boolean throws NullPointerException on unboxing.
                mainViewModel2.itemMissing = !bool.booleanValue();
                mainViewModel2.notifyPropertyChanged(69);
                return;
            default:
                MainViewModel mainViewModel3 = this.viewModel;
                StatusInfo info = (StatusInfo) obj;
                Objects.requireNonNull(mainViewModel3);
                // Only a Success status forwards its details to imagePaths. Other statuses are
                // dropped without any state change.
                if (info.status == ResultType.Success) {
                    i = 1;
                }
                if (i != 0) {
                    mainViewModel3.imagePaths.onNext(info.details);
                    return;
                }
                return;
        }
    }
}
