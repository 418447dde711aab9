package app.tasks;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;

import app.config.ResultType;
import app.data.FilterList;
import app.data2.ResourceLoader;
import app.data3.PermissionChecker;
import app.data3.TicketService;
import app.model.SyncStatus;

import jp.pritedor.tour.data.entity.OrmaDatabase;

/**
 * Repository working on the local database and the locally cached image files.
 */
public final class ImageCacheRepository implements TicketService {

    // Local database.
    public OrmaDatabase database;

    // Permission checker; disposed together with this repository.
    public PermissionChecker cache;

    // Subscriptions disposed together with this repository.
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Generic constructor injecting required dependencies into the configuration space.
     *
     * @param database Persistence layer manager instance.
     * @param permissionChecker Permission checker component.
     */
    public ImageCacheRepository(OrmaDatabase database, PermissionChecker permissionChecker) {
        this.database = database;
        this.cache = permissionChecker;

        // The checker is disposed together with the other subscriptions.
        this.disposables.add(permissionChecker);
    }

    @Override
    public final Single<ResultType> cancelTicket(long value) {
        // cancelTicket, refundTicket, activateTicket and getTicketById share TransactionTask with
        // selectors 1, 0, 2 and 3.
        return Single.create(new TransactionTask(this, value, 1));
    }

    @Override
    public final Single<ResultType> refundTicket(long value) {
        return Single.create(new TransactionTask(this, value, 0));
    }

    @Override
    public final Single<ResultType> activateTicket(long value) {
        return Single.create(new TransactionTask(this, value, 2));
    }

    @Override
    public final Single<ResultType> getTicketStatus() {
        // getTicketStatus and getTicketSummary share ResetDataSubscriber with selectors 1 and 0.
        return Single.create(new ResetDataSubscriber(this, 1));
    }

    @Override
    public final void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    @Override
    public final Single<FilterList> getActiveTickets(boolean flag) {
        // getActiveTickets and getUsedTickets pass the flag to DictionaryFilterTask with selectors
        // 3 and 0.
        return Single.create(new DictionaryFilterTask(this, flag, 3));
    }

    @Override
    public final Single<FilterList> getUsedTickets(boolean flag) {
        return Single.create(new DictionaryFilterTask(this, flag, 0));
    }

    @Override
    public final Single<FilterList> getTicketSummary() {
        return Single.create(new ResetDataSubscriber(this, 0));
    }

    /**
     * Tests local system storage to determine whether the specific background content exists.
     *
     * @param fileName The filename or relative sub-path of the expected resource.
     * @return A boolean evaluating the file system representation of the requested path.
     */
    public final boolean isFileExisting(String fileName) {

        // The name is resolved by ResourceLoader first. File.exists is also true when the path is
        // a directory.
        String absolutePath = ResourceLoader.buildPath(fileName);

        File file = new File(absolutePath);
        return file.exists();
    }

    @Override
    public final Single<ResultType> getTicketById(long value) {
        return Single.create(new TransactionTask(this, value, 3));
    }

    @Override
    public final Single<ResultType> validateTicket(SyncStatus status) {
        return Single.create(new ActionDispatcher(this, status, 0));
    }
}
