package app.module;

import javax.inject.Provider;

import app.data2.CartStore;
import app.data2.FavoriteRepository;
import app.data2.HomeRepository;
import app.data2.MenuRepository;
import app.data2.OrderCheckout;
import app.data2.PaymentInjector;
import app.data2.ProfileRepository;
import app.data2.ResourceLoader;
import app.data2.SessionController;
import app.data3.GoodsRepository2;
import app.data3.OrderService;
import app.data3.ProfileService;
import app.data3.SettingsRepository;
import app.data3.TicketRepository;
import app.di.LazyScopedProvider;
import app.prefs.PreferenceStore;
import app.tour.presenter.MainPresenter;
import app.tour.presenter.ProfilePresenter;

import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

/**
 * The application's dependency graph, built by hand from its modules: DatabaseModule gives the
 * API client and the database (one of each), RepositoryModule the repositories, UtilModule the
 * preference store. The resource loader is kept once; every other object is built anew on each
 * call.
 */
public final class AppComponent {

    /** The module of the repositories. */
    public final RepositoryModule module;
    /** The module of the preference store. */
    public final UtilModule utilModule;
    /** The module of the API client and the database. */
    public final DatabaseModule databaseModule;

    /** The API client, created once. */
    public final Provider<ApiInterface> apiProvider;
    /** The database, created once. */
    public final Provider<OrmaDatabase> databaseProvider;
    /** The resource loader, created once. */
    public final Provider<ResourceLoader> resourceLoaderProvider;

    /**
     * @param repositoryModule the module of the repositories
     * @param utilModule       the module of the preference store
     * @param databaseModule   the module of the API client and the database
     */
    @SuppressWarnings("unchecked")
    public AppComponent(RepositoryModule repositoryModule, UtilModule utilModule, DatabaseModule databaseModule) {
        this.module = repositoryModule;
        this.utilModule = utilModule;
        this.databaseModule = databaseModule;
        this.apiProvider = LazyScopedProvider.wrapProvider(new ModuleProvider(databaseModule, 0));
        this.databaseProvider = LazyScopedProvider.wrapProvider(new ModuleProvider(databaseModule, 1));
        this.resourceLoaderProvider = LazyScopedProvider.wrapProvider(() -> new ResourceLoader(profileApi()));
    }

    private OrmaDatabase database() {
        return this.databaseProvider.get();
    }

    private ApiInterface api() {
        return this.apiProvider.get();
    }

    /**
     * @return the goods repository
     */
    public GoodsRepository2 goodsDataSource() {
        return this.module.provideGoodsRepository(database(), api());
    }

    /**
     * @return the store of the app's settings kept on the server
     */
    public SettingsRepository profileApi() {
        return this.module.provideUserRepository(api(), database());
    }

    /**
     * @return the ticket repository
     */
    public TicketRepository ticketRepository() {
        return this.module.provideCreditCardRepository(database(), api());
    }

    /**
     * @return the information service
     */
    public ProfileService informationSource() {
        return this.module.provideStageRepository(database(), api());
    }

    /**
     * @return the order service (the AR screen's repository)
     */
    public OrderService arRepository() {
        return this.module.provideAccountRepository(database(), api());
    }

    /**
     * @return the preference store
     */
    public PreferenceStore preferenceStore() {
        return this.utilModule.provideImageLoader();
    }

    /**
     * @return the menu use case
     */
    public MenuRepository menuRepository() {
        return new MenuRepository(this.module.provideFavoriteRepository(database()), informationSource(), goodsDataSource());
    }

    /**
     * @return the profile use case
     */
    public ProfileRepository profileRepository() {
        return new ProfileRepository(this.module.provideVenueRepository(database(), api()), goodsDataSource());
    }

    /**
     * @return the payment use case
     */
    public PaymentInjector paymentInjector() {
        return new PaymentInjector(this.module.provideQRCodeRepository(database(), api()), this.module.provideCartRepository(database(), api()));
    }

    /**
     * @return the checkout use case
     */
    public OrderCheckout saleRepository() {
        return new OrderCheckout(this.module.provideDictionaryRepository(), this.resourceLoaderProvider.get(), goodsDataSource());
    }

    /**
     * @return the lottery use case
     */
    public FavoriteRepository lotteryUseCase() {
        return new FavoriteRepository(this.module.provideInformationRepository(database(), api()), goodsDataSource());
    }

    /**
     * @return the check-in area use case
     */
    public HomeRepository venueRepository() {
        return new HomeRepository(this.module.provideCartRepository(database(), api()), ticketRepository(),
                this.module.provideSalesRepository(database()), goodsDataSource());
    }

    /**
     * @return the data update use case
     */
    public SessionController getSessionController() {
        return new SessionController(ticketRepository(), goodsDataSource(), this.module.provideSettingsRepository(),
                informationSource(), profileApi(), this.resourceLoaderProvider.get(),
                this.module.provideImageRepository(database(), this.module.provideDictionaryRepository()),
                this.module.provideDictionaryRepository(), arRepository(), this.module.provideOrderRepository(database(), api()));
    }

    /**
     * @return the card view model
     */
    public MainPresenter mainPresenter() {
        return new MainPresenter(new CartStore(this.module.provideTicketRepository(database(), api()), goodsDataSource()));
    }

    /**
     * @return the sales schedule view model
     */
    public ProfilePresenter profilePresenter() {
        return new ProfilePresenter(profileRepository(), this.resourceLoaderProvider.get());
    }

    /**
     * Holds the modules the component is built from.
     */
    public static final class Builder {
        /** The module of the preference store. */
        public UtilModule utilModule;
        /** The module of the repositories. */
        public RepositoryModule repositoryModule;
        /** The module of the API client and the database. */
        public DatabaseModule databaseModule;

        /**
         * Creates an empty builder.
         */
        public Builder() {
        }
    }
}
