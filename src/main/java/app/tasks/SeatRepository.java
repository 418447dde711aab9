/*
 * Implements AccountStatusChecker. Its two Single methods wrap a DispatchHandler or a
 * CaseDispatcher, disposal delegates to a CompositeDisposable, and validateSeats checks that a
 * PageIndex is fully populated.
 */
package app.tasks;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import app.data.DataResult;
import app.data3.AccountStatusChecker;
import app.database.PageIndex;

public final class SeatRepository implements AccountStatusChecker {

    public SeatRepository() {
    }

    @Override
    public Single<DataResult> getAccountInfo() {
        // Nothing runs until a subscriber arrives, and each subscription runs the handler again.
        return Single.create(new DispatchHandler(this, 2));
    }

    @Override
    public Single<Boolean> isVerified() {
        // Run by the database migration: deletes the local data files.
        return Single.create(CaseDispatcher.DELETE_LOCAL_DATA);
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    /**
     * Returns true only if the index has a category, every category has a non-empty name and at
     * least one entry, and every entry has a non-empty title and page. For example, one category
     * whose single entry has page "" gives false.
     */
    public boolean validateSeats(PageIndex pageIndex) {
        if (pageIndex == null || pageIndex.getCategories() == null || pageIndex.getCategories().size() <= 0) {
            return false;
        }
        boolean isValid = true;
        for (final PageIndex.Category category : pageIndex.getCategories()) {
            if(category.getCategory() ==null  || category.getCategory().isEmpty() || category.getContents() == null || category.getContents().size() <=0) {
                isValid = false;
                break;
            }
            for (PageIndex.PageEntry item : category.getContents()) {
                if(item.getTitle() == null || item.getTitle().isEmpty() || item.getPage() == null || item.getPage().isEmpty()) {
                     isValid = false;
                     break;
                }
            }
            // Leaves the outer loop as soon as the inner loop finds a bad entry.
            if(!isValid) {
                 break;
            }
        }
        return isValid;
    }

    public CompositeDisposable disposables = new CompositeDisposable();
}
