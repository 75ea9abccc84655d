/*
 * Builds the app's object graph with Dagger and fills the app's screens, dialogs and view models
 * with their dependencies. The Builder collects three modules. The constructor passes them to
 * initialize, which creates one Provider per binding, and each binding reads its inputs from
 * providers assigned before it. Most providers are wrapped in DoubleCheck, so within one component
 * each of those bindings is created once, on its first get(), and then shared. The context,
 * application and base interceptor providers and the six controller methods are not cached, so
 * they call the module again each time. Each public inject overload forwards to a private inject
 * method, which reads the needed providers and hands the values to that class's members injector.
 */
package injection.component;

import android.content.Context;

import com.ihsanbal.logging.LoggingInterceptor;
import com.quatefen.solarapp.android.App;
import com.quatefen.solarapp.android.App_MembersInjector;
import com.quatefen.solarapp.android.NewsRepository;
import com.quatefen.solarapp.android.achievements.AchievementCalculation;
import com.quatefen.solarapp.android.achievements.AchievementCalculationWorker;
import com.quatefen.solarapp.android.achievements.Achievements;
import com.quatefen.solarapp.android.achievements.AchievementsTiming;
import com.quatefen.solarapp.android.achievements.AchievementsWorkManager;
import com.quatefen.solarapp.android.controllers.AchievementsController;
import com.quatefen.solarapp.android.controllers.EventsController;
import com.quatefen.solarapp.android.controllers.HistoryController;
import com.quatefen.solarapp.android.controllers.InvertersController;
import com.quatefen.solarapp.android.controllers.PlantDataController;
import com.quatefen.solarapp.android.controllers.WeatherController;
import com.quatefen.solarapp.android.db.Db;
import com.quatefen.solarapp.android.db.DbRepository;
import com.quatefen.solarapp.android.helper.ToolbarActivity;
import com.quatefen.solarapp.android.helper.ToolbarActivity_MembersInjector;
import com.quatefen.solarapp.android.network.QuatefenApi;
import com.quatefen.solarapp.android.network.WeatherApi;
import com.quatefen.solarapp.android.network.repository.QuatefenStaticRepository;
import com.quatefen.solarapp.android.user.AppSettings;
import com.quatefen.solarapp.android.util.ImagePicker;
import com.quatefen.solarapp.android.util.LogoHandler;
import com.quatefen.solarapp.android.util.SnResolver;
import com.quatefen.solarapp.android.view.SplashActivity;
import com.quatefen.solarapp.android.view.SplashActivity_MembersInjector;
import com.quatefen.solarapp.android.view.news.NewsDetailsDialog;
import com.quatefen.solarapp.android.view.news.NewsDetailsDialog_MembersInjector;
import com.quatefen.solarapp.android.view.news.NewsDialog;
import com.quatefen.solarapp.android.view.news.NewsDialog_MembersInjector;
import com.quatefen.solarapp.android.vm.ContactInstallerAVM;
import com.quatefen.solarapp.android.vm.ContactInstallerAVM_MembersInjector;
import com.quatefen.solarapp.android.vm.HistoryAVM;
import com.quatefen.solarapp.android.vm.HistoryAVM_MembersInjector;
import com.quatefen.solarapp.android.vm.HomeAVM;
import com.quatefen.solarapp.android.vm.HomeAVM_MembersInjector;
import com.quatefen.solarapp.android.vm.LiveDataAVM;
import com.quatefen.solarapp.android.vm.LiveDataAVM_MembersInjector;
import com.quatefen.solarapp.android.vm.LoginAVM;
import com.quatefen.solarapp.android.vm.LoginAVM_MembersInjector;
import com.quatefen.solarapp.android.vm.MainAVM;
import com.quatefen.solarapp.android.vm.MainAVM_MembersInjector;
import com.quatefen.solarapp.android.vm.SettingsAVM;
import com.quatefen.solarapp.android.vm.SettingsAVM_MembersInjector;
import com.quatefen.solarapp.android.vm.WebPageVM;
import com.quatefen.solarapp.android.vm.WebPageVM_MembersInjector;
import com.quatefen.solarapp.android.vm.pro.DetailsHomeAVM;
import com.quatefen.solarapp.android.vm.pro.DetailsHomeAVM_MembersInjector;
import com.quatefen.solarapp.android.vm.pro.EventsAVM;
import com.quatefen.solarapp.android.vm.pro.EventsAVM_MembersInjector;
import com.quatefen.solarapp.android.vm.pro.HomeProAVM;
import com.quatefen.solarapp.android.vm.pro.HomeProAVM_MembersInjector;
import com.quatefen.solarapp.android.vm.pro.PlantListProAVM;
import com.quatefen.solarapp.android.vm.pro.PlantListProAVM_MembersInjector;
import com.quatefen.solarapp.android.vm.pro.ServiceAVM;
import com.quatefen.solarapp.android.vm.pro.ServiceAVM_MembersInjector;
import com.quatefen.solarapp.android.vm.pro.ShopProAVM;
import com.quatefen.solarapp.android.vm.pro.ShopProAVM_MembersInjector;
import com.quatefen.solarapp.android.weather.LocationKeysRepository;
import com.quatefen.solarapp.android.weather.WeatherCalculation;
import com.quatefen.solarapp.android.weather.WeatherWorkManager;
import com.quatefen.solarapp.android.weather.WeathersTiming;
import com.quatefen.solarapp.android.widget.simulation.BatteriesPageFragment;
import com.quatefen.solarapp.android.widget.simulation.BatteriesPageFragment_MembersInjector;
import com.quatefen.solarapp.android.widget.simulation.CommercialSimulationFragment;
import com.quatefen.solarapp.android.widget.simulation.CommercialSimulationFragment_MembersInjector;
import com.quatefen.solarapp.android.widget.simulation.InvertersPageFragment;
import com.quatefen.solarapp.android.widget.simulation.InvertersPageFragment_MembersInjector;
import com.quatefen.solarapp.android.widget.simulation.SimulationSingleton;

import common.api.Api;
import common.api.AuthorizedApi;
import common.api.TokenHandler;
import common.api.UnauthorizedApi;
import common.repository.DataSources;
import common.repository.EventsRepository;
import common.repository.InvertersRepository;
import common.repository.LiveDataRepository;
import common.repository.NetworkRepository;
import common.repository.PlantsRepository;
import common.repository.SimulationRepository;
import common.repository.UnauthorizedRepository;
import common.repository.UserRepository;
import common.repository.YieldRepository;
import common.user.QuatefenSession;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import injection.factory.DaggerWorkerFactory;
import injection.module.AppModule;
import injection.module.AppModule_ProvidesAchievements$app_releaseFactory;
import injection.module.AppModule_ProvidesAchievementsCalculation$app_releaseFactory;
import injection.module.AppModule_ProvidesAchievementsControllerFactory;
import injection.module.AppModule_ProvidesAchievementsTimingFactory;
import injection.module.AppModule_ProvidesAchievementsWorkManagerFactory;
import injection.module.AppModule_ProvidesDB$app_releaseFactory;
import injection.module.AppModule_ProvidesEventsControllerFactory;
import injection.module.AppModule_ProvidesHistoryControllerFactory;
import injection.module.AppModule_ProvidesImagePickerFactory;
import injection.module.AppModule_ProvidesInvertersControllerFactory;
import injection.module.AppModule_ProvidesLocationKeysRepositoryFactory;
import injection.module.AppModule_ProvidesLogoHandlerFactory;
import injection.module.AppModule_ProvidesPlantDataControllerFactory;
import injection.module.AppModule_ProvidesRepository$app_releaseFactory;
import injection.module.AppModule_ProvidesSession$app_releaseFactory;
import injection.module.AppModule_ProvidesSimulationSingleton$app_releaseFactory;
import injection.module.AppModule_ProvidesSnResolverFactory;
import injection.module.AppModule_ProvidesUserRepository$app_releaseFactory;
import injection.module.AppModule_ProvidesUserSettings$app_releaseFactory;
import injection.module.AppModule_ProvidesWeatherCalculationFactory;
import injection.module.AppModule_ProvidesWeatherWorkManagerFactory;
import injection.module.AppModule_ProvidesWeathersControllerFactory;
import injection.module.AppModule_ProvidesWeathersTimingFactory;
import injection.module.AppModule_ProvidesWorkerFactoryFactory;
import injection.module.ContextModule;
import injection.module.ContextModule_ProvidesApplicationFactory;
import injection.module.ContextModule_ProvidesContextFactory;
import injection.module.NetworkModule;
import injection.module.NetworkModule_ProvideNewsApi$app_releaseFactory;
import injection.module.NetworkModule_ProvideNewsRetrofitInterface$app_releaseFactory;
import injection.module.NetworkModule_ProvideRetrofitInterface$app_releaseFactory;
import injection.module.NetworkModule_ProvideWeatherApi$app_releaseFactory;
import injection.module.NetworkModule_ProvidesApi$app_releaseFactory;
import injection.module.NetworkModule_ProvidesAuthorizedApiQL$app_releaseFactory;
import injection.module.NetworkModule_ProvidesBaseInterceptor$app_releaseFactory;
import injection.module.NetworkModule_ProvidesDataSources$app_releaseFactory;
import injection.module.NetworkModule_ProvidesEventsRepository$app_releaseFactory;
import injection.module.NetworkModule_ProvidesInvertersRepository$app_releaseFactory;
import injection.module.NetworkModule_ProvidesQuatefenStaticRepository$app_releaseFactory;
import injection.module.NetworkModule_ProvidesQuatefenTokenProvider$app_releaseFactory;
import injection.module.NetworkModule_ProvidesLiveDataRepository$app_releaseFactory;
import injection.module.NetworkModule_ProvidesNetworkRepository$app_releaseFactory;
import injection.module.NetworkModule_ProvidesNewsRepository$app_releaseFactory;
import injection.module.NetworkModule_ProvidesPlantsRepositoryQL$app_releaseFactory;
import injection.module.NetworkModule_ProvidesSimulationRepository$app_releaseFactory;
import injection.module.NetworkModule_ProvidesUnauthorizedApiQL$app_releaseFactory;
import injection.module.NetworkModule_ProvidesUnauthorizedClient$app_releaseFactory;
import injection.module.NetworkModule_ProvidesUnauthorizedRepository$app_releaseFactory;
import injection.module.NetworkModule_ProvidesWeatherClient$app_releaseFactory;
import injection.module.NetworkModule_ProvidesYieldRepository$app_releaseFactory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Holds one component's provider graph. The DoubleCheck caches live in these fields, so "one
 * shared instance" holds only within a single DaggerAppComponent; two components from separate
 * build calls keep separate caches and create separate databases, sessions and clients.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Kept after construction because the controller methods pass it to the AppModule static factory
   * methods on every call. The context and network modules are used only while initialize links
   * the providers, so no field holds them.
   */
  private final AppModule appModule;

  /**
   * Built from the news Retrofit builder and the unauthorized OkHttp client. Both the news
   * repository and the static repository read this one cached instance.
   */
  private Provider<QuatefenApi> provideNewsApi$app_releaseProvider;

  /**
   * The news Retrofit builder. The builder held in the next field is a different provider and is
   * read only by the weather API factory, so changing one leaves the other API untouched.
   */
  private Provider<Retrofit.Builder> provideNewsRetrofitInterface$app_releaseProvider;

  private Provider<Retrofit.Builder> provideRetrofitInterface$app_releaseProvider;

  private Provider<WeatherApi> provideWeatherApi$app_releaseProvider;

  private Provider<Achievements> providesAchievements$app_releaseProvider;

  private Provider<AchievementCalculation> providesAchievementsCalculation$app_releaseProvider;

  private Provider<AchievementsTiming> providesAchievementsTimingProvider;

  private Provider<AchievementsWorkManager> providesAchievementsWorkManagerProvider;

  private Provider<Api> providesApi$app_releaseProvider;

  /**
   * Not wrapped in DoubleCheck, so every get() calls the context module again. The session and
   * token handler factories read it.
   */
  private Provider<App> providesApplicationProvider;

  /**
   * Every authenticated repository depends on this one cached API: data sources, network, plants,
   * user, events, live data and yield. Its first get() therefore also builds the token handler
   * chain.
   */
  private Provider<AuthorizedApi> providesAuthorizedApiQL$app_releaseProvider;

  /**
   * Left uncached, so each get() asks the network module for a logging interceptor builder again.
   * It is passed only to the unauthorized client factory.
   */
  private Provider<LoggingInterceptor.Builder> providesBaseInterceptor$app_releaseProvider;

  /**
   * Uncached like the application provider. The database, both timing objects, user settings, logo
   * handler, image picker, resolver, location keys and static repository factories all read it.
   */
  private Provider<Context> providesContextProvider;

  /**
   * Cached so that the DbRepository and the news repository work on the same Db instance.
   */
  private Provider<Db> providesDB$app_releaseProvider;

  private Provider<DataSources> providesDataSources$app_releaseProvider;

  private Provider<EventsRepository> providesEventsRepository$app_releaseProvider;

  private Provider<ImagePicker> providesImagePickerProvider;

  private Provider<InvertersRepository> providesInvertersRepository$app_releaseProvider;

  private Provider<QuatefenStaticRepository> providesQuatefenStaticRepository$app_releaseProvider;

  /**
   * Sits between the unauthorized side and the authorized API. Its factory gets the application,
   * the unauthorized repository and the session, and the authorized API is built from it alone.
   */
  private Provider<TokenHandler> providesQuatefenTokenProvider$app_releaseProvider;

  private Provider<LiveDataRepository> providesLiveDataRepository$app_releaseProvider;

  private Provider<LocationKeysRepository> providesLocationKeysRepositoryProvider;

  private Provider<LogoHandler> providesLogoHandlerProvider;

  private Provider<NetworkRepository> providesNetworkRepository$app_releaseProvider;

  private Provider<NewsRepository> providesNewsRepository$app_releaseProvider;

  private Provider<PlantsRepository> providesPlantsRepositoryQL$app_releaseProvider;

  private Provider<DbRepository> providesRepository$app_releaseProvider;

  private Provider<QuatefenSession> providesSession$app_releaseProvider;

  private Provider<SimulationRepository> providesSimulationRepository$app_releaseProvider;

  /**
   * One cached instance is shared by HistoryAVM and the three simulation fragments, so within a
   * component they all see the same simulation state.
   */
  private Provider<SimulationSingleton> providesSimulationSingleton$app_releaseProvider;

  private Provider<SnResolver> providesSnResolverProvider;

  private Provider<UnauthorizedApi> providesUnauthorizedApiQL$app_releaseProvider;

  /**
   * One of two distinct OkHttpClient providers. This one is built with the base interceptor and
   * serves the news API. The weather client further down serves only the weather API.
   */
  private Provider<OkHttpClient> providesUnauthorizedClient$app_releaseProvider;

  private Provider<UnauthorizedRepository> providesUnauthorizedRepository$app_releaseProvider;

  private Provider<UserRepository> providesUserRepository$app_releaseProvider;

  /**
   * The most widely injected binding: App, seven view models and both activities read this same
   * cached settings object.
   */
  private Provider<AppSettings> providesUserSettings$app_releaseProvider;

  private Provider<WeatherCalculation> providesWeatherCalculationProvider;

  private Provider<OkHttpClient> providesWeatherClient$app_releaseProvider;

  private Provider<WeatherWorkManager> providesWeatherWorkManagerProvider;

  private Provider<WeathersTiming> providesWeathersTimingProvider;

  /**
   * Its factory receives seven providers as providers rather than values, so those inputs are
   * built only when it needs them.
   */
  private Provider<DaggerWorkerFactory> providesWorkerFactoryProvider;

  private Provider<YieldRepository> providesYieldRepository$app_releaseProvider;

  /**
   * Reachable only through Builder.build, which ensures all three modules are non-null. Every
   * provider is linked before the constructor returns, so any inject call made on a finished
   * component finds the fields set.
   */
  private DaggerAppComponent(AppModule appModule, ContextModule contextModule, NetworkModule networkModule) {  
    this.appModule = appModule;
    initialize(appModule, contextModule, networkModule);
  }
  
  /**
   * The only way to obtain a component. Only the context module must be supplied before build.
   */
  public static Builder builder() {  
    return new Builder();
  }
  

  /**
   * Not cached: each call runs the module's factory method again, so HomeAVM and DetailsHomeAVM
   * each get their own controller. The NetworkRepository inside is the cached one shared across
   * the component.
   */
  private PlantDataController plantDataController() {    return AppModule_ProvidesPlantDataControllerFactory.providesPlantDataController(appModule, providesNetworkRepository$app_releaseProvider.get());  }

  /**
   * A new controller on each call, wrapping the cached DbRepository that the weather controller
   * and the settings and contact view models also receive.
   */
  private AchievementsController achievementsController() {    return AppModule_ProvidesAchievementsControllerFactory.providesAchievementsController(appModule, providesRepository$app_releaseProvider.get());  }

  private WeatherController weatherController() {    return AppModule_ProvidesWeathersControllerFactory.providesWeathersController(appModule, providesRepository$app_releaseProvider.get());  }

  /**
   * Like the plant data controller, it wraps the shared NetworkRepository, so both controllers in
   * one HomeAVM read data through the same repository object.
   */
  private HistoryController historyController() {    return AppModule_ProvidesHistoryControllerFactory.providesHistoryController(appModule, providesNetworkRepository$app_releaseProvider.get());  }

  /**
   * Reads the three cached repositories in argument order before the module call. The inverters
   * repository needs data sources, and the events and yield repositories need the authorized API,
   * so the first call can trigger the whole authorized chain.
   */
  private InvertersController invertersController() {    return AppModule_ProvidesInvertersControllerFactory.providesInvertersController(appModule, providesInvertersRepository$app_releaseProvider.get(), providesEventsRepository$app_releaseProvider.get(), providesYieldRepository$app_releaseProvider.get());  }

  /**
   * Used only by EventsAVM. It gets a fresh controller around the cached events repository.
   */
  private EventsController eventsController() {    return AppModule_ProvidesEventsControllerFactory.providesEventsController(appModule, providesEventsRepository$app_releaseProvider.get());  }

  /**
   * Assigns providers in dependency order. Each create call captures the current field values, so
   * a provider must be assigned above every line that passes it; moving one below its user would
   * hand null to that factory. No database, client or repository is built here, because
   * DoubleCheck defers each module call until the first get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModule, final ContextModule contextModule, final NetworkModule networkModule) {
    // Assigned first because the database factory on the next step and many later factories
    // capture it.
    this.providesContextProvider = ContextModule_ProvidesContextFactory.create(contextModule);

    // Db needs only the context, and DbRepository, captured next, needs Db, so these three lines
    // must stay in this order.
    this.providesDB$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidesDB$app_releaseFactory.create(appModule, providesContextProvider));

    this.providesRepository$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidesRepository$app_releaseFactory.create(appModule, providesDB$app_releaseProvider));

    // The application provider must exist before the session and token handler factories capture
    // it below.
    this.providesApplicationProvider = ContextModule_ProvidesApplicationFactory.create(contextModule);

    // Start of the authentication chain: the unauthorized API, then its repository, then the
    // session, then the token handler, which needs all three, then the authorized API.
    this.providesUnauthorizedApiQL$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesUnauthorizedApiQL$app_releaseFactory.create(networkModule));

    this.providesUnauthorizedRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesUnauthorizedRepository$app_releaseFactory.create(networkModule, providesUnauthorizedApiQL$app_releaseProvider));

    this.providesSession$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidesSession$app_releaseFactory.create(appModule, providesApplicationProvider));

    // Example: the first get() on the authorized API calls this provider's get(), which reads the
    // application, the unauthorized repository (building the unauthorized API first) and the
    // session. Every later get() on any of these returns the cached objects.
    this.providesQuatefenTokenProvider$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesQuatefenTokenProvider$app_releaseFactory.create(networkModule, providesApplicationProvider, providesUnauthorizedRepository$app_releaseProvider, providesSession$app_releaseProvider));

    this.providesAuthorizedApiQL$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesAuthorizedApiQL$app_releaseFactory.create(networkModule, providesQuatefenTokenProvider$app_releaseProvider));

    // Data sources are built from the authorized API. The network, live data and inverters
    // repositories and SettingsAVM all receive this one instance.
    this.providesDataSources$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesDataSources$app_releaseFactory.create(networkModule, providesAuthorizedApiQL$app_releaseProvider));

    // Captures both the authorized API and data sources, so it must follow both. The plant data
    // and history controllers, the achievement and weather calculations and three view models read
    // it.
    this.providesNetworkRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesNetworkRepository$app_releaseFactory.create(networkModule, providesAuthorizedApiQL$app_releaseProvider, providesDataSources$app_releaseProvider));

    this.providesAchievements$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidesAchievements$app_releaseFactory.create(appModule, providesRepository$app_releaseProvider));

    this.providesAchievementsTimingProvider = DoubleCheck.provider(AppModule_ProvidesAchievementsTimingFactory.create(appModule, providesContextProvider));

    // Combines the network repository, achievements and achievements timing, so all three
    // providers must be assigned above.
    this.providesAchievementsCalculation$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidesAchievementsCalculation$app_releaseFactory.create(appModule, providesNetworkRepository$app_releaseProvider, providesAchievements$app_releaseProvider, providesAchievementsTimingProvider));

    this.provideRetrofitInterface$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitInterface$app_releaseFactory.create(networkModule));

    this.providesWeatherClient$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesWeatherClient$app_releaseFactory.create(networkModule));

    // The weather API pairs the weather Retrofit builder with the weather client, which keeps
    // weather traffic off the interceptor-built client used for news.
    this.provideWeatherApi$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideWeatherApi$app_releaseFactory.create(networkModule, provideRetrofitInterface$app_releaseProvider, providesWeatherClient$app_releaseProvider));

    // Location keys need the weather API, so they follow it, and the weather calculation below
    // needs both.
    this.providesLocationKeysRepositoryProvider = DoubleCheck.provider(AppModule_ProvidesLocationKeysRepositoryFactory.create(appModule, providesContextProvider, provideWeatherApi$app_releaseProvider));

    // Reads weather data through the weather API, plant data through the network repository and
    // keys through the location keys repository, all cached.
    this.providesWeatherCalculationProvider = DoubleCheck.provider(AppModule_ProvidesWeatherCalculationFactory.create(appModule, provideWeatherApi$app_releaseProvider, providesNetworkRepository$app_releaseProvider, providesLocationKeysRepositoryProvider));

    this.providesWeathersTimingProvider = DoubleCheck.provider(AppModule_ProvidesWeathersTimingFactory.create(appModule, providesContextProvider));

    this.providesPlantsRepositoryQL$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesPlantsRepositoryQL$app_releaseFactory.create(networkModule, providesAuthorizedApiQL$app_releaseProvider));

    // Must come after every provider it captures: repository, achievements calculation,
    // achievements, weather calculation, weather timing, session and plants repository. Its first
    // get() happens in injectApp.
    this.providesWorkerFactoryProvider = DoubleCheck.provider(AppModule_ProvidesWorkerFactoryFactory.create(appModule, providesRepository$app_releaseProvider, providesAchievementsCalculation$app_releaseProvider, providesAchievements$app_releaseProvider, providesWeatherCalculationProvider, providesWeathersTimingProvider, providesSession$app_releaseProvider, providesPlantsRepositoryQL$app_releaseProvider));

    // Settings depend on the session as well as the context, so they share the one cached session
    // with everything else.
    this.providesUserSettings$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidesUserSettings$app_releaseFactory.create(appModule, providesContextProvider, providesSession$app_releaseProvider));

    // The weather work manager reuses the cached weather timing, the same object the worker
    // factory receives.
    this.providesWeatherWorkManagerProvider = DoubleCheck.provider(AppModule_ProvidesWeatherWorkManagerFactory.create(appModule, providesWeathersTimingProvider));

    // Needs nothing but the module, so its position here is free.
    this.providesAchievementsWorkManagerProvider = DoubleCheck.provider(AppModule_ProvidesAchievementsWorkManagerFactory.create(appModule));

    this.provideNewsRetrofitInterface$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideNewsRetrofitInterface$app_releaseFactory.create(networkModule));

    // Assigned before the unauthorized client because that factory captures it on the next step.
    this.providesBaseInterceptor$app_releaseProvider = NetworkModule_ProvidesBaseInterceptor$app_releaseFactory.create(networkModule);

    this.providesUnauthorizedClient$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesUnauthorizedClient$app_releaseFactory.create(networkModule, providesBaseInterceptor$app_releaseProvider));

    // Needs both the news Retrofit builder and the unauthorized client above it. The static
    // repository at the end of initialize captures this provider too.
    this.provideNewsApi$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvideNewsApi$app_releaseFactory.create(networkModule, provideNewsRetrofitInterface$app_releaseProvider, providesUnauthorizedClient$app_releaseProvider));

    // Reads the same cached Db as DbRepository, plus the session. Both news dialogs and MainAVM
    // receive this one repository.
    this.providesNewsRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesNewsRepository$app_releaseFactory.create(networkModule, provideNewsApi$app_releaseProvider, providesSession$app_releaseProvider, providesDB$app_releaseProvider));

    this.providesUserRepository$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidesUserRepository$app_releaseFactory.create(appModule, providesAuthorizedApiQL$app_releaseProvider));

    this.providesEventsRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesEventsRepository$app_releaseFactory.create(networkModule, providesAuthorizedApiQL$app_releaseProvider));

    this.providesLogoHandlerProvider = DoubleCheck.provider(AppModule_ProvidesLogoHandlerFactory.create(appModule, providesContextProvider, providesSession$app_releaseProvider));

    this.providesLiveDataRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesLiveDataRepository$app_releaseFactory.create(networkModule, providesAuthorizedApiQL$app_releaseProvider, providesDataSources$app_releaseProvider));

    // Needs nothing but the network module and is read only by the simulation repository, which
    // must follow it.
    this.providesApi$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesApi$app_releaseFactory.create(networkModule));

    this.providesSimulationRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesSimulationRepository$app_releaseFactory.create(networkModule, providesApi$app_releaseProvider));

    // Needs nothing but the module. It is cached so that all simulation screens share one
    // instance.
    this.providesSimulationSingleton$app_releaseProvider = DoubleCheck.provider(AppModule_ProvidesSimulationSingleton$app_releaseFactory.create(appModule));

    this.providesImagePickerProvider = DoubleCheck.provider(AppModule_ProvidesImagePickerFactory.create(appModule, providesContextProvider));

    // Unlike the other data repositories, it captures only data sources and not the authorized API
    // directly.
    this.providesInvertersRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesInvertersRepository$app_releaseFactory.create(networkModule, providesDataSources$app_releaseProvider));

    this.providesYieldRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesYieldRepository$app_releaseFactory.create(networkModule, providesAuthorizedApiQL$app_releaseProvider));

    this.providesSnResolverProvider = DoubleCheck.provider(AppModule_ProvidesSnResolverFactory.create(appModule, providesContextProvider));

    // Assigned last. It captures the news API assigned above, so it must stay below that line.
    this.providesQuatefenStaticRepository$app_releaseProvider = DoubleCheck.provider(NetworkModule_ProvidesQuatefenStaticRepository$app_releaseFactory.create(networkModule, providesContextProvider, provideNewsApi$app_releaseProvider, providesSession$app_releaseProvider));
  }


  /**
   * Leaves the worker untouched. Calling it changes nothing, and no provider is read.
   */
  @Override
  public void inject(AchievementCalculationWorker worker) {
    // No members to inject.
  }

  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Like every overload below, it forwards to the private method for its parameter type and drops
   * the returned instance, which the caller already holds. Java picks the overload by the
   * argument's static type, so an object passed as a supertype gets only that type's members.
   */
  @Override
  public void inject(LoginAVM loginVM) {
    injectLoginAVM(loginVM);
  }

  @Override
  public void inject(MainAVM mainAVM) {
    injectMainAVM(mainAVM);
  }

  @Override
  public void inject(HomeAVM homeAVM) {
    injectHomeAVM(homeAVM);
  }

  @Override
  public void inject(HomeProAVM homeProAVM) {
    injectHomeProAVM(homeProAVM);
  }

  @Override
  public void inject(LiveDataAVM liveDataAVM) {
    injectLiveDataAVM(liveDataAVM);
  }

  @Override
  public void inject(HistoryAVM historyAVM) {
    injectHistoryAVM(historyAVM);
  }

  @Override
  public void inject(SettingsAVM settingsAVM) {
    injectSettingsAVM(settingsAVM);
  }

  @Override
  public void inject(ContactInstallerAVM contactInstallerAVM) {
    injectContactInstallerAVM(contactInstallerAVM);
  }

  @Override
  public void inject(DetailsHomeAVM detailsHomeAVM) {
    injectDetailsHomeAVM(detailsHomeAVM);
  }

  @Override
  public void inject(PlantListProAVM plantListProAVM) {
    injectPlantListProAVM(plantListProAVM);
  }

  @Override
  public void inject(ServiceAVM serviceAVM) {
    injectServiceAVM(serviceAVM);
  }

  @Override
  public void inject(ShopProAVM shopProAVM) {
    injectShopProAVM(shopProAVM);
  }

  @Override
  public void inject(EventsAVM eventsAVM) {
    injectEventsAVM(eventsAVM);
  }

  @Override
  public void inject(WebPageVM webPageVM) {
    injectWebPageVM(webPageVM);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    injectSplashActivity(splashActivity);
  }

  /**
   * Sets only the three ToolbarActivity members; an object declared as a subclass type needs that
   * subclass's own overload.
   */
  @Override
  public void inject(ToolbarActivity toolbarActivity) {
    injectToolbarActivity(toolbarActivity);
  }

  @Override
  public void inject(NewsDetailsDialog newsDetailsDialog) {
    injectNewsDetailsDialog(newsDetailsDialog);
  }

  @Override
  public void inject(NewsDialog newsDialog) {
    injectNewsDialog(newsDialog);
  }

  @Override
  public void inject(BatteriesPageFragment batteriesPageFragment) {
    injectBatteriesPageFragment(batteriesPageFragment);
  }

  @Override
  public void inject(InvertersPageFragment invertersPageFragment) {
    injectInvertersPageFragment(invertersPageFragment);
  }

  @Override
  public void inject(CommercialSimulationFragment commercialSimulationFragment) {
    injectCommercialSimulationFragment(commercialSimulationFragment);
  }

  /**
   * App receives the worker factory, session and settings. Its first get() builds the worker
   * factory together with the chains for every provider captured inside it.
   */
  private App injectApp(App instance) {
    App_MembersInjector.injectWorkerFactory(instance, providesWorkerFactoryProvider.get());
    App_MembersInjector.injectSession(instance, providesSession$app_releaseProvider.get());
    App_MembersInjector.injectAppSettings(instance, providesUserSettings$app_releaseProvider.get());
    return instance;
  }

  /**
   * Touches only the unauthorized repository and the session, so injecting it builds neither the
   * token handler nor the authorized API.
   */
  private LoginAVM injectLoginAVM(LoginAVM instance) {
    LoginAVM_MembersInjector.injectUnauthorizedRepository(instance, providesUnauthorizedRepository$app_releaseProvider.get());
    LoginAVM_MembersInjector.injectSession(instance, providesSession$app_releaseProvider.get());
    return instance;
  }

  /**
   * The widest view model, with seven members. Reading the plants repository here can build the
   * whole authorized chain, and reading the news repository builds the Db if nothing has done so
   * yet.
   */
  private MainAVM injectMainAVM(MainAVM instance) {
    MainAVM_MembersInjector.injectSession(instance, providesSession$app_releaseProvider.get());
    MainAVM_MembersInjector.injectSettings(instance, providesUserSettings$app_releaseProvider.get());
    MainAVM_MembersInjector.injectPlantsRepository(instance, providesPlantsRepositoryQL$app_releaseProvider.get());
    MainAVM_MembersInjector.injectWeatherWorkManager(instance, providesWeatherWorkManagerProvider.get());
    MainAVM_MembersInjector.injectAchievementsWorkManager(instance, providesAchievementsWorkManagerProvider.get());
    MainAVM_MembersInjector.injectNewsRepository(instance, providesNewsRepository$app_releaseProvider.get());
    MainAVM_MembersInjector.injectUserRepository(instance, providesUserRepository$app_releaseProvider.get());
    return instance;
  }

  /**
   * Each call creates four new controllers. The repositories behind them are the cached ones, so
   * two HomeAVM instances share data objects but not controllers.
   */
  private HomeAVM injectHomeAVM(HomeAVM instance) {
    HomeAVM_MembersInjector.injectPlantDataController(instance, plantDataController());
    HomeAVM_MembersInjector.injectAchievementsController(instance, achievementsController());
    HomeAVM_MembersInjector.injectWeatherController(instance, weatherController());
    HomeAVM_MembersInjector.injectHistoryController(instance, historyController());
    HomeAVM_MembersInjector.injectSettings(instance, providesUserSettings$app_releaseProvider.get());
    return instance;
  }

  /**
   * The events repository and logo handler are the same cached objects that other screens receive.
   */
  private HomeProAVM injectHomeProAVM(HomeProAVM instance) {
    HomeProAVM_MembersInjector.injectEventsRepository(instance, providesEventsRepository$app_releaseProvider.get());
    HomeProAVM_MembersInjector.injectLogoHandler(instance, providesLogoHandlerProvider.get());
    return instance;
  }

  /**
   * Both repositories share the cached authorized API and data sources, so live and plant data go
   * through one token handler.
   */
  private LiveDataAVM injectLiveDataAVM(LiveDataAVM instance) {
    LiveDataAVM_MembersInjector.injectLiveDataRepository(instance, providesLiveDataRepository$app_releaseProvider.get());
    LiveDataAVM_MembersInjector.injectNetworkRepository(instance, providesNetworkRepository$app_releaseProvider.get());
    return instance;
  }

  /**
   * Receives the same cached AppSettings object twice, once through injectSettings and once
   * through injectAppSettings. It also gets the simulation singleton that the simulation fragments
   * use.
   */
  private HistoryAVM injectHistoryAVM(HistoryAVM instance) {
    HistoryAVM_MembersInjector.injectRepository(instance, providesNetworkRepository$app_releaseProvider.get());
    HistoryAVM_MembersInjector.injectSimulationRepository(instance, providesSimulationRepository$app_releaseProvider.get());
    HistoryAVM_MembersInjector.injectSettings(instance, providesUserSettings$app_releaseProvider.get());
    HistoryAVM_MembersInjector.injectSimulationSingleton(instance, providesSimulationSingleton$app_releaseProvider.get());
    HistoryAVM_MembersInjector.injectAppSettings(instance, providesUserSettings$app_releaseProvider.get());
    return instance;
  }

  /**
   * Gets the shared DataSources as its data sources cache. It is the same instance the network,
   * live data and inverters repositories hold.
   */
  private SettingsAVM injectSettingsAVM(SettingsAVM instance) {
    SettingsAVM_MembersInjector.injectSession(instance, providesSession$app_releaseProvider.get());
    SettingsAVM_MembersInjector.injectAppSettings(instance, providesUserSettings$app_releaseProvider.get());
    SettingsAVM_MembersInjector.injectDbRepository(instance, providesRepository$app_releaseProvider.get());
    SettingsAVM_MembersInjector.injectImagePicker(instance, providesImagePickerProvider.get());
    SettingsAVM_MembersInjector.injectLogoHandler(instance, providesLogoHandlerProvider.get());
    SettingsAVM_MembersInjector.injectDataSourcesCache(instance, providesDataSources$app_releaseProvider.get());
    return instance;
  }

  /**
   * Uses the cached DbRepository and session, so it needs no network provider.
   */
  private ContactInstallerAVM injectContactInstallerAVM(ContactInstallerAVM instance) {
    ContactInstallerAVM_MembersInjector.injectSession(instance, providesSession$app_releaseProvider.get());
    ContactInstallerAVM_MembersInjector.injectDbRepository(instance, providesRepository$app_releaseProvider.get());
    return instance;
  }

  /**
   * Each call creates a new plant data controller and a new inverters controller. The controller
   * calls are made in member order, so the network repository is read before the three inverters
   * controller repositories.
   */
  private DetailsHomeAVM injectDetailsHomeAVM(DetailsHomeAVM instance) {
    DetailsHomeAVM_MembersInjector.injectPlantDataController(instance, plantDataController());
    DetailsHomeAVM_MembersInjector.injectInvertersController(instance, invertersController());
    DetailsHomeAVM_MembersInjector.injectSettings(instance, providesUserSettings$app_releaseProvider.get());
    return instance;
  }

  /**
   * The yield repository goes into the member set by injectRepository. The inverters and events
   * repositories are the shared cached ones.
   */
  private PlantListProAVM injectPlantListProAVM(PlantListProAVM instance) {
    PlantListProAVM_MembersInjector.injectInvertersRepository(instance, providesInvertersRepository$app_releaseProvider.get());
    PlantListProAVM_MembersInjector.injectEventsRepository(instance, providesEventsRepository$app_releaseProvider.get());
    PlantListProAVM_MembersInjector.injectRepository(instance, providesYieldRepository$app_releaseProvider.get());
    return instance;
  }

  /**
   * The SnResolver is cached, so this view model and ShopProAVM share one resolver.
   */
  private ServiceAVM injectServiceAVM(ServiceAVM instance) {
    ServiceAVM_MembersInjector.injectInvertersRepository(instance, providesInvertersRepository$app_releaseProvider.get());
    ServiceAVM_MembersInjector.injectSnResolver(instance, providesSnResolverProvider.get());
    return instance;
  }

  /**
   * Same inverters repository and resolver as ServiceAVM, plus the shared settings.
   */
  private ShopProAVM injectShopProAVM(ShopProAVM instance) {
    ShopProAVM_MembersInjector.injectInvertersRepository(instance, providesInvertersRepository$app_releaseProvider.get());
    ShopProAVM_MembersInjector.injectSnResolver(instance, providesSnResolverProvider.get());
    ShopProAVM_MembersInjector.injectSettings(instance, providesUserSettings$app_releaseProvider.get());
    return instance;
  }

  /**
   * A new events controller on each call, around the cached events repository.
   */
  private EventsAVM injectEventsAVM(EventsAVM instance) {
    EventsAVM_MembersInjector.injectEventsController(instance, eventsController());
    return instance;
  }

  /**
   * The first get() on the static repository builds the news API and, through it, the news
   * Retrofit builder and the unauthorized client. It does not build the authorized API.
   */
  private WebPageVM injectWebPageVM(WebPageVM instance) {
    WebPageVM_MembersInjector.injectRepository(instance, providesQuatefenStaticRepository$app_releaseProvider.get());
    return instance;
  }

  /**
   * Reads only the session and settings, both of which need only the application and context.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectSession(instance, providesSession$app_releaseProvider.get());
    SplashActivity_MembersInjector.injectSettings(instance, providesUserSettings$app_releaseProvider.get());
    return instance;
  }

  /**
   * Settings, session and logo handler are the same cached objects the view models use.
   */
  private ToolbarActivity injectToolbarActivity(ToolbarActivity instance) {
    ToolbarActivity_MembersInjector.injectAppSettings(instance, providesUserSettings$app_releaseProvider.get());
    ToolbarActivity_MembersInjector.injectSession(instance, providesSession$app_releaseProvider.get());
    ToolbarActivity_MembersInjector.injectLogoHandler(instance, providesLogoHandlerProvider.get());
    return instance;
  }

  /**
   * This dialog and NewsDialog get the same cached NewsRepository within one component.
   */
  private NewsDetailsDialog injectNewsDetailsDialog(NewsDetailsDialog instance) {
    NewsDetailsDialog_MembersInjector.injectNewsRepository(instance, providesNewsRepository$app_releaseProvider.get());
    return instance;
  }

  private NewsDialog injectNewsDialog(NewsDialog instance) {
    NewsDialog_MembersInjector.injectNewsRepository(instance, providesNewsRepository$app_releaseProvider.get());
    return instance;
  }

  /**
   * This fragment and the other two simulation fragments each receive the single cached
   * SimulationSingleton, the same object HistoryAVM holds.
   */
  private BatteriesPageFragment injectBatteriesPageFragment(BatteriesPageFragment instance) {
    BatteriesPageFragment_MembersInjector.injectSimulationSingleton(instance, providesSimulationSingleton$app_releaseProvider.get());
    return instance;
  }

  private InvertersPageFragment injectInvertersPageFragment(InvertersPageFragment instance) {
    InvertersPageFragment_MembersInjector.injectSimulationSingleton(instance, providesSimulationSingleton$app_releaseProvider.get());
    return instance;
  }

  private CommercialSimulationFragment injectCommercialSimulationFragment(CommercialSimulationFragment instance) {
    CommercialSimulationFragment_MembersInjector.injectSimulationSingleton(instance, providesSimulationSingleton$app_releaseProvider.get());
    return instance;
  }

  /**
   * Collects the three modules. Each setter returns the builder for chaining, and a repeated call
   * replaces the earlier module.
   */
  public static final class Builder {
    private AppModule appModule;

    private ContextModule contextModule;

    private NetworkModule networkModule;
  
    /**
     * Private so that builder() is the only way to obtain one.
     */
    private Builder() {}
    
    /**
     * Fills in default AppModule and NetworkModule instances when none was set, but requires a
     * ContextModule. Example: builder().contextModule(m).build() creates new AppModule and
     * NetworkModule objects; builder().build() throws. Calling build twice yields two components
     * with separate caches that share the same module objects.
     */
    public AppComponent build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      // Throws IllegalStateException when no context module was set, because no default
      // ContextModule is created.
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      return new DaggerAppComponent(appModule, contextModule, networkModule);
    }
    
    /**
     * A null module is rejected here with NullPointerException, so build's null checks only ever
     * see modules that were never set.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
    
    /**
     * The only module without a default, so this call must come before build.
     */
    public Builder contextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }
    
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
