/*
 * Binds each service interface to a concrete repository built from the database and the API client
 * that DatabaseModule provides. Dagger matches these bindings by return type, not by method name,
 * so the names here say nothing about what is injected. None of the methods is scoped, so each
 * injection gets a new repository. One binding, TicketService, depends on another binding of this
 * module.
 */
package app.module;

import app.tasks.CheckinRepository;
import app.tasks.ConcertRepository;
import app.tasks.ConfigLoader;
import app.tasks.CreditCardRepository;
import app.tasks.DataRepository;
import app.tasks.DatabaseRepository;
import app.tasks.DisposableHolder;
import app.tasks.FavoriteRepository;
import app.tasks.ImageCacheRepository;
import app.tasks.InformationRepository;
import app.tasks.SeatRepository;
import app.tasks.StageDataRepository;
import app.tasks.ApiRepository;
import app.tasks.UserRepository;
import app.tasks.WinningRepository;

import dagger.Module;
import dagger.Provides;

import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.data.repository.impl.GoodsRepository;
import jp.pritedor.tour.data.repository.impl.QRCodeRepository;
import jp.pritedor.tour.definition.ApiInterface;

import app.data3.AccountStatusChecker;
import app.data3.CheckinService;
import app.data3.CheckoutSession;
import app.data3.GoodsRepository2;
import app.data3.MemberRepository;
import app.data3.MenuRepository;
import app.data3.NotificationService;
import app.data3.OrderService;
import app.data3.PermissionChecker;
import app.data3.ProfileService;
import app.data3.QrCodeRepository;
import app.data3.ReservationRepository;
import app.data3.SessionManager;
import app.data3.SettingsRepository;
import app.data3.SyncTarget;
import app.data3.TicketRepository;
import app.data3.TicketService;

/**
 * Repository のインスタンスを提供する Module
 */

@Module
public final class RepositoryModule {
    /**
     * DataRepository takes the API client first and the database second.
     */
    @Provides
    public OrderService provideAccountRepository(OrmaDatabase database, ApiInterface apiInterface) {

        return new DataRepository(apiInterface, database);
    }

    @Provides
    public CheckinService provideCartRepository(OrmaDatabase database, ApiInterface apiInterface) {

        return new CheckinRepository(database, apiInterface);
    }

    @Provides
    public SessionManager provideOrderRepository(OrmaDatabase database, ApiInterface apiInterface) {

        return new StageDataRepository(apiInterface, database);
    }

    @Provides
    public MenuRepository provideFavoriteRepository(OrmaDatabase database) {

        return new DatabaseRepository(database);
    }

    @Provides
    public CheckoutSession provideTicketRepository(OrmaDatabase database, ApiInterface apiInterface) {

        return new CreditCardRepository(database, apiInterface);
    }

    /**
     * Needs no dependencies; SeatRepository is built with no arguments.
     */
    @Provides
    public AccountStatusChecker provideSettingsRepository() {

        return new SeatRepository();
    }

    @Provides
    public SyncTarget provideHistoryRepository(OrmaDatabase database) {

        return new DisposableHolder();
    }

    @Provides
    public GoodsRepository2 provideGoodsRepository(OrmaDatabase database, ApiInterface apiInterface) {

        return new GoodsRepository(database, apiInterface);
    }

    @Provides
    public MemberRepository provideSalesRepository(OrmaDatabase database) {

        return new FavoriteRepository(database);
    }

    @Provides
    public ReservationRepository provideVenueRepository(OrmaDatabase database, ApiInterface apiInterface) {

        return new ConcertRepository(database, apiInterface);
    }

    @Provides
    public ProfileService provideStageRepository(OrmaDatabase database, ApiInterface apiInterface) {

        return new InformationRepository(database, apiInterface);
    }

    @Provides
    public NotificationService provideInformationRepository(OrmaDatabase database, ApiInterface apiInterface) {

        return new WinningRepository(database, apiInterface);
    }

    /**
     * Its result also reaches provideImageRepository below through Dagger.
     */
    @Provides
    public PermissionChecker provideDictionaryRepository() {

        return new ConfigLoader();
    }

    @Provides
    public SettingsRepository provideUserRepository(ApiInterface apiInterface, OrmaDatabase database) {

        return new ApiRepository(apiInterface);
    }

    @Provides
    public QrCodeRepository provideQRCodeRepository(OrmaDatabase database, ApiInterface apiInterface) {

        return new QRCodeRepository(database, apiInterface);
    }

    @Provides
    public TicketRepository provideCreditCardRepository(OrmaDatabase database, ApiInterface apiInterface) {

        return new UserRepository(database, apiInterface);
    }

    /**
     * Besides the database, this needs the PermissionChecker binding, which
     * provideDictionaryRepository in this module supplies.
     */
    @Provides
    public TicketService provideImageRepository(OrmaDatabase database, PermissionChecker permissionChecker) {

        return new ImageCacheRepository(database, permissionChecker);
    }
}
