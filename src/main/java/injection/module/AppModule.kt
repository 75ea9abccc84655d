/*
 * Tells Dagger, inside Hilt's application-wide component, how to build repositories, resolvers,
 * builders and services, mostly by passing injected dependencies straight into constructors.
 * Dependencies are matched by type, so providers chain: Context feeds Session, Db and the
 * preference stores, while ConfigInterface feeds the three SSO parameter builders. Those builders
 * feed SsoAuthorizationService, which in turn feeds FirstActivityResolver. Several bindings expose
 * an interface type backed by a concrete class, so consumers depend only on the interface. Only
 * the Wi-Fi notice repository is scoped, so every other provider runs again on each injection.
 */
package injection.module

import android.content.Context

import app.core.AppSettings
import app.core.ConfigInterface
import app.core.Session
import app.core.consent.ConsentServiceManager
import app.core.consent.ConsentValidator
import app.core.ksem.DeviceNameResolverInterface
import app.core.ksem.KsemAccessTokenPreferences
import app.core.ksem.KsemNavigatorInterface
import app.core.ksem.KsemTokenDialogPreferences
import app.core.notice.ErrorNoticeRepository
import app.core.notice.NetworkStateBroadcastReceiver
import app.core.notice.NoticeWifiColorIdResolver
import app.core.notice.NoticeWifiRepository
import app.core.notice.NoticeWifiService
import app.core.notice.NoticeWifiVisibilityResolver
import app.core.plant.PlantsCache
import app.core.shared_preferences.KsemAccessTokenPreferencesInterface
import app.core.tab.custom.CustomTabIntentBuilder
import app.core.tab.web.WebIntentBuilder

import com.quatefen.solarapp.android.AppLifecycleObserver
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.db.Db
import com.quatefen.solarapp.android.db.DbRepository
import com.quatefen.solarapp.android.db.dao.UserReadNewsDao
import com.quatefen.solarapp.android.features.bottom_navigation.history.chart.ChartDataProvider
import com.quatefen.solarapp.android.features.bottom_navigation.home.ksem.HomeKsemUseCase
import com.quatefen.solarapp.android.features.bottom_navigation.home.ksem.KsemNavigator
import com.quatefen.solarapp.android.features.settings.portal_account.SsoAcquireTokenParametersBuilder
import com.quatefen.solarapp.android.features.settings.portal_account.SsoAcquireTokenSilentParametersBuilder
import com.quatefen.solarapp.android.features.settings.portal_account.SsoAuthorizationService
import com.quatefen.solarapp.android.features.settings.portal_account.SsoSignInParametersBuilder
import com.quatefen.solarapp.android.features.splash.FirstActivityResolver
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events.EventsController
import com.quatefen.solarapp.android.features_pro.bottom_navigation.shop.ShopActionToUrlResolver
import com.quatefen.solarapp.android.features_pro.mainkey.SetupWizardNavigator
import com.quatefen.solarapp.android.main.DeviceNameResolver
import com.quatefen.solarapp.android.util.ImagePicker
import com.quatefen.solarapp.android.util.LogoHandler
import com.quatefen.solarapp.android.util.SnResolver
import com.quatefen.solarapp.common.Database
import com.quatefen.solarapp.data.local.remoteAccess.dao.RemoteAccessDao
import com.quatefen.solarapp.setup_wizard.navigator.SetupWizardNavigatorInterface
import com.quatefen.solarpp.data.domain.remoteAccess.repository.RemoteAccessRepository
import com.obbelia.repository.UpgradeRequiredRepository

import common.api.AuthorizedApi
import common.featureflag.FeatureFlagManager
import common.model.DevicePermissionResolver
import common.model.NotificationPermissionResolver
import common.model.PlantPermissionResolver
import common.model.UserPermissionResolver
import common.repository.EventsRepository
import common.repository.MainKeyCodeRepository
import common.repository.NetworkRepository
import common.repository.NotificationsRepository
import common.repository.UserRepository
import common.repository.WeatherRepository
import common.restApi.notification.client.NotificationClient
import common.restApi.user.client.UserClient
import common.restApi.weather.client.WeatherClient
import common.upgraderequired.UpgradeRequiredManager
import common.user.QuatefenSession

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * A provider not marked @Singleton gives every injection a fresh instance unless the returned
 * object is itself shared.
 */
@Module
@InstallIn(SingletonComponent::class)
class AppModule {

    /**
     * Wraps the NotificationClient, which is bound outside this class.
     */
    @Provides
    fun provideNotificationsRepository(notificationClient: NotificationClient): NotificationsRepository {
        return NotificationsRepository(notificationClient)
    }

    /**
     * Takes no dependencies, so each injection simply gets a new resolver.
     */
    @Provides
    fun providePlantPermissionResolver(): PlantPermissionResolver {
        return PlantPermissionResolver()
    }

    /**
     * Combines the local DAO, the plants cache and a session, all of which come from bindings
     * outside this class.
     */
    @Provides
    fun provideRemoteAccessRepository(
        remoteAccessDao: RemoteAccessDao,
        plantsCache: PlantsCache,
        quatefenSession: QuatefenSession,
    ): RemoteAccessRepository {
        return RemoteAccessRepository(remoteAccessDao, plantsCache, quatefenSession)
    }

    /**
     * Receives the Db produced by provideDb below.
     */
    @Provides
    fun provideDbRepository(db: Db): DbRepository {
        return DbRepository(db)
    }

    /**
     * Binds QuatefenSession to a new Session, so each consumer, such as FirstActivityResolver or
     * LogoHandler, receives its own Session object.
     */
    @Provides
    fun provideQuatefenSession(appContext: Context): QuatefenSession {
        return Session(appContext)
    }

    /**
     * Callers see only the interface, so the navigator can be swapped here without touching
     * consumers.
     */
    @Provides
    fun provideSetupWizardNavigator(): SetupWizardNavigatorInterface {
        return SetupWizardNavigator()
    }

    /**
     * The parameter names context and appContext both resolve to the same Context binding, because
     * Dagger matches by type and not by name.
     */
    @Provides
    fun provideShopActionToUrlResolver(
        context: Context
    ): ShopActionToUrlResolver {
        return ShopActionToUrlResolver(context)
    }

    @Provides
    fun provideSnResolver(
        appContext: Context,
    ): SnResolver {
        return SnResolver(appContext)
    }

    /**
     * This builder and the other two SSO parameter builders each read the ConfigInterface returned
     * by provideConfig.
     */
    @Provides
    fun provideSsoAcquireTokenParametersBuilder(
        config: ConfigInterface
    ): SsoAcquireTokenParametersBuilder {
        return SsoAcquireTokenParametersBuilder(config)
    }

    @Provides
    fun provideSsoAcquireTokenSilentParametersBuilder(
        config: ConfigInterface
    ): SsoAcquireTokenSilentParametersBuilder {
        return SsoAcquireTokenSilentParametersBuilder(config)
    }

    /**
     * Each of the three builders is freshly built for this call and passed in the order the
     * constructor expects.
     */
    @Provides
    fun provideSsoAuthorizationService(
        context: Context,
        ssoAcquireTokenSilentParametersBuilder: SsoAcquireTokenSilentParametersBuilder,
        ssoSignInParametersBuilder: SsoSignInParametersBuilder,
        ssoAcquireTokenParametersBuilder: SsoAcquireTokenParametersBuilder,
    ): SsoAuthorizationService {
        return SsoAuthorizationService(
            context,
            ssoAcquireTokenSilentParametersBuilder,
            ssoSignInParametersBuilder,
            ssoAcquireTokenParametersBuilder
        )
    }

    @Provides
    fun provideSsoSignInParametersBuilder(
        config: ConfigInterface
    ): SsoSignInParametersBuilder {
        return SsoSignInParametersBuilder(config)
    }

    @Provides
    fun provideUserPermissionResolver(): UserPermissionResolver {
        return UserPermissionResolver()
    }

    /**
     * The DAO is taken from the Db instance rather than constructed, so it belongs to whatever Db
     * that provideDb returned.
     */
    @Provides
    fun provideUserReadNewsDao(db: Db): UserReadNewsDao {
        return db.userReadNewsDao()
    }

    /**
     * Both the UserClient and the AuthorizedApi come from bindings outside this class.
     */
    @Provides
    fun provideUserRepository(userClient: UserClient, authorizedApi: AuthorizedApi): UserRepository {
        return UserRepository(userClient, authorizedApi)
    }

    /**
     * Combines the application Context with the shared Config object.
     */
    @Provides
    fun provideAppSettings(appContext: Context, config: ConfigInterface): AppSettings {
        return AppSettings(appContext, config)
    }

    /**
     * Needs no Context, unlike CustomTabIntentBuilder below.
     */
    @Provides
    fun provideWebIntentBuilder(): WebIntentBuilder {
        return WebIntentBuilder()
    }

    /**
     * Receives its own new ErrorNoticeRepository, because provideErrorNoticeRepository is
     * unscoped.
     */
    @Provides
    fun provideAppLifecycleObserver(
        featureFlagManager: FeatureFlagManager,
        upgradeRequiredManager: UpgradeRequiredManager,
        upgradeRequiredRepository: UpgradeRequiredRepository,
        errorNoticeRepository: ErrorNoticeRepository,
    ): AppLifecycleObserver {
        return AppLifecycleObserver(featureFlagManager, upgradeRequiredManager, upgradeRequiredRepository, errorNoticeRepository)
    }

    /**
     * Draws chart data from PlantsCache, which is bound outside this class.
     */
    @Provides
    fun provideChartDataProvider(plantsCache: PlantsCache): ChartDataProvider {
        return ChartDataProvider(plantsCache)
    }

    @Provides
    fun provideConfig(): ConfigInterface {
        return Config
    }

    /**
     * ConsentServiceManager, which FirstActivityResolver also needs, is not bound in this class.
     */
    @Provides
    fun provideConsentValidator(): ConsentValidator {
        return ConsentValidator()
    }

    @Provides
    fun provideCustomTabIntentBuilder(context: Context): CustomTabIntentBuilder {
        return CustomTabIntentBuilder(context)
    }

    /**
     * The provider has no scope, so whether callers share one Db is decided by Db.getInstance.
     */
    @Provides
    fun provideDb(appContext: Context): Db {
        return Db.getInstance(appContext)
    }

    /**
     * Binds DeviceNameResolverInterface to a concrete resolver that takes no dependencies.
     */
    @Provides
    fun provideDeviceNameResolver(): DeviceNameResolverInterface {
        return DeviceNameResolver()
    }

    @Provides
    fun provideDevicePermissionResolver(): DevicePermissionResolver {
        return DevicePermissionResolver()
    }

    /**
     * Each consumer gets a distinct repository, so errors recorded through one instance are not
     * seen through another unless the class shares state internally.
     */
    @Provides
    fun provideErrorNoticeRepository(): ErrorNoticeRepository {
        return ErrorNoticeRepository()
    }

    /**
     * Builds the controller on the EventsRepository, which is bound outside this class.
     */
    @Provides
    fun provideEventsController(eventsRepository: EventsRepository): EventsController {
        return EventsController(eventsRepository)
    }

    /**
     * The SsoAuthorizationService passed here comes from the provider chain above, and the session
     * is another new Session.
     */
    @Provides
    fun provideFirstActivityResolver(
        context: Context,
        quatefenSession: QuatefenSession,
        ssoAuthorizationService: SsoAuthorizationService,
        appSettings: AppSettings,
        consentValidator: ConsentValidator,
        consentServiceManager: ConsentServiceManager,
    ): FirstActivityResolver {
        return FirstActivityResolver(
            context,
            quatefenSession,
            ssoAuthorizationService,
            appSettings,
            consentValidator,
            consentServiceManager
        )
    }

    /**
     * PlantsCache arrives both directly and inside the new RemoteAccessRepository; whether the two
     * are the same object depends on how PlantsCache is bound.
     */
    @Provides
    fun provideHomeKsemUseCase(
        remoteAccessRepository: RemoteAccessRepository,
        plantsCache: PlantsCache,
    ): HomeKsemUseCase {
        return HomeKsemUseCase(remoteAccessRepository, plantsCache)
    }

    /**
     * The fixed package string is the same text as the id in the store URL from
     * UpgradeRequiredUrlProvider; changing one does not change the other.
     */
    @Provides
    fun provideImagePicker(appContext: Context): ImagePicker {
        return ImagePicker(appContext, "com.quatefen.solarapp.android")
    }

    /**
     * Binds the interface from the shared_preferences package to the KSEM implementation class.
     */
    @Provides
    fun provideKsemAccessTokenPreferences(appContext: Context): KsemAccessTokenPreferencesInterface {
        return KsemAccessTokenPreferences(appContext)
    }

    /**
     * Binds KsemNavigatorInterface to a concrete navigator that takes no dependencies.
     */
    @Provides
    fun provideKsemNavigator(): KsemNavigatorInterface {
        return KsemNavigator()
    }

    /**
     * Receives its own Session along with the application Context.
     */
    @Provides
    fun provideKsemTokenDialogPreferences(
        appContext: Context,
        session: QuatefenSession,
    ): KsemTokenDialogPreferences {
        return KsemTokenDialogPreferences(appContext, session)
    }

    /**
     * Only the weather and weather-location query groups of Database reach the repository, not the
     * whole Database.
     */
    @Provides
    fun provideWeatherRepository(
        client: WeatherClient,
        database: Database,
        networkRepository: NetworkRepository
    ): WeatherRepository {
        return WeatherRepository(
            client,
            database.weatherQueries,
            database.weatherLocationQueries,
            networkRepository
        )
    }

    @Provides
    fun provideLogoHandler(appContext: Context, session: QuatefenSession): LogoHandler {
        return LogoHandler(appContext, session)
    }

    /**
     * Unlike WeatherRepository, this repository receives the whole Database.
     */
    @Provides
    fun provideMainKeyCodeRepository(database: Database): MainKeyCodeRepository {
        return MainKeyCodeRepository(database)
    }

    /**
     * Created with no dependencies; each injection gets a separate receiver.
     */
    @Provides
    fun provideNetworkStateBroadcastReceiver(): NetworkStateBroadcastReceiver {
        return NetworkStateBroadcastReceiver()
    }

    /**
     * Takes no dependencies, so each injection gets a new resolver.
     */
    @Provides
    fun provideNoticeWifiColorIdResolver(): NoticeWifiColorIdResolver {
        return NoticeWifiColorIdResolver()
    }

    /**
     * One repository for the app: the network state receiver writes the Wi-Fi name that the
     * notice's view model reads.
     */
    @Provides
    @Singleton
    fun provideNoticeWifiRepository(noticeWifiService: NoticeWifiService): NoticeWifiRepository {
        // Dagger calls this only once, so the service built at that moment stays inside the shared
        // repository. Injecting NoticeWifiService directly still gets new ones.
        return NoticeWifiRepository(noticeWifiService)
    }

    /**
     * Unscoped, so every direct injection builds a separate service on the Context.
     */
    @Provides
    fun provideNoticeWifiService(context: Context): NoticeWifiService {
        return NoticeWifiService(context)
    }

    /**
     * Builds the visibility resolver on the shared Config object.
     */
    @Provides
    fun provideNoticeWifiVisibilityResolver(config: ConfigInterface): NoticeWifiVisibilityResolver {
        return NoticeWifiVisibilityResolver(config)
    }

    /**
     * Takes no dependencies, so each injection gets a new resolver.
     */
    @Provides
    fun provideNotificationPermissionResolver(): NotificationPermissionResolver {
        return NotificationPermissionResolver()
    }

}
