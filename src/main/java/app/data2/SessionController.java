/*
 * View model that owns the services used by the session refresh chain and collects the
 * subscriptions it starts in disposables. refreshSession runs SessionStep mode 2 on a new thread
 * and turns any error into Result(false). SessionStep then goes on to the next file load and the
 * ticket steps in SessionCallback. refreshAll and reloadAll start the used-ticket loops that
 * SessionCallback alternates between. retryState and pendingIds are static, so every instance
 * shares them.
 */
package app.data2;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import app.base.BaseViewModel;
import app.data.FetchState;
import app.data3.AccountStatusChecker;
import app.data3.GoodsRepository2;
import app.data3.OrderService;
import app.data3.PermissionChecker;
import app.data3.ProfileService;
import app.data3.SessionManager;
import app.data3.SettingsRepository;
import app.data3.TicketRepository;
import app.data3.TicketService;

public final class SessionController extends BaseViewModel {
    public TicketRepository ticketRepository;
    public GoodsRepository2 goodsRepository;
    public AccountStatusChecker accountStatusChecker;
    public ProfileService profileService;
    public SettingsRepository settingsRepository;
    public ResourceLoader resourceLoader;
    public TicketService ticketService;
    public PermissionChecker permissionChecker;
    public OrderService orderService;
    public SessionManager sessionManager;

    /**
     * Starts at 2. SessionCallback sets it back to 2 when active tickets are requested and to 3
     * when the refreshAll list comes back disabled.
     */
    public static int retryState = 2;
    // Keys of entries already queued for loading
    public static ArrayList<String> pendingIds = new ArrayList<>();

    /**
     * The same session object goes to both steps: the first reads it to decide whether to load a
     * file, the second to start the next load.
     */
    public final void refreshSession(FetchState session) {
        Single<Result> single = Single.<Result>create(new SessionStep(this, session, 2));
        Disposable disposable = single.subscribeOn(Schedulers.newThread())
                .onErrorReturnItem(new Result(false))
                .subscribe(new SessionStep(this, session, 1));
         disposables.add(disposable);
    }

    /**
     * Each dependency is added to disposables, so disposing them is tied to this view model's
     * disposables.
     */
    @Inject
    public SessionController(TicketRepository ticketRepository, GoodsRepository2 goodsRepository, AccountStatusChecker accountStatusChecker, ProfileService profileService, SettingsRepository settingsRepository, ResourceLoader resourceLoader, TicketService ticketService, PermissionChecker permissionChecker, OrderService orderService, SessionManager sessionManager) {
        this.ticketRepository = ticketRepository;
        this.goodsRepository = goodsRepository;
        this.profileService = profileService;
        this.settingsRepository = settingsRepository;
        this.resourceLoader = resourceLoader;
        this.ticketService = ticketService;
        this.permissionChecker = permissionChecker;
        this.accountStatusChecker = accountStatusChecker;
        this.orderService = orderService;
        this.sessionManager = sessionManager;
        disposables.add(ticketRepository);
        disposables.add(goodsRepository);
        disposables.add(accountStatusChecker);
        disposables.add(profileService);
        disposables.add(settingsRepository);
        disposables.add(resourceLoader);
        disposables.add(ticketService);
        disposables.add(permissionChecker);
        disposables.add(accountStatusChecker);
        disposables.add(orderService);
        disposables.add(sessionManager);
    }

    /**
     * Requests used tickets with true, and SessionCallback mode 5 loads the entries not yet
     * queued.
     */
    public final void refreshAll() {
        Disposable disposable = ticketService.getUsedTickets(true)
                .subscribe(new SessionCallback(this, 5));
        disposables.add(disposable);
    }

    /**
     * Requests used tickets with false; SessionCallback mode 3 loads every entry and then calls
     * refreshAll.
     */
    public final void reloadAll() {
        Disposable disposable =ticketService.getUsedTickets(false)
                .subscribe(new SessionCallback(this, 3));
        disposables.add(disposable);
    }

    /**
     * Outcome passed between session steps; false is also emitted when a step is skipped or fails.
     */
    public final static class Result {
        public boolean success;

        public Result(boolean success) {
            this.success = success;
        }
    }
}
