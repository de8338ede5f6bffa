/*
 * Wires the application's object graph with Dagger and Hilt. Builder produces AppComponentImpl,
 * which holds the application-wide providers. That component spawns an activity-retained
 * component, then activity components, then one ViewModel component per ViewModel, and each keeps
 * references to its ancestors. Objects are made on demand by SwitchingProvider classes that switch
 * on an integer id to a constructor call: providers wrapped in DoubleCheck or SingleCheck cache
 * their result, and unwrapped ones, including every ViewModel provider, build anew on each get.
 * WorkManager reaches the graph through createWorkerFactory, and Hilt's ViewModel factory reaches
 * it through getViewModelKeys and getHiltViewModelMap, so initialize must finish before any
 * provider is read.
 */
package app.base;

import app.config.ModuleNames;
import app.config.ModuleAliases;
import app.config.Flags;
import app.config.VirtualAppListViewModel;

import app.settings.SettingNames;
import app.settings.SettingAliases;
import app.settings.WebViewScreenViewModel;

import android.app.Activity;
import android.content.Context;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.jalbetro.compose.feature.page.rechargeA.CheckoutActivity;
import com.jalbetro.droid.gp.ComposeApp;
import com.jalbetro.droid.gp.RouterActivity;
import com.jalbetro.droid.gp.RouterViewModel;
import com.jalbetro.droid.gp.WebViewActivity;
import com.jalbetro.droid.gp.splash.SplashActivity;
import com.jalbetro.droid.gp.splash.SplashToMainActivity;
import com.jalbetro.droid.gp.splash.SplashViewModel;
import com.jalbetro.droid.gp.splash.SplashViewModel2;
import com.jalbetro.tools.gp.core.database.GeekDatabase;
import com.jalbetro.tools.gp.core.network.retrofit.RetrofitNetwork;
import com.jalbetro.tools.gp.sync.workers.CrcTokenWorker;
import com.jalbetro.tools.gp.sync.workers.SeedDatabaseWorker;
import com.jalbetro.tools.gp.sync.workers.SyncWorker;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import kotlinx.coroutines.CoroutineScope;

import recharge.RechargeRouteNames;
import recharge.RechargeRouteAliases;
import recharge.RechargeFeatureFlags;
import recharge.RechargeViewModel;

import app.dao.AppInfoDao;
import app.dao.ChatMessageDao;
import app.dao.GoogleOrderDao;
import app.dao.PluginInstallDao;
import app.dao.SpaceInfoDao;
import app.dao.TokenDao;

import app.database.AppInfoDaoModule_ProvideAppInfoDaoFactory;
import app.database.ChatMessageDaoModule_ProvideChatMessageDaoFactory;
import app.database.DatabaseModule_ProvideDatabaseFactory;
import app.database.GoogleOrderDaoModule_ProvideGoogleOrderDaoFactory;
import app.database.PluginInstallDaoModule_ProvidePluginInstallDaoFactory;
import app.database.SpaceInfoDaoModule_ProvideSpaceInfoDaoFactory;
import app.database.TokenDaoModule_ProvideTokenDaoFactory;

import app.data.repository.AppRepositoryImpl;
import app.data.repository.GoogleOrderRepository;
import app.data.repository.InstallRequestRepository;
import app.data.repository.MessageRepository;
import app.repository.SeedRepository;
import app.data.repository.SpaceRepositoryImpl;
import app.data.repository.StoredInstallRepository;
import app.data.repository.UserDataRepository;
import app.data.repository.VipViewModel;

import app.helper.ApplicationScopeHelper;

import app.initializer.AppInitializer;
import app.initializer.AppInitializerImpl;

import app.dependencies.AppDependencies;

import app.data.DataModule;
import app.data.DataProviders;

import app.analytics.AnalyticsHelper;
import app.analytics.AnalyticsHelperImpl;

import app.plugin.PluginAppBroadcastMonitor;
import app.plugin.PluginMonitor;
import app.plugin.VirtualAppBroadcastMonitor;
import app.plugin.VirtualAppManager;
import app.plugin.VirtualAppMonitor;

import app.userprefs.UserPreferencesRepository;

import app.datastore.UserInfoFactory;

import app.serializer.UserModelAdapter;

import app.model.UserModel;

import app.dispatchers.DispatcherWrapperProvider;
import app.dispatchers.IoDispatcherFactory;
import app.dispatchers.MainDispatcherFactory;
import app.dispatchers.RegistryFactory;
import app.dispatchers.SelectorFactory;

import app.network.HttpClient;
import app.network.HttpSelector;

import app.sync.SyncTokenHelper;
import app.sync.SyncTokenStoreFactory;

import app.install.flow.InstallRequestFlow;
import app.install.flow.PendingInstallFlow;

import app.data.DataSource;

import app.activity.ActivityRouteNames;
import app.activity.ActivityRouteAliases;
import app.activity.ActivityFeatureFlags;

import buildapk.ApkBuildViewModel;
import app.apkbuild.ApkBuildRouteNames;
import app.apkbuild.ApkBuildRouteAliases;
import app.apkbuild.ApkBuildFeatureFlags;

import app.billing.BillingViewModel;
import app.billing.BillingRouteNames;
import app.billing.BillingRouteAliases;
import app.billing.BillingFeatureFlags;

import feedback.FeedbackViewModel;
import feedback.ProviderName;
import feedback.FallbackProviderName;
import app.feedback.FeatureFlags;

import app.clone.ui.CloneRouteNames;
import app.clone.ui.CloneRouteAliases;
import app.clone.ui.CloneFeatureFlags;
import app.clone.ui.SearchViewModel;

import ads.RewardRouteNames;
import ads.RewardRouteAliases;
import ads.RewardFeatureFlags;
import ads.RewardLaunchViewModel;
import ads.RewardAdRepository;
import ads.RewardAdViewModel;
import ads.InterAdRepository;
import ads.InterAdViewModel;
import ads.InterAdRouteNames;
import ads.InterAdRouteAliases;
import ads.InterAdFeatureFlags;
import ads.AdsRouteNames;
import ads.AdsRouteAliases;
import ads.AdsFeatureFlags;
import ads.RewardedAdRepository;

import app.space.SpaceViewModel;
import app.space.SpaceRouteNames;
import app.space.SpaceRouteAliases;
import app.space.SpaceFeatureFlags;

import app.storage.VirtualAppViewModel;
import app.storage.StorageRouteNames;
import app.storage.StorageRouteAliases;
import app.storage.StorageFeatureFlags;

import app.install.InstallViewModel;
import app.install.InstallRouteNames;
import app.install.InstallRouteAliases;
import app.install.InstallFeatureFlags;

import app.feature.dialog.FeedbackFeatureFlags;
import app.feature.dialog.FeedbackRouteNames;
import app.feature.dialog.FeedbackRouteAliases;
import app.feature.dialog.WebLinkViewModel;
import app.feature.dialog.DialogRouteNames;
import app.feature.dialog.DialogRouteAliases;
import app.feature.dialog.DialogFeatureFlags;
import app.feature.dialog.ThemeViewModel;
import app.feature.dialog.WebLinkRouteNames;
import app.feature.dialog.WebLinkRouteAliases;
import app.feature.dialog.WebLinkFeatureFlags;

import app.virtualapp.ShortcutRouteAliases;
import app.virtualapp.ShortcutFeatureFlags;
import app.virtualapp.ShortcutRouteNames;
import app.virtualapp.VirtualAppDetailViewModel;

import app.iconset.IconSetViewModel;
import app.iconset.IconSetRouteNames;
import app.iconset.IconSetRouteAliases;
import app.iconset.IconSetFeatureFlags;

import installtask.InstallTaskViewModel;
import app.installtask.InstallTaskRouteNames;
import app.installtask.InstallTaskRouteAliases;
import app.installtask.InstallTaskFeatureFlags;

import app.language.LanguageViewModel;
import app.language.LanguageRouteNames;
import app.language.LanguageRouteAliases;
import app.language.LanguageFeatureFlags;

import app.lock.LockViewModel;
import app.lock.LockRouteNames;
import app.lock.LockRouteAliases;
import app.lock.LockFeatureFlags;

import login.LoginViewModel;
import app.login.LoginRouteNames;
import app.login.LoginRouteAliases;
import app.login.LoginFeatureFlags;

import app.compose.main.SpaceListViewModel;
import app.compose.main.RuntimeTargetA;
import app.compose.main.RuntimeTargetB;
import app.compose.main.FeatureToggles;

import app.memory.ui.MemoryViewModel;
import app.memory.ui.BridgeClassNames;
import app.memory.ui.ServiceClassNames;
import app.memory.ui.BridgeFeatureFlags;

import app.profile.ui.AppSelectionViewModel;
import app.profile.ui.Labels;
import app.profile.ui.Placeholders;
import app.selection.AppSelectionFeatureFlags;

import dortelix.PluginTaskViewModel;
import app.plugintask.PluginTaskRouteNames;
import app.plugintask.PluginTaskRouteAliases;
import app.plugintask.PluginTaskFeatureFlags;

import app.privacy.PrivacyViewModel;
import app.privacy.PrivacyKeys;
import app.privacy.PrivacyPrefs;
import app.privacy.PrivacyFeatureFlags;

import auth.resetpassword.ResetPasswordViewModel;
import auth.resetpassword.LabelHolder;
import auth.resetpassword.TagHolder;
import app.resetpassword.ResetPasswordFeatureFlags;

import app.account.SignUpViewModel;
import app.account.AccountRouteNames;
import app.account.AccountRouteAliases;
import app.account.AccountFeatureFlags;

import app.splash.SplashClassNameB;
import app.splash.SplashClassNameC;
import app.splash.SplashFeatureFlags;
import app.splash.SplashMainClassName;
import app.splash.SplashRouteClassName;
import app.splash.SplashMainFeatureFlags;

import app.flags.VerifyCodeViewModel;
import app.flags.HandlerNames;
import app.flags.ServiceNames;
import app.verify.VerifyCodeFeatureFlags;

import qualanix.QualaNixViewModel;
import qualanix.ServiceName;
import qualanix.FallbackServiceName;
import qualanix.DefaultFlags;

import forgetpwd.ForgetPwdViewModel;
import forgetpwd.PrimaryTarget;
import forgetpwd.SecondaryTarget;
import forgetpwd.FeatureGate;

import welcome.PluginListViewModel;
import welcome.TargetHolderA;
import welcome.TargetHolderB;
import welcome.FeatureGateCompat;

/**
 * Serves as a namespace for the builder and the nested component classes; the graph root is the
 * AppComponentImpl returned by builder().build().
 */
public abstract class AppComponent {
    
    /**
     * Create Builder.
     */
    public static Builder builder() {
        // Each call returns a fresh Builder with both modules unset, so the caller must supply
        // appModule before build.
        return new Builder();
    }
    
    /**
     * Builder.
     */
    public static final class Builder {
        /**
         * Required: build throws IllegalStateException while this is null, and every Context in
         * the graph is resolved from it through ApplicationContextModule_ProvideContextFactory.
         */
        public ApplicationContextModule appModule;
        /**
         * Optional and has no setter, so only direct assignment changes it; when still null at
         * build a default DataModule is created, later read only by provider id 3 through
         * DataProviders.provideRepository.
         */
        public DataModule dataModule;
        
        /**
         * Rejects null at once with NullPointerException from Preconditions.checkNotNull, so a
         * missing module shows up at the setter rather than later inside a provider; returns this
         * for chaining.
         */
        public Builder appModule(ApplicationContextModule appModule) {
            this.appModule = (ApplicationContextModule) Preconditions.checkNotNull(appModule);
            return this;
        }
        
        /**
         * Returns the graph root typed as ComposeComponentBase. The steps run in a fixed order:
         * check appModule, default dataModule, then construct, and the constructor runs
         * initialize, so all providers are assigned before the caller receives the component.
         */
        public ComposeComponentBase build() {
            // Throws IllegalStateException naming ApplicationContextModule when appModule was
            // never set.
            Preconditions.checkBuilderRequirement(appModule, ApplicationContextModule.class);
            // A missing DataModule is filled in rather than rejected, unlike appModule.
            if (dataModule == null) {
                this.dataModule = new DataModule();
            }
            return new AppComponentImpl(appModule, dataModule);
        }
    }
    
    /**
     * App Component Implementation.
     */
    public static final class AppComponentImpl extends ComposeComponentBase {
        /**
         * Self reference handed to every SwitchingProvider and child builder; they read this
         * component's fields when get is called, not when they are constructed, which is why
         * providers can be created before the fields they depend on.
         */
        public final AppComponentImpl appComponentImpl = this;
        
        /**
         * Read by provider ids 2, 3, 5, 14, 16, 17 and 21, by createSyncTokenStore and by many
         * ViewModel cases, each of which resolves the application Context from it on every call.
         */
        private final ApplicationContextModule appModule;
        /**
         * Read only by provider id 3, which builds the AppDependencies behind repositoryProvider.
         */
        private final DataModule dataModule;
        
        /**
         * Application-wide coroutine scope from id 1; the DoubleCheck wrapper makes the scope
         * helper (id 0), the user model store (id 5) and both monitors (ids 17 and 21) share one
         * scope.
         */
        public Provider<CoroutineScope> scopeProvider;
        /**
         * Left unwrapped, so each get builds a new ApplicationScopeHelper; injectApp adds caching
         * by passing it through DoubleCheck.lazy, which builds the helper on first use and reuses
         * it afterwards.
         */
        public Provider<ApplicationScopeHelper> cacheProvider;
        public Provider<AppDependencies> repositoryProvider;
        /**
         * databaseProvider is the raw, uncached id 2 factory; workerFactoryProvider wraps that
         * same provider in DoubleCheck and is the one consumers read, so injectApp and
         * LanguageViewModel share a single AppInitializerImpl.
         */
        public Provider<AppInitializer> databaseProvider;
        public Provider<AppInitializer> workerFactoryProvider;
        /**
         * Cached UserModel from id 5; each UserPreferencesRepository returned by createSyncQueue
         * is new, yet all of them are built over this one UserModel.
         */
        public Provider<UserModel> syncProvider;
        public Provider<AnalyticsHelper> analyticsHelperProvider;
        /**
         * Cached result of id 4, read by injectApp, the CRC token worker, two ad repositories and
         * most ViewModels; the DoubleCheck wrapper gives all of them one instance.
         */
        public Provider<UserDataRepository> apiProvider;
        /**
         * Cached results of ids 9 and 10, which become the two arguments of the RetrofitNetwork
         * built by id 8.
         */
        public Provider<HttpClient> registryProvider;
        public Provider<HttpSelector> selectorProvider;
        /**
         * Cached RetrofitNetwork from id 8, typed as DataSource; building it creates the registry
         * immediately but receives the selector as a Lazy, so id 10 runs only when the network
         * object first asks for it.
         */
        public Provider<DataSource> workerDependencyProvider;
        /**
         * The three worker factory providers (ids 7, 11 and 15) use SingleCheck, which caches the
         * factory without DoubleCheck's locking, so threads racing on the first get could each
         * build one; the anonymous factories declare no fields, so any copy behaves the same.
         */
        public Provider<WorkerAssistedFactory> crcTokenWorkerProvider;
        /**
         * Single database from id 14; every DAO in this class, cached or not, is drawn from it, so
         * this DoubleCheck keeps one database object per application component.
         */
        public Provider<GeekDatabase> databaseHolderProvider;
        /**
         * Cached ChatMessageDao from id 13, read only by id 12 to build the cached
         * MessageRepository.
         */
        public Provider<ChatMessageDao> tokenProvider;
        /**
         * Cached MessageRepository from id 12, shared by every seed database worker and by
         * FeedbackViewModel.
         */
        public Provider<SeedRepository> messageProvider;
        public Provider<WorkerAssistedFactory> seedDatabaseWorkerProvider;
        public Provider<WorkerAssistedFactory> syncWorkerProvider;
        /**
         * Cached VirtualAppManager from id 16, the dependency most ViewModels share; its one build
         * also creates an AppRepositoryImpl and a StoredInstallRepository that are separate
         * objects from those built for other consumers.
         */
        public Provider<VirtualAppManager> virtualAppManagerProvider;
        /**
         * Cached VirtualAppBroadcastMonitor from id 17, exposed under the VirtualAppMonitor type.
         */
        public Provider<VirtualAppMonitor> virtualAppMonitorProvider;
        /**
         * Cached ad repositories from ids 18, 19 and 20; SplashViewModel reads the first two, so
         * it shares them with InterAdViewModel and RewardLaunchViewModel.
         */
        public Provider<InterAdRepository> interAdRepositoryProvider;
        public Provider<RewardedAdRepository> rewardedAdRepositoryProvider;
        public Provider<RewardAdRepository> rewardAdRepositoryProvider;
        /**
         * Cached PluginAppBroadcastMonitor from id 21, exposed as PluginMonitor and read only by
         * SplashViewModel.
         */
        public Provider<PluginMonitor> pluginAppMonitorProvider;
        
        /**
         * Stores both modules before initialize runs, since several providers read appModule and
         * dataModule through appComponentImpl once they are first asked.
         */
        public AppComponentImpl(ApplicationContextModule appModuleParam, DataModule dataModuleParam) {
            this.appModule = appModuleParam;
            this.dataModule = dataModuleParam;
            initialize(appModuleParam, dataModuleParam);
        }
        
        /**
         * Assigns each application-level provider without building any object; construction waits
         * for the first get. Order matters only where one field wraps another: databaseProvider
         * must be assigned before workerFactoryProvider wraps it, or DoubleCheck.provider would
         * receive null. Example: the first workerFactoryProvider.get() runs id 2, which calls
         * repositoryProvider.get() and so runs id 3 once; later gets of either cached provider
         * return those same objects.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ApplicationContextModule appModuleParam, DataModule dataModuleParam) {
            // DoubleCheck caches the scope built by id 1 for the lifetime of this component.
            this.scopeProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 1));
            this.cacheProvider = new SwitchingProvider<ApplicationScopeHelper>(appComponentImpl, 0);
            this.repositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 3));
            this.databaseProvider = new SwitchingProvider<AppInitializer>(appComponentImpl, 2);
            this.workerFactoryProvider = DoubleCheck.provider(databaseProvider);
            this.syncProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 5));
            this.analyticsHelperProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 6));
            this.apiProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 4));
            this.registryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 9));
            this.selectorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 10));
            this.workerDependencyProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 8));
            this.crcTokenWorkerProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, 7));
            this.databaseHolderProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 14));
            this.tokenProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 13));
            this.messageProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 12));
            this.seedDatabaseWorkerProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, 11));
            this.syncWorkerProvider = SingleCheck.provider(new SwitchingProvider<>(appComponentImpl, 15));
            this.virtualAppManagerProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 16));
            this.virtualAppMonitorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 17));
            this.interAdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 18));
            this.rewardedAdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 19));
            this.rewardAdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 20));
            this.pluginAppMonitorProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, 21));
        }
        
        /**
         * Entry point the app object calls for itself; delegates to injectApp and ignores its
         * return value.
         */
        @Override
        public void injectComposeApp(ComposeApp app) {
            injectApp(app);
        }
        
        /**
         * Sets three members on the given ComposeApp through ComposeAppInstaller: a lazy
         * ApplicationScopeHelper, the shared AppInitializer and the shared apiProvider object. The
         * latter two are fetched now, so the first call builds ids 2 and 3, then id 4 with ids 5,
         * 1 and 6 beneath it, if nothing has built them yet.
         */
        public final ComposeApp injectApp(ComposeApp composeApp) {
            ComposeAppInstaller.setDispatcher(composeApp, DoubleCheck.lazy(cacheProvider));
            ComposeAppInstaller.setInitializer(composeApp, workerFactoryProvider.get());
            ComposeAppInstaller.setRouter(composeApp, apiProvider.get());
            return composeApp;
        }
        
        /**
         * Each call builds a new HiltWorkerFactory over a new map, but the map values are this
         * component's cached factory providers, so workers still come from shared factories.
         */
        @Override
        public HiltWorkerFactory createWorkerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerClassMap());
        }
        
        /**
         * Each call returns a new builder bound to this component; the caller must set a
         * SavedStateHandleHolder before build.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(appComponentImpl);
        }
        
        /**
         * Maps a worker's fully qualified class name to the provider of its assisted factory;
         * HiltWorkerFactory matches the class name WorkManager requests against these keys, so a
         * worker class renamed or moved without updating its key gets no entry. ImmutableMap.of
         * throws IllegalArgumentException on duplicate keys, so each name may appear once.
         */
        public Map workerClassMap() {
            return ImmutableMap.of(
                "com.jalbetro.tools.gp.sync.workers.CrcTokenWorker", crcTokenWorkerProvider,
                "com.jalbetro.tools.gp.sync.workers.SeedDatabaseWorker", seedDatabaseWorkerProvider,
                "com.jalbetro.tools.gp.sync.workers.SyncWorker", syncWorkerProvider
            );
        }
        
        /**
         * Each call returns a new InstallRequestRepository over a new PluginInstallDao request on
         * the shared database; nothing here is cached, so a caller invoking it twice, as ViewModel
         * id 6 does directly and through createSettingsRepository, gets two repositories.
         */
        public InstallRequestRepository provideCrcDao() {
            return new InstallRequestRepository(provideDatabaseDao());
        }
        
        /**
         * Draws the plugin install DAO from the cached GeekDatabase; the database is built once
         * through id 14, the DAO is requested anew on each call.
         */
        public PluginInstallDao provideDatabaseDao() {
            return PluginInstallDaoModule_ProvidePluginInstallDaoFactory.providePluginInstallDao(databaseHolderProvider.get());
        }
        
        /**
         * New StoredInstallRepository over a TokenDao per call; ids 16, 17 and 21 and several
         * ViewModels each receive their own instance on the same database.
         */
        public StoredInstallRepository provideSyncDao() {
            return new StoredInstallRepository(provideTokenDao());
        }
        
        /**
         * TokenDao from the shared database, requested fresh on each call.
         */
        public TokenDao provideTokenDao() {
            return TokenDaoModule_ProvideTokenDaoFactory.provideTokenDao(databaseHolderProvider.get());
        }
        
        /**
         * New SpaceRepositoryImpl per call, built over the SpaceInfoDao from provideSeedHolderDao.
         */
        public SpaceRepositoryImpl provideSeedDao() {
            return new SpaceRepositoryImpl(provideSeedHolderDao());
        }
        
        /**
         * SpaceInfoDao from the shared database; provideSyncRepository uses it too, so
         * SpaceRepositoryImpl and AppRepositoryImpl both reach space data through the same
         * database.
         */
        public SpaceInfoDao provideSeedHolderDao() {
            return SpaceInfoDaoModule_ProvideSpaceInfoDaoFactory.provideSpaceInfoDao(databaseHolderProvider.get());
        }
        
        /**
         * New AppRepositoryImpl per call, combining an AppInfoDao and a SpaceInfoDao; it is the
         * repository passed most often to ViewModels and monitors in this class.
         */
        public AppRepositoryImpl provideSyncRepository() {
            return new AppRepositoryImpl(provideDao(), provideSeedHolderDao());
        }
        
        public AppInfoDao provideDao() {
            return AppInfoDaoModule_ProvideAppInfoDaoFactory.provideAppInfoDao(databaseHolderProvider.get());
        }
        
        /**
         * New GoogleOrderRepository per call over a GoogleOrderDao; only BillingViewModel,
         * ViewModel id 2, uses it.
         */
        public GoogleOrderRepository provideWebDao() {
            return new GoogleOrderRepository(provideSettingsDao());
        }
        
        public GoogleOrderDao provideSettingsDao() {
            return GoogleOrderDaoModule_ProvideGoogleOrderDaoFactory.provideGoogleOrderDao(databaseHolderProvider.get());
        }
        
        /**
         * Returns a new UserPreferencesRepository on each call, always over the single cached
         * UserModel from id 5, so the many instances share one underlying object.
         */
        public UserPreferencesRepository createSyncQueue() {
            return new UserPreferencesRepository(syncProvider.get());
        }
        
        /**
         * New SyncTokenStoreFactory per call, built only from the application Context; ViewModel
         * ids 5, 6, 17, 25, 28 and 32 each receive their own.
         */
        public SyncTokenStoreFactory createSyncTokenStore() {
            return new SyncTokenStoreFactory(ApplicationContextModule_ProvideContextFactory.provideContext(appModule));
        }
        
        /**
         * Class Provider.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            /**
             * Component whose fields each case reads at get time, which lets initialize create
             * this provider before the fields it depends on are assigned.
             */
            private final AppComponentImpl appComponentImpl;
            /**
             * Selects the case in get; only 0 to 21 have a case, and any other value makes get
             * throw AssertionError.
             */
            private final int id;
            
            public SwitchingProvider(AppComponentImpl componentImpl, int id) {
                this.appComponentImpl = componentImpl;
                this.id = id;
            }
            
            /**
             * Builds the object for id on every call; caching, where it exists, comes from the
             * DoubleCheck or SingleCheck wrapper placed around this provider in initialize.
             * Dependencies are read through the component's providers, so cached ones are shared
             * while the provide and create methods hand out fresh objects. The unchecked cast
             * assumes each id is wrapped in a provider of the matching type; a wrong pairing would
             * surface as a ClassCastException in the caller, not here.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        // New scope helper each call, since cacheProvider is not cached, but
                        // always over the one scope from id 1.
                        return (T) new ApplicationScopeHelper(appComponentImpl.scopeProvider.get());

                    case 1:
                        // The application CoroutineScope, produced by
                        // DispatcherWrapperProvider.wrapDispatcher from the main dispatcher.
                        return (T) DispatcherWrapperProvider.wrapDispatcher(MainDispatcherFactory.provideMain());

                    case 2:
                        // AppInitializerImpl needs the AppDependencies from id 3, so its first
                        // build also triggers that provider.
                        return (T) new AppInitializerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.repositoryProvider.get());

                    case 3:
                        // Uses the dataModule chosen in Builder.build, either the one the caller
                        // assigned or the default.
                        return (T) DataProviders.provideRepository(appComponentImpl.dataModule, ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

                    case 4:
                        // Object behind apiProvider: a new UserPreferencesRepository over the
                        // cached UserModel, plus the shared analytics helper; a first build runs
                        // id 5, which itself needs id 1, and then id 6.
                        return (T) new VipViewModel(appComponentImpl.createSyncQueue(), appComponentImpl.analyticsHelperProvider.get());

                    case 5:
                        // User model store built from the Context, the IO dispatcher, the shared
                        // scope from id 1 and a new UserModelAdapter.
                        return (T) UserInfoFactory.create(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.scopeProvider.get(), new UserModelAdapter());

                    case 6:
                        // Has no dependencies; the DoubleCheck wrapper in initialize keeps it to
                        // one instance per component.
                        return (T) new AnalyticsHelperImpl();

                    case 7:
                        // Returns a factory, not a worker: each time WorkManager needs a
                        // CrcTokenWorker it calls create with its context and parameters, and each
                        // worker gets the shared RetrofitNetwork and apiProvider object.
                        return (T) new WorkerAssistedFactory() {
                            @Override
                            public CrcTokenWorker create(Context appContext, WorkerParameters params) {
                                return new CrcTokenWorker(appContext, params, appComponentImpl.workerDependencyProvider.get(), appComponentImpl.apiProvider.get());
                            }
                        };

                    case 8:
                        // The registry is fetched now; the selector is passed as a DoubleCheck
                        // Lazy, so id 10 runs only when RetrofitNetwork first calls get on it, and
                        // then once.
                        return (T) new RetrofitNetwork(appComponentImpl.registryProvider.get(), DoubleCheck.lazy(appComponentImpl.selectorProvider));

                    case 9:
                        return (T) RegistryFactory.provideRegistry();

                    case 10:
                        return (T) SelectorFactory.provideSelector();

                    case 11:
                        // Seed worker factory; every worker it creates shares the cached
                        // MessageRepository from id 12.
                        return (T) new WorkerAssistedFactory() {
                            @Override
                            public SeedDatabaseWorker create(Context appContext, WorkerParameters params) {
                                return new SeedDatabaseWorker(appContext, params, appComponentImpl.messageProvider.get());
                            }
                        };

                    case 12:
                        // Needs the ChatMessageDao of id 13, which in turn needs the database of
                        // id 14, so the first build runs all three.
                        return (T) new MessageRepository(appComponentImpl.tokenProvider.get());

                    case 13:
                        return (T) ChatMessageDaoModule_ProvideChatMessageDaoFactory.provideChatMessageDao(appComponentImpl.databaseHolderProvider.get());

                    case 14:
                        // Builds the database from the application Context; reached only through
                        // databaseHolderProvider, whose DoubleCheck makes this run at most once
                        // per component.
                        return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));

                    case 15:
                        // Each SyncWorker gets a new UserPreferencesRepository from
                        // createSyncQueue over the shared UserModel, the IO dispatcher, the shared
                        // analytics helper and a new SyncTokenHelper.
                        return (T) new WorkerAssistedFactory() {
                            @Override
                            public SyncWorker create(Context appContext, WorkerParameters params) {
                                return new SyncWorker(appContext, params, appComponentImpl.createSyncQueue(), IoDispatcherFactory.provideIo(), appComponentImpl.analyticsHelperProvider.get(), new SyncTokenHelper());
                            }
                        };

                    case 16:
                        // Runs once because of DoubleCheck; it builds one AppRepositoryImpl and
                        // one StoredInstallRepository for the manager, both on the same database
                        // as every other repository.
                        return (T) new VirtualAppManager(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.analyticsHelperProvider.get(), appComponentImpl.provideSyncRepository(), appComponentImpl.provideSyncDao());

                    case 17:
                        // VirtualAppBroadcastMonitor receives the shared scope and analytics
                        // helper plus fresh AppRepositoryImpl, StoredInstallRepository and
                        // SpaceRepositoryImpl instances.
                        return (T) new VirtualAppBroadcastMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.scopeProvider.get(), IoDispatcherFactory.provideIo(), appComponentImpl.provideSyncRepository(), appComponentImpl.provideSyncDao(), appComponentImpl.provideSeedDao(), appComponentImpl.analyticsHelperProvider.get());

                    case 18:
                        // InterAdRepository and RewardedAdRepository (id 19) are both built over
                        // the same cached apiProvider object.
                        return (T) new InterAdRepository(appComponentImpl.apiProvider.get());

                    case 19:
                        return (T) new RewardedAdRepository(appComponentImpl.apiProvider.get());

                    case 20:
                        return (T) new RewardAdRepository();

                    case 21:
                        // PluginAppBroadcastMonitor gets the shared scope and analytics helper
                        // plus fresh InstallRequestRepository, StoredInstallRepository and
                        // AppRepositoryImpl instances.
                        return (T) new PluginAppBroadcastMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.scopeProvider.get(), IoDispatcherFactory.provideIo(), appComponentImpl.provideCrcDao(), appComponentImpl.provideSyncDao(), appComponentImpl.provideSyncRepository(), appComponentImpl.analyticsHelperProvider.get());

                    default:
                        // Reached only for an id outside 0 to 21; adding a provider means adding
                        // both a case here and the matching SwitchingProvider line in initialize.
                        throw new AssertionError(id);
                }
            }
        }
    }
    
    /**
     * ActivityRetained Component Builder.
     */
    public static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        /**
         * Set through savedStateHandleHolder; build throws IllegalStateException while it is null.
         */
        public SavedStateHandleHolder savedStateHandleHolder;
        
        public ActivityRetainedCBuilder(AppComponentImpl componentImpl) {
            this.appComponentImpl = componentImpl;
        }
        
        /**
         * A null holder fails at once with NullPointerException; returns this for chaining.
         */
        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = (SavedStateHandleHolder) Preconditions.checkNotNull(holder);
            return this;
        }
        
        /**
         * Returns a new ActivityRetainedComponentImpl under the same application component on each
         * call.
         */
        @Override
        public ProxyComponentBase build() {
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(appComponentImpl, savedStateHandleHolder);
        }
    }
    
    /**
     * ActivityRetained Component Implementation.
     */
    public static final class ActivityRetainedComponentImpl extends ProxyComponentBase {
        /**
         * Parent component, passed down to every activity and ViewModel component created from
         * this one.
         */
        private final AppComponentImpl appComponentImpl;
        public final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;
        
        /**
         * Cached, so every caller of getActivityRetainedLifecycle on this component receives the
         * same lifecycle object.
         */
        public Provider<ActivityRetainedLifecycle> savedStateProvider;
        
        public ActivityRetainedComponentImpl(AppComponentImpl componentImpl, SavedStateHandleHolder holder) {
            this.appComponentImpl = componentImpl;
            initialize(holder);
        }
        
        /**
         * Wraps provider id 0 in DoubleCheck; no other provider exists at this level.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateProvider = DoubleCheck.provider(new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, 0));
        }
        
        /**
         * New ActivityCBuilder per call, carrying both ancestor components so the activity
         * component can hand them on to its ViewModel builders.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(appComponentImpl, activityRetainedComponentImpl);
        }
        
        /**
         * The first call runs provider id 0; later calls return the cached lifecycle.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return savedStateProvider.get();
        }
        
        /**
         * Class Provider ActivityRetainedLifecycle.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            private final int id;
            
            public SwitchingProvider(AppComponentImpl componentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
                this.appComponentImpl = componentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.id = id;
            }
            
            /**
             * Only id 0 exists; it obtains the lifecycle from Hilt's
             * ActivityRetainedComponentManager lifecycle module, and any other id throws
             * AssertionError.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
    
    /**
     * Activity Component Builder.
     */
    public static final class ActivityCBuilder implements ActivityComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * Set through activity(); build throws IllegalStateException while it is null.
         */
        public Activity activity;
        
        public ActivityCBuilder(AppComponentImpl componentImpl, ActivityRetainedComponentImpl retainedComponentImpl) {
            this.appComponentImpl = componentImpl;
            this.activityRetainedComponentImpl = retainedComponentImpl;
        }
        
        @Override
        public ActivityCBuilder activity(Activity activity) {
            // A null activity fails here with NullPointerException.
            this.activity = (Activity) Preconditions.checkNotNull(activity);
            return this;
        }
        
        /**
         * Returns a new ActivityCImpl linked to both ancestor components.
         */
        @Override
        public AppComponentBase build() {
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(appComponentImpl, activityRetainedComponentImpl, activity);
        }
    }
    
    /**
     * Activity Component Implementation.
     */
    public static final class ActivityCImpl extends AppComponentBase {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ActivityCImpl activityImpl = this;
        
        /**
         * Keeps the two ancestor components so ViewModel builders created here inherit them.
         */
        public ActivityCImpl(AppComponentImpl componentImpl, ActivityRetainedComponentImpl retainedComponentImpl, Activity activity) {
            this.appComponentImpl = componentImpl;
            this.activityRetainedComponentImpl = retainedComponentImpl;
        }
        
        /**
         * Hands Hilt the key map together with a new ViewModelCBuilder; Hilt's ViewModel factory
         * uses the keys to decide which ViewModel classes it handles and the builder to create a
         * ViewModelImpl for each one it builds.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl));
        }
        
        /**
         * Each call returns a new builder; a ViewModel component needs both a SavedStateHandle and
         * a ViewModelLifecycle before build.
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(appComponentImpl, activityRetainedComponentImpl);
        }
        
        /**
         * Builds 38 entries, the same count as ViewModelImpl's providers, each pairing a string
         * key with the Boolean from that feature's flag class. LazyClassKeyMap exposes the map by
         * class while matching on the class name string. ImmutableMap.Builder.build throws
         * IllegalArgumentException if two keys are equal, and because the builder is new on each
         * call, every flag is read again each time.
         */
        @Override
        public Map getViewModelKeys() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Boolean>builderWithExpectedSize(38).put(ActivityRouteAliases.route, ActivityFeatureFlags.isEnabled()).put(ApkBuildRouteAliases.route, ApkBuildFeatureFlags.isEnabled()).put(BillingRouteAliases.route, BillingFeatureFlags.isEnabled()).put(FallbackProviderName.fallbackProviderName, FeatureFlags.isEnabled()).put(SecondaryTarget.targetClass, FeatureGate.isEnabled()).put(TargetHolderB.targetClass, FeatureGateCompat.isEnabled()).put(ModuleAliases.moduleAlias, Flags.isEnabled()).put(IconSetRouteAliases.route, IconSetFeatureFlags.isEnabled()).put(InstallTaskRouteAliases.route, InstallTaskFeatureFlags.isEnabled()).put(AdsRouteAliases.route, AdsFeatureFlags.isEnabled()).put(RewardRouteAliases.route, RewardFeatureFlags.isEnabled()).put(LanguageRouteAliases.route, LanguageFeatureFlags.isEnabled()).put(LockRouteAliases.route, LockFeatureFlags.isEnabled()).put(LoginRouteAliases.route, LoginFeatureFlags.isEnabled()).put(RouterRouteAliases.route, RouterFeatureFlags.isEnabled()).put(RuntimeTargetB.targetClassName, FeatureToggles.isEnabled()).put(ServiceClassNames.serviceClassName, BridgeFeatureFlags.isEnabled()).put(Placeholders.placeholder, AppSelectionFeatureFlags.isEnabled()).put(PluginTaskRouteAliases.route, PluginTaskFeatureFlags.isEnabled()).put(PrivacyPrefs.PRIVACY_PREF_KEY, PrivacyFeatureFlags.isEnabled()).put(RechargeRouteAliases.route, RechargeFeatureFlags.isEnabled()).put(DialogRouteAliases.route, DialogFeatureFlags.isEnabled()).put(TagHolder.tag, ResetPasswordFeatureFlags.isEnabled()).put(InterAdRouteAliases.route, InterAdFeatureFlags.isEnabled()).put(ComposeRouteAliases.route, AppFeatureFlags.isEnabled()).put(CloneRouteAliases.route, CloneFeatureFlags.isEnabled()).put(WebLinkRouteAliases.route, WebLinkFeatureFlags.isEnabled()).put(AccountRouteAliases.route, AccountFeatureFlags.isEnabled()).put(SpaceRouteAliases.route, SpaceFeatureFlags.isEnabled()).put(SplashClassNameC.className, SplashFeatureFlags.isEnabled()).put(SplashRouteClassName.className, SplashMainFeatureFlags.isEnabled()).put(StorageRouteAliases.route, StorageFeatureFlags.isEnabled()).put(InstallRouteAliases.route, InstallFeatureFlags.isEnabled()).put(ServiceNames.SERVICE_NAME, VerifyCodeFeatureFlags.isEnabled()).put(ShortcutRouteAliases.route, ShortcutFeatureFlags.isEnabled()).put(FallbackServiceName.fallbackServiceName, DefaultFlags.isActive()).put(FeedbackRouteAliases.route, FeedbackFeatureFlags.isEnabled()).put(SettingAliases.settingAlias, app.settings.Toggles.isActive()).build());
        }
        
        /**
         * This and the four inject methods below have empty bodies, so none of these activities
         * receives members from the graph.
         */
        @Override
        public void injectWebViewActivity(WebViewActivity webViewActivity) {
        }
        
        @Override
        public void inject(SplashActivity splashActivity) {
        }
        
        @Override
        public void inject(SplashToMainActivity splashToMainActivity) {
        }
        
        @Override
        public void injectRouterActivity(RouterActivity routerActivity) {
        }
        
        @Override
        public void injectCheckout(CheckoutActivity checkoutActivity) {
        }
    }
    
    /**
     * ViewModel Component Builder.
     */
    public static final class ViewModelCBuilder implements ViewModelComponentBuilder {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        /**
         * Both this and viewModelLifecycle must be set before build; build checks the handle
         * first, so when both are missing the error names SavedStateHandle.
         */
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;
        
        public ViewModelCBuilder(AppComponentImpl componentImpl, ActivityRetainedComponentImpl retainedComponentImpl) {
            this.appComponentImpl = componentImpl;
            this.activityRetainedComponentImpl = retainedComponentImpl;
        }
        
        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle fails at once with NullPointerException; returns this for chaining.
            this.savedStateHandle = (SavedStateHandle) Preconditions.checkNotNull(handle);
            return this;
        }
        
        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // A null lifecycle fails at once with NullPointerException.
            this.viewModelLifecycle = (ViewModelLifecycle) Preconditions.checkNotNull(lifecycle);
            return this;
        }
        
        /**
         * Returns a new ViewModelImpl per call; Hilt builds one such component for each ViewModel
         * it creates, so the handle carried here belongs to that ViewModel alone.
         */
        @Override
        public ComponentMarkerBase build() {
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelImpl(appComponentImpl, activityRetainedComponentImpl, savedStateHandle, viewModelLifecycle);
        }
    }
    
    /**
     * ViewModel Component Implementation.
     */
    public static final class ViewModelImpl extends ComponentMarkerBase {
        private final AppComponentImpl appComponentImpl;
        private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
        public final ViewModelImpl viewModelImpl = this;
        /**
         * Passed only to ViewModels that take a SavedStateHandle: ids 1, 12, 22, 27, 28, 31 to 35
         * and 37.
         */
        private final SavedStateHandle savedStateHandle;
        
        /**
         * One provider per ViewModel, none wrapped in DoubleCheck, so each get constructs a new
         * ViewModel and keeping it alive is left to the ViewModel store.
         */
        public Provider<activitylist.InstallViewModel> appInstallViewModelProvider;
        public Provider<ApkBuildViewModel> apkBuildViewModelProvider;
        public Provider<BillingViewModel> billingViewModelProvider;
        public Provider<FeedbackViewModel> feedbackViewModelProvider;
        public Provider<ForgetPwdViewModel> forgetPwdViewModelProvider;
        public Provider<PluginListViewModel> pluginListViewModelProvider;
        public Provider<VirtualAppListViewModel> virtualAppListViewModelProvider;
        public Provider<IconSetViewModel> iconSetViewModelProvider;
        public Provider<InstallTaskViewModel> installTaskViewModelProvider;
        public Provider<InterAdViewModel> interAdViewModelProvider;
        public Provider<RewardLaunchViewModel> rewardLaunchViewModelProvider;
        public Provider<LanguageViewModel> languageViewModelProvider;
        public Provider<LockViewModel> lockViewModelProvider;
        public Provider<LoginViewModel> loginViewModelProvider;
        /**
         * appViewModelProvider and routerViewModelProvider (ids 14 and 24) both build
         * RouterViewModel from identical arguments, registered under two different keys in
         * getHiltViewModelMap.
         */
        public Provider<RouterViewModel> appViewModelProvider;
        public Provider<SpaceListViewModel> spaceListViewModelProvider;
        public Provider<MemoryViewModel> memoryViewModelProvider;
        public Provider<AppSelectionViewModel> appSelectionViewModelProvider;
        public Provider<PluginTaskViewModel> pluginTaskViewModelProvider;
        public Provider<PrivacyViewModel> privacyViewModelProvider;
        public Provider<RechargeViewModel> rechargeViewModelProvider;
        /**
         * Fully qualified because the LoginViewModel from the login package is already imported
         * under the short name.
         */
        public Provider<app.feature.dialog.LoginViewModel> loginDialogViewModelProvider;
        
        public Provider<ResetPasswordViewModel> resetPasswordViewModelProvider;
        public Provider<RewardAdViewModel> rewardAdViewModelProvider;
        public Provider<RouterViewModel> routerViewModelProvider;
        public Provider<SearchViewModel> searchViewModelProvider;
        public Provider<ThemeViewModel> themeViewModelProvider;
        public Provider<SignUpViewModel> accountViewModelProvider;
        public Provider<SpaceViewModel> spaceViewModelProvider;
        public Provider<SplashViewModel> splashViewModelProvider;
        public Provider<SplashViewModel2> splashViewModel2Provider;
        public Provider<VirtualAppViewModel> virtualAppViewModelProvider;
        public Provider<InstallViewModel> installViewModelProvider;
        public Provider<VerifyCodeViewModel> verifyCodeViewModelProvider;
        public Provider<VirtualAppDetailViewModel> virtualAppDetailViewModelProvider;
        public Provider<QualaNixViewModel> qualaNixViewModelProvider;
        public Provider<WebLinkViewModel> webLinkViewModelProvider;
        public Provider<WebViewScreenViewModel> webViewScreenViewModelProvider;
        
        /**
         * Saves the handle before both initialize halves run; they only create providers, so the
         * ViewModels themselves are built later, when Hilt calls get on one of them.
         */
        @SuppressWarnings("unchecked")
        public ViewModelImpl(AppComponentImpl componentImpl, ActivityRetainedComponentImpl retainedComponentImpl, SavedStateHandle handle, ViewModelLifecycle lifecycle) {
            this.appComponentImpl = componentImpl;
            this.activityRetainedComponentImpl = retainedComponentImpl;
            this.savedStateHandle = handle;
            initializeFirst(handle, lifecycle);
            initializeSecond(handle, lifecycle);
        }
        
        /**
         * Assigns ids 0 to 24, and initializeSecond assigns 25 to 37; since no provider reads
         * another while being constructed, the two halves impose no ordering among the fields.
         */
        @SuppressWarnings("unchecked")
        public final void initializeFirst(final SavedStateHandle handle, final ViewModelLifecycle lifecycle) {
            this.appInstallViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 0);
            this.apkBuildViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 1);
            this.billingViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 2);
            this.feedbackViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 3);
            this.forgetPwdViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 4);
            this.pluginListViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 5);
            this.virtualAppListViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 6);
            this.iconSetViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 7);
            this.installTaskViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 8);
            this.interAdViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 9);
            this.rewardLaunchViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 10);
            this.languageViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 11);
            this.lockViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 12);
            this.loginViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 13);
            this.appViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 14);
            this.spaceListViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 15);
            this.memoryViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 16);
            this.appSelectionViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 17);
            this.pluginTaskViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 18);
            this.privacyViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 19);
            this.rechargeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 20);
            this.loginDialogViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 21);
            this.resetPasswordViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 22);
            this.rewardAdViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 23);
            this.routerViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 24);
        }
        
        /**
         * Assigns ids 25 to 37; each provider reads viewModelImpl.savedStateHandle rather than the
         * handle parameter.
         */
        @SuppressWarnings("unchecked")
        public final void initializeSecond(final SavedStateHandle handle, final ViewModelLifecycle lifecycle) {
            this.searchViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 25);
            this.themeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 26);
            this.accountViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 27);
            this.spaceViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 28);
            this.splashViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 29);
            this.splashViewModel2Provider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 30);
            this.virtualAppViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 31);
            this.installViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 32);
            this.verifyCodeViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 33);
            this.virtualAppDetailViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 34);
            this.qualaNixViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 35);
            this.webLinkViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 36);
            this.webViewScreenViewModelProvider = new SwitchingProvider<>(appComponentImpl, activityRetainedComponentImpl, viewModelImpl, 37);
        }
        
        /**
         * Pairs a string key with each ViewModel provider, 38 in all, wrapped in LazyClassKeyMap
         * so Hilt can look a provider up by the ViewModel's class, matched on its name. A
         * ViewModel whose key is absent cannot be built through this component, and duplicate keys
         * make build throw IllegalArgumentException. Example: the key LanguageRouteNames.route
         * returns languageViewModelProvider, whose get builds LanguageViewModel over the shared
         * AppInitializer.
         */
        @Override
        public Map getHiltViewModelMap() {
            return LazyClassKeyMap.of(ImmutableMap.<String, Provider<?>>builderWithExpectedSize(38)
                .put(ActivityRouteNames.route, appInstallViewModelProvider)
                .put(ApkBuildRouteNames.route, apkBuildViewModelProvider)
                .put(BillingRouteNames.route, billingViewModelProvider)
                .put(ProviderName.providerName, feedbackViewModelProvider)
                .put(PrimaryTarget.targetClass, forgetPwdViewModelProvider)
                .put(TargetHolderA.targetClass, pluginListViewModelProvider)
                .put(ModuleNames.moduleName, virtualAppListViewModelProvider)
                .put(IconSetRouteNames.route, iconSetViewModelProvider)
                .put(InstallTaskRouteNames.route, installTaskViewModelProvider)
                .put(AdsRouteNames.route, interAdViewModelProvider)
                .put(RewardRouteNames.route, rewardLaunchViewModelProvider)
                .put(LanguageRouteNames.route, languageViewModelProvider)
                .put(LockRouteNames.route, lockViewModelProvider)
                .put(LoginRouteNames.route, loginViewModelProvider)
                .put(AppRouteNames.route, appViewModelProvider)
                .put(RuntimeTargetA.targetClassName, spaceListViewModelProvider)
                .put(BridgeClassNames.bridgeClassName, memoryViewModelProvider)
                .put(Labels.text, appSelectionViewModelProvider)
                .put(PluginTaskRouteNames.route, pluginTaskViewModelProvider)
                .put(PrivacyKeys.PRIVACY_KEY, privacyViewModelProvider)
                .put(RechargeRouteNames.route, rechargeViewModelProvider)
                .put(DialogRouteNames.route, loginDialogViewModelProvider)
                .put(LabelHolder.label, resetPasswordViewModelProvider)
                .put(InterAdRouteNames.route, rewardAdViewModelProvider)
                .put(ComposeRouteNames.route, routerViewModelProvider)
                .put(CloneRouteNames.route, searchViewModelProvider)
                .put(WebLinkRouteNames.route, themeViewModelProvider)
                .put(AccountRouteNames.route, accountViewModelProvider)
                .put(SpaceRouteNames.route, spaceViewModelProvider)
                .put(SplashClassNameB.className, splashViewModelProvider)
                .put(SplashMainClassName.className, splashViewModel2Provider)
                .put(StorageRouteNames.route, virtualAppViewModelProvider)
                .put(InstallRouteNames.route, installViewModelProvider)
                .put(HandlerNames.HANDLER_NAME, verifyCodeViewModelProvider)
                .put(ShortcutRouteNames.route, virtualAppDetailViewModelProvider)
                .put(ServiceName.serviceName, qualaNixViewModelProvider)
                .put(FeedbackRouteNames.route, webLinkViewModelProvider)
                .put(SettingNames.settingName, webViewScreenViewModelProvider)
                .build());
        }
        
        /**
         * Empty, so no ViewModel here uses assisted injection; each one comes from
         * getHiltViewModelMap.
         */
        @Override
        public Map getHiltViewModelAssistedMap() {
            return ImmutableMap.of();
        }
        
        /**
         * New PendingInstallFlow per call over fresh StoredInstallRepository and AppRepositoryImpl
         * instances; used by ViewModel ids 0, 6, 8 and 28.
         */
        public PendingInstallFlow createHomeRepository() {
            return new PendingInstallFlow(appComponentImpl.provideSyncDao(), appComponentImpl.provideSyncRepository());
        }
        
        /**
         * New InstallRequestFlow per call over a fresh InstallRequestRepository; used by ViewModel
         * ids 6 and 18.
         */
        public InstallRequestFlow createSettingsRepository() {
            return new InstallRequestFlow(appComponentImpl.provideCrcDao());
        }
        
        /**
         * Class Provider.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            private final AppComponentImpl appComponentImpl;
            private final ActivityRetainedComponentImpl activityRetainedComponentImpl;
            /**
             * Owning ViewModel component; cases read its savedStateHandle and call its two flow
             * factories.
             */
            private final ViewModelImpl viewModelImpl;
            /**
             * Selects the case in get; only 0 to 37 have a case.
             */
            private final int id;
            
            public SwitchingProvider(AppComponentImpl componentImpl, ActivityRetainedComponentImpl activityRetainedComponentImpl, ViewModelImpl viewModelImpl, int id) {
                this.appComponentImpl = componentImpl;
                this.activityRetainedComponentImpl = activityRetainedComponentImpl;
                this.viewModelImpl = viewModelImpl;
                this.id = id;
            }
            
            /**
             * Constructs a new ViewModel for id on each call. Shared objects come from the
             * application component's cached providers, while the repositories, flows and token
             * stores passed in are built fresh for this ViewModel. Example: id 12 builds
             * LockViewModel from this component's handle, a new SpaceRepositoryImpl and a new
             * AppRepositoryImpl, both sitting on the one cached database.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0:
                        // The activitylist InstallViewModel, not the app.install one built by id
                        // 32; its first build can also create the VirtualAppManager, the
                        // RetrofitNetwork and the apiProvider object if they do not exist yet.
                        return (T) new activitylist.InstallViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.virtualAppManagerProvider.get(), viewModelImpl.createHomeRepository(), appComponentImpl.provideSyncDao(), appComponentImpl.workerDependencyProvider.get(), appComponentImpl.apiProvider.get());
                    case 1:
                        // Needs the per-ViewModel handle plus a fresh InstallRequestRepository.
                        return (T) new ApkBuildViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.provideCrcDao(), viewModelImpl.savedStateHandle);
                    case 2:
                        // Only consumer of provideWebDao, receiving its own GoogleOrderRepository
                        // alongside the shared network and apiProvider object.
                        return (T) new BillingViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.workerDependencyProvider.get(), appComponentImpl.apiProvider.get(), appComponentImpl.provideWebDao());
                    case 3:
                        // Shares the cached MessageRepository with the seed database worker.
                        return (T) new FeedbackViewModel(appComponentImpl.messageProvider.get());
                    case 4:
                        return (T) new ForgetPwdViewModel(appComponentImpl.workerDependencyProvider.get(), IoDispatcherFactory.provideIo());
                    case 5:
                        // Gets a new SyncTokenStoreFactory and StoredInstallRepository alongside
                        // the shared network and apiProvider object.
                        return (T) new PluginListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.createSyncTokenStore(), appComponentImpl.apiProvider.get(), appComponentImpl.workerDependencyProvider.get(), appComponentImpl.provideSyncDao());
                    case 6:
                        // The widest constructor here: besides the shared network, manager,
                        // monitor and apiProvider object, it receives fresh repositories directly
                        // and inside both flows, so one build creates two AppRepositoryImpl, two
                        // StoredInstallRepository and two InstallRequestRepository objects, one of
                        // each held directly and one inside a flow.
                        return (T) new VirtualAppListViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.createSyncTokenStore(), appComponentImpl.provideSyncRepository(), appComponentImpl.virtualAppMonitorProvider.get(), appComponentImpl.apiProvider.get(), appComponentImpl.virtualAppManagerProvider.get(), viewModelImpl.createHomeRepository(), viewModelImpl.createSettingsRepository(), appComponentImpl.provideSyncDao(), appComponentImpl.provideSeedDao(), appComponentImpl.provideCrcDao(), appComponentImpl.workerDependencyProvider.get());
                    case 7:
                        return (T) new IconSetViewModel(appComponentImpl.apiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 8:
                        // Gets a PendingInstallFlow and a separate StoredInstallRepository, so the
                        // flow's repository and the direct one are different objects.
                        return (T) new InstallTaskViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.virtualAppManagerProvider.get(), viewModelImpl.createHomeRepository(), appComponentImpl.provideSyncDao());
                    case 9:
                        // Uses the cached InterAdRepository, the same instance SplashViewModel
                        // receives.
                        return (T) new InterAdViewModel(appComponentImpl.interAdRepositoryProvider.get(), IoDispatcherFactory.provideIo(), appComponentImpl.virtualAppManagerProvider.get(), appComponentImpl.apiProvider.get());
                    case 10:
                        // Uses the cached RewardedAdRepository, also shared with SplashViewModel.
                        return (T) new RewardLaunchViewModel(appComponentImpl.rewardedAdRepositoryProvider.get(), IoDispatcherFactory.provideIo(), appComponentImpl.virtualAppManagerProvider.get(), appComponentImpl.apiProvider.get());
                    case 11:
                        // Receives the cached AppInitializer, the same object injectApp gives the
                        // app.
                        return (T) new LanguageViewModel(appComponentImpl.workerFactoryProvider.get());
                    case 12:
                        return (T) new LockViewModel(viewModelImpl.savedStateHandle, appComponentImpl.provideSeedDao(), appComponentImpl.provideSyncRepository());
                    case 13:
                        return (T) new LoginViewModel(appComponentImpl.workerDependencyProvider.get(), appComponentImpl.apiProvider.get(), IoDispatcherFactory.provideIo());
                    case 14:
                        // Same construction as id 24; the two providers still produce separate
                        // instances.
                        return (T) new RouterViewModel(appComponentImpl.apiProvider.get(), appComponentImpl.virtualAppManagerProvider.get(), IoDispatcherFactory.provideIo());
                    case 15:
                        return (T) new SpaceListViewModel(appComponentImpl.apiProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.provideSeedDao(), appComponentImpl.virtualAppManagerProvider.get(), appComponentImpl.workerDependencyProvider.get());
                    case 16:
                        return (T) new MemoryViewModel(IoDispatcherFactory.provideIo(), appComponentImpl.virtualAppManagerProvider.get(), appComponentImpl.provideSeedDao(), appComponentImpl.provideSyncRepository());
                    case 17:
                        return (T) new AppSelectionViewModel(appComponentImpl.createSyncTokenStore(), IoDispatcherFactory.provideIo(), appComponentImpl.apiProvider.get(), appComponentImpl.virtualAppManagerProvider.get());
                    case 18:
                        // Gets an InstallRequestFlow and a separate InstallRequestRepository, each
                        // over its own DAO request on the shared database.
                        return (T) new PluginTaskViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.virtualAppManagerProvider.get(), appComponentImpl.provideSyncRepository(), viewModelImpl.createSettingsRepository(), appComponentImpl.provideCrcDao());
                    case 19:
                        return (T) new PrivacyViewModel(appComponentImpl.apiProvider.get());
                    case 20:
                        return (T) new RechargeViewModel(IoDispatcherFactory.provideIo(), appComponentImpl.workerDependencyProvider.get(), appComponentImpl.apiProvider.get());
                    case 21:
                        // The app.feature.dialog LoginViewModel, registered under
                        // DialogRouteNames.route; unlike id 13 it also receives the application
                        // Context.
                        return (T) new app.feature.dialog.LoginViewModel(appComponentImpl.workerDependencyProvider.get(), appComponentImpl.apiProvider.get(), IoDispatcherFactory.provideIo(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule));
                    case 22:
                        return (T) new ResetPasswordViewModel(viewModelImpl.savedStateHandle, appComponentImpl.workerDependencyProvider.get(), IoDispatcherFactory.provideIo());
                    case 23:
                        // Takes RewardAdRepository, a different cached object from the
                        // RewardedAdRepository used by id 10.
                        return (T) new RewardAdViewModel(appComponentImpl.rewardAdRepositoryProvider.get(), IoDispatcherFactory.provideIo(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.virtualAppManagerProvider.get());
                    case 24:
                        // Identical arguments to id 14; each get here still yields a new
                        // RouterViewModel.
                        return (T) new RouterViewModel(appComponentImpl.apiProvider.get(), appComponentImpl.virtualAppManagerProvider.get(), IoDispatcherFactory.provideIo());
                    case 25:
                        return (T) new SearchViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.createSyncTokenStore(), appComponentImpl.virtualAppManagerProvider.get(), appComponentImpl.provideSyncRepository(), appComponentImpl.apiProvider.get());
                    case 26:
                        return (T) new ThemeViewModel(appComponentImpl.apiProvider.get());
                    case 27:
                        return (T) new SignUpViewModel(appComponentImpl.workerDependencyProvider.get(), viewModelImpl.savedStateHandle);
                    case 28:
                        return (T) new SpaceViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.createSyncTokenStore(), appComponentImpl.provideSyncRepository(), viewModelImpl.savedStateHandle, appComponentImpl.virtualAppMonitorProvider.get(), appComponentImpl.provideSeedDao(), appComponentImpl.virtualAppManagerProvider.get(), viewModelImpl.createHomeRepository(), appComponentImpl.apiProvider.get());
                    case 29:
                        // Pulls in more shared objects than any other ViewModel: both monitors,
                        // the manager, the apiProvider object and two ad repositories, so a first
                        // build can create application ids 16 to 19 and 21.
                        return (T) new SplashViewModel(appComponentImpl.pluginAppMonitorProvider.get(), appComponentImpl.virtualAppMonitorProvider.get(), appComponentImpl.apiProvider.get(), appComponentImpl.virtualAppManagerProvider.get(), IoDispatcherFactory.provideIo(), appComponentImpl.interAdRepositoryProvider.get(), appComponentImpl.rewardedAdRepositoryProvider.get());
                    case 30:
                        // SplashViewModel2 needs only the apiProvider object, the manager, the IO
                        // dispatcher and a fresh AppRepositoryImpl.
                        return (T) new SplashViewModel2(appComponentImpl.apiProvider.get(), appComponentImpl.virtualAppManagerProvider.get(), IoDispatcherFactory.provideIo(), appComponentImpl.provideSyncRepository());
                    case 31:
                        return (T) new VirtualAppViewModel(viewModelImpl.savedStateHandle, IoDispatcherFactory.provideIo(), appComponentImpl.virtualAppManagerProvider.get(), appComponentImpl.provideSyncRepository(), appComponentImpl.provideSeedDao());
                    case 32:
                        return (T) new InstallViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), appComponentImpl.createSyncTokenStore(), viewModelImpl.savedStateHandle, appComponentImpl.virtualAppManagerProvider.get(), appComponentImpl.provideSyncRepository(), appComponentImpl.provideSyncDao());
                    case 33:
                        // Its only dependency is this ViewModel's own handle.
                        return (T) new VerifyCodeViewModel(viewModelImpl.savedStateHandle);
                    case 34:
                        return (T) new VirtualAppDetailViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), IoDispatcherFactory.provideIo(), viewModelImpl.savedStateHandle, appComponentImpl.provideSyncRepository(), appComponentImpl.provideSyncDao(), appComponentImpl.virtualAppManagerProvider.get(), appComponentImpl.apiProvider.get());
                    case 35:
                        return (T) new QualaNixViewModel(viewModelImpl.savedStateHandle, IoDispatcherFactory.provideIo(), ApplicationContextModule_ProvideContextFactory.provideContext(appComponentImpl.appModule), appComponentImpl.virtualAppManagerProvider.get(), appComponentImpl.provideSyncRepository(), appComponentImpl.apiProvider.get());
                    case 36:
                        // No Context and no dispatcher; gets the manager and a fresh
                        // SpaceRepositoryImpl.
                        return (T) new WebLinkViewModel(appComponentImpl.virtualAppManagerProvider.get(), appComponentImpl.provideSeedDao());
                    case 37:
                        return (T) new WebViewScreenViewModel(viewModelImpl.savedStateHandle);
                    default:
                        // Thrown for any id outside 0 to 37; a new ViewModel needs a case here, a
                        // provider field, an initialize line and a key in both maps.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
