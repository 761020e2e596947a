/*
 * Wires the application's object graph for the Dagger and Hilt libraries. A Builder creates
 * SingletonCImpl, which builds long-lived objects only when first asked: user preferences,
 * analytics, DAOs drawn from one AppDatabase, four Retrofit clients sharing one OkHttpClient,
 * repositories and use cases. It hands them to the application, to MainActivity, to
 * SongAudioService and to the LessonSyncWorker factory. Child components for retained activities,
 * activities, fragments, views, view models and services hold references to their parents and read
 * shared bindings from SingletonCImpl. In each component a SwitchingProvider maps an integer id to
 * one constructor or module call: DoubleCheck wrappers build a binding once per component, while
 * unwrapped providers and private helper methods build a new object on every call. View models are
 * looked up by class name through LazyClassKeyMap and are built on demand by a ViewModelCImpl.
 */
package asd.esa;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import asd.esa.billing.model.BillingCatalog;
import asd.esa.data.analytics.AnalyticsDefaults;
import asd.esa.data.analytics.AnalyticsProvider;
import asd.esa.data.analytics.AnalyticsTimeProvider;
import asd.esa.data.analytics.CompositeAnalyticsTracker;
import asd.esa.data.analytics.FirebaseAnalyticsEventMapper;
import asd.esa.data.analytics.FirebaseAnalyticsProvider;
import asd.esa.data.local.AnalyticsModule_Companion_ProvideAnalyticsTimeProviderFactory;
import asd.esa.data.local.AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory;
import asd.esa.data.local.AppDatabase;
import asd.esa.data.local.AudioModule_ProvideAudioRepositoryFactory;
import asd.esa.data.local.AudioModule_ProvideFirebaseFirestoreFactory;
import asd.esa.data.local.BillingModule_ProvideBillingCatalogFactory;
import asd.esa.data.local.BillingModule_ProvideBillingRepositoryFactory;
import asd.esa.data.local.BillingModule_ProvideSubscriptionRecoveryManagerFactory;
import asd.esa.data.local.DatabaseModule_ProvideAudioResourceDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvideConfigDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvideDatabaseFactory;
import asd.esa.data.local.DatabaseModule_ProvideDeviceRegistrationDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvideEgwLessonDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvideHighlightedTextDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvideLessonDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvideLessonNoteDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvideMenuDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvidePrayDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvidePurchaseHistoryDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvideSongDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvideStudiedDayDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvideStudiedDayRepositoryFactory;
import asd.esa.data.local.DatabaseModule_ProvideSubscriptionDaoFactory;
import asd.esa.data.local.DatabaseModule_ProvideUserCurrencyDaoFactory;
import asd.esa.data.local.NetworkModule_ProvideEsaApiFactory;
import asd.esa.data.local.NetworkModule_ProvideEsaRetrofitFactory;
import asd.esa.data.local.NetworkModule_ProvideLessonApiFactory;
import asd.esa.data.local.NetworkModule_ProvideMenuApiFactory;
import asd.esa.data.local.NetworkModule_ProvideMenuRetrofitFactory;
import asd.esa.data.local.NetworkModule_ProvideOkHttpClientFactory;
import asd.esa.data.local.NetworkModule_ProvidePrayApiFactory;
import asd.esa.data.local.NetworkModule_ProvideSongApiFactory;
import asd.esa.data.local.NetworkModule_ProvideSongsRetrofitFactory;
import asd.esa.data.local.NetworkModule_ProvideWsApiRetrofitFactory;
import asd.esa.data.local.UseCaseModule_ProvideGetSongDetailUseCaseFactory;
import asd.esa.data.local.UseCaseModule_ProvideGetSongsByLanguageUseCaseFactory;
import asd.esa.data.local.UseCaseModule_ProvideGetStudyMetricsUseCaseFactory;
import asd.esa.data.local.UseCaseModule_ProvideManageFavoriteSongsUseCaseFactory;
import asd.esa.data.local.UseCaseModule_ProvideSearchSongsUseCaseFactory;
import asd.esa.data.local.dao.AudioResourceDao;
import asd.esa.data.local.dao.ConfigDao;
import asd.esa.data.local.dao.DeviceRegistrationDao;
import asd.esa.data.local.dao.EgwLessonDao;
import asd.esa.data.local.dao.HighlightedTextDao;
import asd.esa.data.local.dao.LessonDao;
import asd.esa.data.local.dao.LessonNoteDao;
import asd.esa.data.local.dao.MenuDao;
import asd.esa.data.local.dao.PrayDao;
import asd.esa.data.local.dao.PurchaseHistoryDao;
import asd.esa.data.local.dao.SongDao;
import asd.esa.data.local.dao.StudiedDayDao;
import asd.esa.data.local.dao.SubscriptionDao;
import asd.esa.data.local.dao.UserCurrencyDao;
import asd.esa.data.local.persistence.IUserPrefs;
import asd.esa.data.local.persistence.PersistenceModule;
import asd.esa.data.local.persistence.PersistenceModule_UserPrefsFactory;
import asd.esa.data.local.persistence.UserPrefs;
import asd.esa.data.remote.api.ConfigApi;
import asd.esa.data.remote.api.LessonApi;
import asd.esa.data.remote.api.MenuApi;
import asd.esa.data.remote.api.PrayApi;
import asd.esa.data.remote.api.SongApi;
import asd.esa.data.remote.datasource.AddPrayDataSource;
import asd.esa.data.remote.datasource.FetchPrayDataSource;
import asd.esa.data.remote.datasource.GetConfigDataSource;
import asd.esa.data.remote.datasource.LessonByIdDataSource;
import asd.esa.data.remote.datasource.MenuDataSource;
import asd.esa.data.remote.datasource.PrayCounterDataSource;
import asd.esa.data.remote.datasource.SongDataSource;
import asd.esa.data.remote.mapper.MenuMapper;
import asd.esa.data.repository.AppUpdateRepositoryImpl;
import asd.esa.data.repository.ConfigRepo;
import asd.esa.data.repository.EgwLessonRepositoryImpl;
import asd.esa.data.repository.LessonNoteRepositoryImpl;
import asd.esa.data.repository.LessonRepositoryImpl;
import asd.esa.data.repository.MenuRepositoryImpl;
import asd.esa.data.repository.PrayRepositoryImpl;
import asd.esa.data.repository.SongRepositoryImpl;
import asd.esa.data.repository.SubscriptionRecoveryManager;
import asd.esa.data.service.LessonSyncManager;
import asd.esa.data.service.LessonSyncWorker;
import asd.esa.data.service.LessonSyncWorker_AssistedFactory;
import asd.esa.data.service.SongAudioService;
import asd.esa.data.service.SongAudioService_MembersInjector;
import asd.esa.data.service.SongServiceManager;
import asd.esa.domain.repository.IAudioRepository;
import asd.esa.domain.repository.IBillingRepository;
import asd.esa.domain.repository.IStudiedDayRepository;
import asd.esa.domain.usecase.AppUpdateUseCase;
import asd.esa.domain.usecase.AudioUseCase;
import asd.esa.domain.usecase.GetFeaturedItemsUseCase;
import asd.esa.domain.usecase.GetLessonProgressUseCase;
import asd.esa.domain.usecase.GetMenuUseCase;
import asd.esa.domain.usecase.GetSongDetailUseCase;
import asd.esa.domain.usecase.GetSongsByLanguageUseCase;
import asd.esa.domain.usecase.GetStudyMetricsUseCase;
import asd.esa.domain.usecase.LessonNoteUseCase;
import asd.esa.domain.usecase.ManageFavoriteSongsUseCase;
import asd.esa.domain.usecase.SearchSongsUseCase;
import asd.esa.domain.usecase.StudiedDayUseCase;
import asd.esa.domain.usecase.SyncLessonsUseCase;
import asd.esa.presentation.theme.ThemeManager;
import asd.esa.presentation.theme.di.ThemeModule_ProvideThemeManagerFactory;
import asd.esa.presentation.ui.audio.AudioViewModel;
import asd.esa.presentation.ui.audio.AudioViewModel_HiltModules;
import asd.esa.presentation.ui.billing.BillingViewModel;
import asd.esa.presentation.ui.billing.BillingViewModel_HiltModules;
import asd.esa.presentation.ui.home.LessonListViewModel;
import asd.esa.presentation.ui.home.LessonListViewModel_HiltModules;
import asd.esa.presentation.ui.language.LanguageSelectionViewModel;
import asd.esa.presentation.ui.language.LanguageSelectionViewModel_HiltModules;
import asd.esa.presentation.ui.lesson.LessonDetailViewModel;
import asd.esa.presentation.ui.lesson.LessonDetailViewModel_HiltModules;
import asd.esa.presentation.ui.lesson.highlights.LessonHighlightViewModel;
import asd.esa.presentation.ui.lesson.highlights.LessonHighlightViewModel_HiltModules;
import asd.esa.presentation.ui.lesson.note.list.LessonNotesListViewModel;
import asd.esa.presentation.ui.lesson.note.list.LessonNotesListViewModel_HiltModules;
import asd.esa.presentation.ui.pray.PrayViewModel;
import asd.esa.presentation.ui.pray.PrayViewModel_HiltModules;
import asd.esa.presentation.ui.profile.ProfileViewModel;
import asd.esa.presentation.ui.profile.ProfileViewModel_HiltModules;
import asd.esa.presentation.ui.profile.viewmodel.StudyMetricsViewModel;
import asd.esa.presentation.ui.profile.viewmodel.StudyMetricsViewModel_HiltModules;
import asd.esa.presentation.ui.profile.viewmodel.StudyProgressViewModel;
import asd.esa.presentation.ui.profile.viewmodel.StudyProgressViewModel_HiltModules;
import asd.esa.presentation.ui.settings.SettingsViewModel;
import asd.esa.presentation.ui.settings.SettingsViewModel_HiltModules;
import asd.esa.presentation.ui.song.SongDetailViewModel;
import asd.esa.presentation.ui.song.SongDetailViewModel_HiltModules;
import asd.esa.presentation.ui.song.SongViewModel;
import asd.esa.presentation.ui.song.SongViewModel_HiltModules;
import asd.esa.presentation.ui.splash.SplashViewModel;
import asd.esa.presentation.ui.splash.SplashViewModel_HiltModules;
import asd.esa.presentation.ui.update.AppUpdateViewModel;
import asd.esa.presentation.ui.update.AppUpdateViewModel_HiltModules;
import asd.esa.presentation.util.FirebaseUtil;
import asd.esa.presentation.util.LocaleManager;
import asd.esa.presentation.util.di.DispatcherModule_ProvidesIoDispatcherFactory;
import asd.esa.presentation.util.di.DispatcherModule_ProvidesMainDispatcherFactory;
import asd.esa.presentation.util.network.NetworkValidator;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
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
import java.util.Set;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point of the component tree; it has no state of its own, and everything is reached through
 * builder(), which yields a SingletonCImpl that then creates every child component through its own
 * builder methods.
 */
public final class DaggerEsa7App_HiltComponents_SingletonC {
    private DaggerEsa7App_HiltComponents_SingletonC() {
    }

    /**
     * Returns a fresh Builder each time, so separate calls produce independent singleton graphs
     * that share no memoized objects.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the two modules the singleton component needs; only the application context module
     * is mandatory, the persistence module has a default.
     */
    public static final class Builder {
        /**
         * Source of the application Context that many bindings below read through
         * ApplicationContextModule_ProvideContextFactory.provideContext; build() refuses to
         * proceed while this is null.
         */
        private ApplicationContextModule applicationContextModule;

        /**
         * Module passed to PersistenceModule_UserPrefsFactory when the IUserPrefs binding is first
         * requested; build() fills it with a new PersistenceModule if the caller never set one.
         */
        private PersistenceModule persistenceModule;

        private Builder() {
        }

        /**
         * Stores the module and returns this for chaining; Preconditions.checkNotNull throws a
         * NullPointerException at this call when given null, so a null never reaches build().
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
            return this;
        }

        /**
         * Optional override of the persistence module, with the same null rejection as above;
         * calling it twice keeps the last value.
         */
        public Builder persistenceModule(PersistenceModule persistenceModule) {
            this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
            return this;
        }

        /**
         * Validates inputs, fills in defaults and creates the singleton component; the returned
         * object is the root that every other component in this class refers to.
         */
        public Esa7App_HiltComponents.SingletonC build() {
            // Throws an IllegalStateException naming ApplicationContextModule if
            // applicationContextModule was never supplied, because nearly every Context-taking
            // binding would otherwise fail later.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // Default path: with no persistence module supplied, a plain new PersistenceModule is
            // used, so callers only need this setter to substitute their own module.
            if (persistenceModule == null) {
                this.persistenceModule = new PersistenceModule();
            }
            return new SingletonCImpl(applicationContextModule, persistenceModule);
        }
    }

    /**
     * Builder for the activity-retained component; it carries the singleton root and needs a
     * SavedStateHandleHolder before build() succeeds.
     */
    private static final class ActivityRetainedCBuilder implements Esa7App_HiltComponents.ActivityRetainedC.Builder {
        private final SingletonCImpl singletonCImpl;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(
                SavedStateHandleHolder savedStateHandleHolder) {
            // Null is rejected immediately with a NullPointerException; a value set twice is
            // replaced by the later one.
            this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public Esa7App_HiltComponents.ActivityRetainedC build() {
            // Fails with an IllegalStateException if savedStateHandleHolder was not set, before
            // any ActivityRetainedCImpl exists.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
        }
    }

    /**
     * Builder for the component of a view hosted in a fragment; it receives all four ancestor
     * components from FragmentCImpl and needs only the View itself.
     */
    private static final class ViewWithFragmentCBuilder implements Esa7App_HiltComponents.ViewWithFragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        private View view;

        private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Esa7App_HiltComponents.ViewWithFragmentC build() {
            // Requires a non-null View; the view is handed to ViewWithFragmentCImpl, whose
            // constructor currently stores only the ancestor references.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Builder for a view component hosted directly by an activity;
     * ActivityCImpl.viewComponentBuilder supplies the three ancestors and the caller supplies the
     * View.
     */
    private static final class ViewCBuilder implements Esa7App_HiltComponents.ViewC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private View view;

        private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public Esa7App_HiltComponents.ViewC build() {
            // Throws an IllegalStateException if view() was never called.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * Builder for a view-model component; ActivityCImpl creates one per request, and both the
     * SavedStateHandle and the ViewModelLifecycle must be supplied before build().
     */
    private static final class ViewModelCBuilder implements Esa7App_HiltComponents.ViewModelC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private SavedStateHandle savedStateHandle;

        private ViewModelLifecycle viewModelLifecycle;

        private ViewModelCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
            return this;
        }

        @Override
        public Esa7App_HiltComponents.ViewModelC build() {
            // Both checks run before construction, so a missing handle or lifecycle fails here
            // with an IllegalStateException rather than inside a view-model constructor.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
        }
    }

    /**
     * Builder for a service component; it requires the Service instance and links the result to
     * the singleton root only.
     */
    private static final class ServiceCBuilder implements Esa7App_HiltComponents.ServiceC.Builder {
        private final SingletonCImpl singletonCImpl;

        private Service service;

        private ServiceCBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceCBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public Esa7App_HiltComponents.ServiceC build() {
            // A null service was already rejected by service(); this check catches the case where
            // service() was never called.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * Builder for an activity component, created by ActivityRetainedCImpl.activityComponentBuilder
     * with both ancestors already known; only the Activity is missing.
     */
    private static final class ActivityCBuilder implements Esa7App_HiltComponents.ActivityC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private Activity activity;

        private ActivityCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityCBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public Esa7App_HiltComponents.ActivityC build() {
            // Throws an IllegalStateException if activity() was not called; the Activity itself is
            // passed to ActivityCImpl but not kept there.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Builder for a fragment component, created by ActivityCImpl.fragmentComponentBuilder; it
     * needs the Fragment before build().
     */
    private static final class FragmentCBuilder implements Esa7App_HiltComponents.FragmentC.Builder {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private Fragment fragment;

        private FragmentCBuilder(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public Esa7App_HiltComponents.FragmentC build() {
            // Throws an IllegalStateException if fragment() was never called, keeping
            // FragmentCImpl from being built without its fragment.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Component for a view inside a fragment; it holds its ancestors and exposes no bindings of
     * its own, so anything such a view needs comes from the parents.
     */
    private static final class ViewWithFragmentCImpl extends Esa7App_HiltComponents.ViewWithFragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl;

        /**
         * Self-reference in the same pattern as the other components; a field initializer runs
         * before the constructor body, so it is set before any code reads it.
         */
        private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

        private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;


        }
    }

    /**
     * Component for a view hosted by an activity; like ViewWithFragmentCImpl it only stores
     * ancestor references and defines no bindings.
     */
    private static final class ViewCImpl extends Esa7App_HiltComponents.ViewC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final ViewCImpl viewCImpl = this;

        private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl, View viewParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }
    }

    /**
     * Per-view-model component. It owns one SwitchingProvider per view model and memoizes the song
     * and study-metrics use cases, so view models created through the same instance share those
     * use cases. Everything longer-lived comes from singletonCImpl.
     */
    private static final class ViewModelCImpl extends Esa7App_HiltComponents.ViewModelC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        /**
         * Passed to every SwitchingProvider so that view-model cases can call this component's
         * private use-case helpers; because it is a field initializer, it is already set when
         * initialize() runs from the constructor.
         */
        private final ViewModelCImpl viewModelCImpl = this;

        /**
         * Unwrapped provider: every get() constructs a new AppUpdateViewModel, which matches how
         * view models are requested once per owner through getHiltViewModelMap.
         */
        private Provider<AppUpdateViewModel> appUpdateViewModelProvider;

        private Provider<AudioViewModel> audioViewModelProvider;

        private Provider<BillingViewModel> billingViewModelProvider;

        private Provider<LanguageSelectionViewModel> languageSelectionViewModelProvider;

        private Provider<LessonDetailViewModel> lessonDetailViewModelProvider;

        private Provider<LessonHighlightViewModel> lessonHighlightViewModelProvider;

        private Provider<LessonListViewModel> lessonListViewModelProvider;

        private Provider<LessonNotesListViewModel> lessonNotesListViewModelProvider;

        private Provider<PrayViewModel> prayViewModelProvider;

        private Provider<ProfileViewModel> profileViewModelProvider;

        private Provider<SettingsViewModel> settingsViewModelProvider;

        /**
         * The use-case providers below are DoubleCheck-wrapped in initialize(), so within one
         * ViewModelCImpl the first get() builds the use case and later calls return that same
         * object.
         */
        private Provider<GetSongDetailUseCase> provideGetSongDetailUseCaseProvider;

        private Provider<ManageFavoriteSongsUseCase> provideManageFavoriteSongsUseCaseProvider;

        private Provider<SongDetailViewModel> songDetailViewModelProvider;

        private Provider<GetSongsByLanguageUseCase> provideGetSongsByLanguageUseCaseProvider;

        private Provider<SearchSongsUseCase> provideSearchSongsUseCaseProvider;

        private Provider<SongViewModel> songViewModelProvider;

        private Provider<SplashViewModel> splashViewModelProvider;

        private Provider<GetStudyMetricsUseCase> provideGetStudyMetricsUseCaseProvider;

        private Provider<StudyMetricsViewModel> studyMetricsViewModelProvider;

        private Provider<StudyProgressViewModel> studyProgressViewModelProvider;

        /**
         * Stores the two ancestors first, because initialize() builds SwitchingProviders that
         * capture them; the SavedStateHandle and lifecycle parameters are accepted but not used by
         * any binding here.
         */
        private ViewModelCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
                ViewModelLifecycle viewModelLifecycleParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;

            // Must run before any provider field is read; until it does, every provider field is
            // null and getHiltViewModelMap would put nulls into the map builder.
            initialize(savedStateHandleParam, viewModelLifecycleParam);

        }

        /**
         * Unscoped helper: each call creates a new AppUpdateUseCase around the singleton
         * AppUpdateRepositoryImpl, so only the repository is shared between view models.
         */
        private AppUpdateUseCase appUpdateUseCase() {
            return new AppUpdateUseCase(singletonCImpl.appUpdateRepositoryImplProvider.get());
        }

        /**
         * Builds a fresh AudioUseCase over the singleton IAudioRepository; AudioViewModel (case 1)
         * calls it once per view model.
         */
        private AudioUseCase audioUseCase() {
            return new AudioUseCase(singletonCImpl.provideAudioRepositoryProvider.get());
        }

        /**
         * Combines two singleton repositories: the studied-day repository and the lesson
         * repository; a new StudiedDayUseCase is made for each LessonDetailViewModel.
         */
        private StudiedDayUseCase studiedDayUseCase() {
            return new StudiedDayUseCase(singletonCImpl.provideStudiedDayRepositoryProvider.get(), singletonCImpl.lessonRepositoryImplProvider.get());
        }

        /**
         * GetMenuUseCase and GetFeaturedItemsUseCase below both wrap the same singleton
         * MenuRepositoryImpl, so ProfileViewModel's two use cases read one shared repository.
         */
        private GetMenuUseCase getMenuUseCase() {
            return new GetMenuUseCase(singletonCImpl.menuRepositoryImplProvider.get());
        }

        private GetFeaturedItemsUseCase getFeaturedItemsUseCase() {
            return new GetFeaturedItemsUseCase(singletonCImpl.menuRepositoryImplProvider.get());
        }

        /**
         * Reads lessonDao() (a DAO obtained from AppDatabase on each call, not memoized here)
         * together with the memoized StudiedDayDao; used only by StudyProgressViewModel.
         */
        private GetLessonProgressUseCase getLessonProgressUseCase() {
            return new GetLessonProgressUseCase(singletonCImpl.lessonDao(), singletonCImpl.provideStudiedDayDaoProvider.get());
        }

        /**
         * Assigns every provider with a distinct id that SwitchingProvider.get() maps to a case.
         * The ids need not follow field order, only be unique and match the switch. An unmatched
         * id ends in an AssertionError.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandle savedStateHandleParam,
                final ViewModelLifecycle viewModelLifecycleParam) {
            this.appUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
            this.audioViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
            this.billingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
            this.languageSelectionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
            this.lessonDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
            this.lessonHighlightViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
            this.lessonListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
            this.lessonNotesListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
            this.prayViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
            this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
            this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
            // Ids 12 and 13 are memoized use cases that SongDetailViewModel (id 11) reads from
            // this component; ManageFavoriteSongsUseCase is also read by SongViewModel (id 14), so
            // both view models built here would get the same instance.
            this.provideGetSongDetailUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetSongDetailUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12));
            this.provideManageFavoriteSongsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<ManageFavoriteSongsUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13));
            // Assigned after ids 12 and 13, although nothing is resolved until get() is called, so
            // assignment order affects only readability, not correctness.
            this.songDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
            this.provideGetSongsByLanguageUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetSongsByLanguageUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15));
            this.provideSearchSongsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SearchSongsUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16));
            this.songViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
            this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
            // Shared by StudyMetricsViewModel (id 18) and StudyProgressViewModel (id 20): the
            // first of them to be built triggers id 19, and the other reuses that
            // GetStudyMetricsUseCase.
            this.provideGetStudyMetricsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<GetStudyMetricsUseCase>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19));
            this.studyMetricsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
            this.studyProgressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
        }

        /**
         * Gives Hilt's view-model factory a lookup from view-model class to provider; the entries
         * are stored by class-name string and LazyClassKeyMap resolves a Class key through its
         * name.
         */
        @Override
        public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
            // Sixteen entries, one for each view model; the raw Provider casts bridge
            // Provider<AppUpdateViewModel> and the others to Provider<ViewModel>, since Java
            // generics are invariant. ImmutableMap's builder throws on a duplicate key when
            // build() runs, so each class name may appear only once.
            return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(16).put(LazyClassKeyProvider.asd_esa_presentation_ui_update_AppUpdateViewModel, ((Provider) appUpdateViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_audio_AudioViewModel, ((Provider) audioViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_billing_BillingViewModel, ((Provider) billingViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_language_LanguageSelectionViewModel, ((Provider) languageSelectionViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_lesson_LessonDetailViewModel, ((Provider) lessonDetailViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_lesson_highlights_LessonHighlightViewModel, ((Provider) lessonHighlightViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_home_LessonListViewModel, ((Provider) lessonListViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_lesson_note_list_LessonNotesListViewModel, ((Provider) lessonNotesListViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_pray_PrayViewModel, ((Provider) prayViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_profile_ProfileViewModel, ((Provider) profileViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_settings_SettingsViewModel, ((Provider) settingsViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_song_SongDetailViewModel, ((Provider) songDetailViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_song_SongViewModel, ((Provider) songViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_splash_SplashViewModel, ((Provider) splashViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_profile_viewmodel_StudyMetricsViewModel, ((Provider) studyMetricsViewModelProvider)).put(LazyClassKeyProvider.asd_esa_presentation_ui_profile_viewmodel_StudyProgressViewModel, ((Provider) studyProgressViewModelProvider)).build());
        }

        /**
         * No view model here uses assisted creation, so this always returns an empty immutable
         * map.
         */
        @Override
        public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
            return ImmutableMap.<Class<?>, Object>of();
        }

        /**
         * Single provider class that serves every binding of this component, choosing what to
         * construct by its integer id. Singleton-scoped dependencies come from singletonCImpl, and
         * view-model-level ones come from viewModelCImpl.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final ViewModelCImpl viewModelCImpl;

            /**
             * Fixed at construction; it must equal one of the case labels in get(), otherwise
             * get() throws an AssertionError carrying the id.
             */
            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            /**
             * Each call builds a new object for view-model ids; for use-case ids 12, 13, 15, 16
             * and 19 the DoubleCheck wrapper in initialize() makes this method run at most once
             * per component.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // asd.esa.presentation.ui.update.AppUpdateViewModel 
                    // Id 0 creates a fresh AppUpdateUseCase through the helper, which in turn
                    // reads the singleton AppUpdateRepositoryImpl; that repository needs
                    // ConfigRepo, so the first AppUpdateViewModel may also build the config chain.
                    return (T) new AppUpdateViewModel(viewModelCImpl.appUpdateUseCase());

                    case 1: // asd.esa.presentation.ui.audio.AudioViewModel 
                    // Passes the shared IUserPrefs and NetworkValidator plus the application
                    // Context, not an activity Context, so the view model never keeps a reference
                    // to an Activity through this argument.
                    return (T) new AudioViewModel(viewModelCImpl.audioUseCase(), singletonCImpl.userPrefsProvider.get(), singletonCImpl.networkValidatorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 2: // asd.esa.presentation.ui.billing.BillingViewModel 
                    // BillingViewModel and MainActivity both read
                    // provideBillingRepositoryProvider, so they observe the same
                    // IBillingRepository instance.
                    return (T) new BillingViewModel(singletonCImpl.provideBillingRepositoryProvider.get(), singletonCImpl.userPrefsProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 3: // asd.esa.presentation.ui.language.LanguageSelectionViewModel 
                    // Needs only the shared preferences and the CompositeAnalyticsTracker; the
                    // first tracker request here builds its whole analytics chain (ids 1 to 7 of
                    // the singleton switch).
                    return (T) new LanguageSelectionViewModel(singletonCImpl.userPrefsProvider.get(), singletonCImpl.compositeAnalyticsTrackerProvider.get());

                    case 4: // asd.esa.presentation.ui.lesson.LessonDetailViewModel 
                    // The widest constructor: shared prefs, IO and main dispatchers taken fresh
                    // from DispatcherModule on each call, lesson and EGW lesson repositories, the
                    // memoized LessonNoteUseCase, the pray repository, a new StudiedDayUseCase,
                    // the application Context and the tracker. The argument order must follow the
                    // constructor's parameter order.
                    return (T) new LessonDetailViewModel(singletonCImpl.userPrefsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(), singletonCImpl.lessonRepositoryImplProvider.get(), singletonCImpl.egwLessonRepositoryImplProvider.get(), singletonCImpl.lessonNoteUseCaseProvider.get(), singletonCImpl.prayRepositoryImplProvider.get(), viewModelCImpl.studiedDayUseCase(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.compositeAnalyticsTrackerProvider.get());

                    case 5: // asd.esa.presentation.ui.lesson.highlights.LessonHighlightViewModel 
                    // HighlightedTextDao is obtained from the memoized AppDatabase through an
                    // unscoped helper, so each LessonHighlightViewModel gets the DAO directly from
                    // the database at build time.
                    return (T) new LessonHighlightViewModel(singletonCImpl.highlightedTextDao(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

                    case 6: // asd.esa.presentation.ui.home.LessonListViewModel 
                    // Shares the lesson repositories and NetworkValidator with the sync worker and
                    // LessonDetailViewModel, so a sync triggered elsewhere writes through the same
                    // LessonRepositoryImpl this view model reads.
                    return (T) new LessonListViewModel(singletonCImpl.userPrefsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(), singletonCImpl.lessonRepositoryImplProvider.get(), singletonCImpl.egwLessonRepositoryImplProvider.get(), singletonCImpl.networkValidatorProvider.get(), singletonCImpl.compositeAnalyticsTrackerProvider.get());

                    case 7: // asd.esa.presentation.ui.lesson.note.list.LessonNotesListViewModel 
                    // Receives the singleton LessonNoteUseCase (singleton id 36), so notes written
                    // here and in LessonDetailViewModel go through one use-case object.
                    return (T) new LessonNotesListViewModel(singletonCImpl.lessonNoteUseCaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userPrefsProvider.get());

                    case 8: // asd.esa.presentation.ui.pray.PrayViewModel 
                    return (T) new PrayViewModel(singletonCImpl.prayRepositoryImplProvider.get(), singletonCImpl.userPrefsProvider.get(), singletonCImpl.networkValidatorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.compositeAnalyticsTrackerProvider.get());

                    case 9: // asd.esa.presentation.ui.profile.ProfileViewModel 
                    // Unlike the other view models, this one gets singletonCImpl.userPrefs(),
                    // which constructs a new UserPrefs on the application Context, instead of the
                    // memoized IUserPrefs from userPrefsProvider.
                    return (T) new ProfileViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userPrefs(), viewModelCImpl.getMenuUseCase(), viewModelCImpl.getFeaturedItemsUseCase(), singletonCImpl.networkValidatorProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(), singletonCImpl.compositeAnalyticsTrackerProvider.get());

                    case 10: // asd.esa.presentation.ui.settings.SettingsViewModel 
                    return (T) new SettingsViewModel(singletonCImpl.configRepoProvider.get(), singletonCImpl.userPrefsProvider.get(), singletonCImpl.provideThemeManagerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.compositeAnalyticsTrackerProvider.get());

                    case 11: // asd.esa.presentation.ui.song.SongDetailViewModel 
                    // Pulls both song use cases through this component's DoubleCheck providers
                    // (ids 12 and 13) and the singleton SongServiceManager that Esa7App also
                    // receives, so the view model and the application talk to one manager.
                    return (T) new SongDetailViewModel(viewModelCImpl.provideGetSongDetailUseCaseProvider.get(), viewModelCImpl.provideManageFavoriteSongsUseCaseProvider.get(), singletonCImpl.userPrefsProvider.get(), singletonCImpl.networkValidatorProvider.get(), singletonCImpl.songServiceManagerProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());

                    case 12: // asd.esa.domain.usecase.GetSongDetailUseCase 
                    // Runs once per ViewModelCImpl because of the DoubleCheck wrapper; the factory
                    // wraps the singleton SongRepositoryImpl. Trace: a first SongDetailViewModel
                    // build calls id 12, which asks singleton id 51, which builds SongDao (52) and
                    // SongDataSource (53 to 55), reusing OkHttpClient (16) if it already exists.
                    return (T) UseCaseModule_ProvideGetSongDetailUseCaseFactory.provideGetSongDetailUseCase(singletonCImpl.songRepositoryImplProvider.get());

                    case 13: // asd.esa.domain.usecase.ManageFavoriteSongsUseCase 
                    return (T) UseCaseModule_ProvideManageFavoriteSongsUseCaseFactory.provideManageFavoriteSongsUseCase(singletonCImpl.songRepositoryImplProvider.get());

                    case 14: // asd.esa.presentation.ui.song.SongViewModel 
                    // Reads three memoized use cases (ids 15, 13, 16), all built over the same
                    // SongRepositoryImpl, plus fresh dispatchers and the application Context.
                    return (T) new SongViewModel(viewModelCImpl.provideGetSongsByLanguageUseCaseProvider.get(), viewModelCImpl.provideManageFavoriteSongsUseCaseProvider.get(), viewModelCImpl.provideSearchSongsUseCaseProvider.get(), singletonCImpl.userPrefsProvider.get(), singletonCImpl.networkValidatorProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 15: // asd.esa.domain.usecase.GetSongsByLanguageUseCase 
                    return (T) UseCaseModule_ProvideGetSongsByLanguageUseCaseFactory.provideGetSongsByLanguageUseCase(singletonCImpl.songRepositoryImplProvider.get());

                    case 16: // asd.esa.domain.usecase.SearchSongsUseCase 
                    // Like ids 12, 13 and 15, this factory receives the singleton repository, so
                    // search, listing, detail and favorites all share one SongRepositoryImpl and
                    // its cached DAO.
                    return (T) UseCaseModule_ProvideSearchSongsUseCaseFactory.provideSearchSongsUseCase(singletonCImpl.songRepositoryImplProvider.get());

                    case 17: // asd.esa.presentation.ui.splash.SplashViewModel 
                    // SplashViewModel shares ConfigRepo with SettingsViewModel and
                    // AppUpdateRepositoryImpl, so configuration loaded during splash is held in
                    // the same repository object the later screens use.
                    return (T) new SplashViewModel(singletonCImpl.configRepoProvider.get(), singletonCImpl.networkValidatorProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher(), DispatcherModule_ProvidesMainDispatcherFactory.providesMainDispatcher());

                    case 18: // asd.esa.presentation.ui.profile.viewmodel.StudyMetricsViewModel 
                    return (T) new StudyMetricsViewModel(viewModelCImpl.provideGetStudyMetricsUseCaseProvider.get());

                    case 19: // asd.esa.domain.usecase.GetStudyMetricsUseCase 
                    // Memoized per component by the DoubleCheck in initialize(); the factory
                    // combines the memoized StudiedDayDao, a DAO from the lessonDao() helper and
                    // the shared preferences.
                    return (T) UseCaseModule_ProvideGetStudyMetricsUseCaseFactory.provideGetStudyMetricsUseCase(singletonCImpl.provideStudiedDayDaoProvider.get(), singletonCImpl.lessonDao(), singletonCImpl.userPrefsProvider.get());

                    case 20: // asd.esa.presentation.ui.profile.viewmodel.StudyProgressViewModel 
                    // Builds a new GetLessonProgressUseCase but reuses the component's
                    // GetStudyMetricsUseCase, so the metrics use case is shared with any
                    // StudyMetricsViewModel created through the same component.
                    return (T) new StudyProgressViewModel(viewModelCImpl.getLessonProgressUseCase(), viewModelCImpl.provideGetStudyMetricsUseCaseProvider.get(), singletonCImpl.userPrefsProvider.get(), singletonCImpl.compositeAnalyticsTrackerProvider.get());

                    // Reached only when a provider was created with an id missing from this
                    // switch; the AssertionError carries the id to show which wiring is
                    // inconsistent.
                    default: throw new AssertionError(id);
                }
            }
        }

        /**
         * Holds the class-name strings used as map keys in getHiltViewModelMap; each string must
         * exactly equal the fully qualified name of its class, or a lookup by Class finds no
         * provider.
         */
        private static final class LazyClassKeyProvider {
            /**
             * Static but not final, so the values could be reassigned at run time; every key below
             * follows the same package-plus-simple-name form.
             */
            static String asd_esa_presentation_ui_audio_AudioViewModel = "asd.esa.presentation.ui.audio.AudioViewModel";

            static String asd_esa_presentation_ui_billing_BillingViewModel = "asd.esa.presentation.ui.billing.BillingViewModel";

            static String asd_esa_presentation_ui_home_LessonListViewModel = "asd.esa.presentation.ui.home.LessonListViewModel";

            static String asd_esa_presentation_ui_language_LanguageSelectionViewModel = "asd.esa.presentation.ui.language.LanguageSelectionViewModel";

            static String asd_esa_presentation_ui_lesson_LessonDetailViewModel = "asd.esa.presentation.ui.lesson.LessonDetailViewModel";

            static String asd_esa_presentation_ui_lesson_highlights_LessonHighlightViewModel = "asd.esa.presentation.ui.lesson.highlights.LessonHighlightViewModel";

            static String asd_esa_presentation_ui_lesson_note_list_LessonNotesListViewModel = "asd.esa.presentation.ui.lesson.note.list.LessonNotesListViewModel";

            static String asd_esa_presentation_ui_pray_PrayViewModel = "asd.esa.presentation.ui.pray.PrayViewModel";

            static String asd_esa_presentation_ui_profile_ProfileViewModel = "asd.esa.presentation.ui.profile.ProfileViewModel";

            static String asd_esa_presentation_ui_profile_viewmodel_StudyMetricsViewModel = "asd.esa.presentation.ui.profile.viewmodel.StudyMetricsViewModel";

            static String asd_esa_presentation_ui_profile_viewmodel_StudyProgressViewModel = "asd.esa.presentation.ui.profile.viewmodel.StudyProgressViewModel";

            static String asd_esa_presentation_ui_settings_SettingsViewModel = "asd.esa.presentation.ui.settings.SettingsViewModel";

            static String asd_esa_presentation_ui_song_SongDetailViewModel = "asd.esa.presentation.ui.song.SongDetailViewModel";

            static String asd_esa_presentation_ui_song_SongViewModel = "asd.esa.presentation.ui.song.SongViewModel";

            static String asd_esa_presentation_ui_splash_SplashViewModel = "asd.esa.presentation.ui.splash.SplashViewModel";

            static String asd_esa_presentation_ui_update_AppUpdateViewModel = "asd.esa.presentation.ui.update.AppUpdateViewModel";

            AudioViewModel asd_esa_presentation_ui_audio_AudioViewModel2;

            BillingViewModel asd_esa_presentation_ui_billing_BillingViewModel2;

            LessonListViewModel asd_esa_presentation_ui_home_LessonListViewModel2;

            LanguageSelectionViewModel asd_esa_presentation_ui_language_LanguageSelectionViewModel2;

            LessonDetailViewModel asd_esa_presentation_ui_lesson_LessonDetailViewModel2;

            LessonHighlightViewModel asd_esa_presentation_ui_lesson_highlights_LessonHighlightViewModel2;

            LessonNotesListViewModel asd_esa_presentation_ui_lesson_note_list_LessonNotesListViewModel2;

            PrayViewModel asd_esa_presentation_ui_pray_PrayViewModel2;

            ProfileViewModel asd_esa_presentation_ui_profile_ProfileViewModel2;

            StudyMetricsViewModel asd_esa_presentation_ui_profile_viewmodel_StudyMetricsViewModel2;

            StudyProgressViewModel asd_esa_presentation_ui_profile_viewmodel_StudyProgressViewModel2;

            SettingsViewModel asd_esa_presentation_ui_settings_SettingsViewModel2;

            SongDetailViewModel asd_esa_presentation_ui_song_SongDetailViewModel2;

            SongViewModel asd_esa_presentation_ui_song_SongViewModel2;

            SplashViewModel asd_esa_presentation_ui_splash_SplashViewModel2;

            AppUpdateViewModel asd_esa_presentation_ui_update_AppUpdateViewModel2;
        }
    }

    /**
     * Per-activity component. It builds the Hilt view-model factory for the activity, creates
     * fragment and view components that share its ancestors, and injects MainActivity's fields
     * from singleton bindings.
     */
    private static final class ActivityCImpl extends Esa7App_HiltComponents.ActivityC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl = this;

        private ActivityCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;


        }

        /**
         * Combines the set of view-model keys with a new ViewModelCBuilder; the factory it returns
         * uses that builder to create a ViewModelCImpl for each view model it constructs.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            // A new factory and a new builder are created on every call, so nothing from an
            // earlier call is reused here; FragmentCImpl calls this same method.
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
        }

        /**
         * Marks which view-model classes Hilt may create for this activity; the Boolean values
         * come from each view model's KeyModule.provide(), and the key strings must match those in
         * ViewModelCImpl.getHiltViewModelMap.
         */
        @Override
        public Map<Class<?>, Boolean> getViewModelKeys() {
            // Sixteen entries, in the same order and with the same classes as the provider map; a
            // class present here but missing from getHiltViewModelMap would be allowed by key yet
            // have no provider.
            return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(16).put(LazyClassKeyProvider.asd_esa_presentation_ui_update_AppUpdateViewModel, AppUpdateViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_audio_AudioViewModel, AudioViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_billing_BillingViewModel, BillingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_language_LanguageSelectionViewModel, LanguageSelectionViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_lesson_LessonDetailViewModel, LessonDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_lesson_highlights_LessonHighlightViewModel, LessonHighlightViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_home_LessonListViewModel, LessonListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_lesson_note_list_LessonNotesListViewModel, LessonNotesListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_pray_PrayViewModel, PrayViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_profile_ProfileViewModel, ProfileViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_settings_SettingsViewModel, SettingsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_song_SongDetailViewModel, SongDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_song_SongViewModel, SongViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_splash_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_profile_viewmodel_StudyMetricsViewModel, StudyMetricsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.asd_esa_presentation_ui_profile_viewmodel_StudyProgressViewModel, StudyProgressViewModel_HiltModules.KeyModule.provide()).build());
        }

        /**
         * Returns a new ViewModelCBuilder sharing this activity's singleton and retained
         * ancestors; the caller must set both the handle and the lifecycle before build().
         */
        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Passes this activity component as the fragment's parent, so every FragmentCImpl it
         * builds delegates view-model factory creation back here.
         */
        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Views hosted directly by the activity get the same three ancestors; ViewCImpl stores
         * them but offers no bindings of its own.
         */
        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
        }

        /**
         * Public injection hook required by the component interface; the private method below
         * performs the work, and its return value is ignored here.
         */
        @Override
        public void injectMainActivity(MainActivity mainActivity) {
            injectMainActivity2(mainActivity);
        }

        /**
         * Sets six MainActivity fields in sequence. Every value comes from a DoubleCheck provider
         * in SingletonCImpl, so an activity recreated after rotation receives the same objects as
         * before, created at most once per application graph.
         */
        private MainActivity injectMainActivity2(MainActivity instance) {
            MainActivity_MembersInjector.injectLocaleManager(instance, singletonCImpl.localeManagerProvider.get());
            MainActivity_MembersInjector.injectThemeManager(instance, singletonCImpl.provideThemeManagerProvider.get());
            // Requesting SubscriptionRecoveryManager first builds its DeviceRegistrationDao and
            // the billing repository (singleton ids 22 to 28); the next-but-two line then gets the
            // already memoized IBillingRepository.
            MainActivity_MembersInjector.injectSubscriptionRecoveryManager(instance, singletonCImpl.provideSubscriptionRecoveryManagerProvider.get());
            // SyncLessonsUseCase (singleton id 29) pulls in LessonRepositoryImpl,
            // LessonSyncManager and NetworkValidator, so injecting MainActivity can trigger
            // creation of the database and the main Retrofit chain.
            MainActivity_MembersInjector.injectSyncLessonsUseCase(instance, singletonCImpl.syncLessonsUseCaseProvider.get());
            MainActivity_MembersInjector.injectAnalyticsTracker(instance, singletonCImpl.compositeAnalyticsTrackerProvider.get());
            MainActivity_MembersInjector.injectBillingRepository(instance, singletonCImpl.provideBillingRepositoryProvider.get());
            return instance;
        }

        /**
         * Same class-name keys as ViewModelCImpl.LazyClassKeyProvider, listed in a different
         * order; they feed getViewModelKeys, so any rename must be applied to both holders.
         */
        private static final class LazyClassKeyProvider {
            static String asd_esa_presentation_ui_update_AppUpdateViewModel = "asd.esa.presentation.ui.update.AppUpdateViewModel";

            static String asd_esa_presentation_ui_profile_viewmodel_StudyProgressViewModel = "asd.esa.presentation.ui.profile.viewmodel.StudyProgressViewModel";

            static String asd_esa_presentation_ui_song_SongViewModel = "asd.esa.presentation.ui.song.SongViewModel";

            static String asd_esa_presentation_ui_language_LanguageSelectionViewModel = "asd.esa.presentation.ui.language.LanguageSelectionViewModel";

            static String asd_esa_presentation_ui_lesson_note_list_LessonNotesListViewModel = "asd.esa.presentation.ui.lesson.note.list.LessonNotesListViewModel";

            static String asd_esa_presentation_ui_song_SongDetailViewModel = "asd.esa.presentation.ui.song.SongDetailViewModel";

            static String asd_esa_presentation_ui_audio_AudioViewModel = "asd.esa.presentation.ui.audio.AudioViewModel";

            static String asd_esa_presentation_ui_lesson_highlights_LessonHighlightViewModel = "asd.esa.presentation.ui.lesson.highlights.LessonHighlightViewModel";

            static String asd_esa_presentation_ui_billing_BillingViewModel = "asd.esa.presentation.ui.billing.BillingViewModel";

            static String asd_esa_presentation_ui_pray_PrayViewModel = "asd.esa.presentation.ui.pray.PrayViewModel";

            static String asd_esa_presentation_ui_profile_ProfileViewModel = "asd.esa.presentation.ui.profile.ProfileViewModel";

            static String asd_esa_presentation_ui_splash_SplashViewModel = "asd.esa.presentation.ui.splash.SplashViewModel";

            static String asd_esa_presentation_ui_settings_SettingsViewModel = "asd.esa.presentation.ui.settings.SettingsViewModel";

            static String asd_esa_presentation_ui_lesson_LessonDetailViewModel = "asd.esa.presentation.ui.lesson.LessonDetailViewModel";

            static String asd_esa_presentation_ui_home_LessonListViewModel = "asd.esa.presentation.ui.home.LessonListViewModel";

            static String asd_esa_presentation_ui_profile_viewmodel_StudyMetricsViewModel = "asd.esa.presentation.ui.profile.viewmodel.StudyMetricsViewModel";

            AppUpdateViewModel asd_esa_presentation_ui_update_AppUpdateViewModel2;

            StudyProgressViewModel asd_esa_presentation_ui_profile_viewmodel_StudyProgressViewModel2;

            SongViewModel asd_esa_presentation_ui_song_SongViewModel2;

            LanguageSelectionViewModel asd_esa_presentation_ui_language_LanguageSelectionViewModel2;

            LessonNotesListViewModel asd_esa_presentation_ui_lesson_note_list_LessonNotesListViewModel2;

            SongDetailViewModel asd_esa_presentation_ui_song_SongDetailViewModel2;

            AudioViewModel asd_esa_presentation_ui_audio_AudioViewModel2;

            LessonHighlightViewModel asd_esa_presentation_ui_lesson_highlights_LessonHighlightViewModel2;

            BillingViewModel asd_esa_presentation_ui_billing_BillingViewModel2;

            PrayViewModel asd_esa_presentation_ui_pray_PrayViewModel2;

            ProfileViewModel asd_esa_presentation_ui_profile_ProfileViewModel2;

            SplashViewModel asd_esa_presentation_ui_splash_SplashViewModel2;

            SettingsViewModel asd_esa_presentation_ui_settings_SettingsViewModel2;

            LessonDetailViewModel asd_esa_presentation_ui_lesson_LessonDetailViewModel2;

            LessonListViewModel asd_esa_presentation_ui_home_LessonListViewModel2;

            StudyMetricsViewModel asd_esa_presentation_ui_profile_viewmodel_StudyMetricsViewModel2;
        }
    }

    /**
     * Per-fragment component; it adds no bindings and forwards view-model factory requests to its
     * activity, so fragments and their activity use one key set.
     */
    private static final class FragmentCImpl extends Esa7App_HiltComponents.FragmentC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ActivityCImpl activityCImpl;

        private final FragmentCImpl fragmentCImpl = this;

        private FragmentCImpl(SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
                Fragment fragmentParam) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;


        }

        /**
         * Delegates to ActivityCImpl, which creates a new factory and ViewModelCBuilder on each
         * call.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Passes all four ancestors, including this fragment component, so views inside the
         * fragment can reach every level above them.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
        }
    }

    /**
     * Root component holding every application-wide binding. initialize() fills each provider
     * field once in the constructor, and no object is created until a provider's get() is first
     * called. Most providers are DoubleCheck-wrapped, so each binding exists at most once per
     * SingletonCImpl, while the private helper methods (DAOs, data sources, sets and maps) build a
     * new object on every call.
     */
    private static final class SingletonCImpl extends Esa7App_HiltComponents.SingletonC {
        /**
         * Read on every Context request;
         * ApplicationContextModule_ProvideContextFactory.provideContext takes the Context from
         * this module, so all Context-taking bindings share the application Context.
         */
        private final ApplicationContextModule applicationContextModule;

        /**
         * Used only by the IUserPrefs binding (id 3); build() ensures it is never null.
         */
        private final PersistenceModule persistenceModule;

        /**
         * Self-reference passed to every SwitchingProvider; a field initializer, so it already
         * holds this when the constructor calls initialize().
         */
        private final SingletonCImpl singletonCImpl = this;

        /**
         * Each field below is assigned once in initialize() and read by SwitchingProvider cases,
         * by injection methods and by child components; reading one before initialize() finishes
         * would yield null.
         */
        private Provider<FirebaseUtil> firebaseUtilProvider;

        /**
         * Shared IUserPrefs read by most repositories, data sources and view models; DoubleCheck
         * guarantees a single instance per graph, which preferences written by one class need in
         * order to be seen by the others through the same object.
         */
        private Provider<IUserPrefs> userPrefsProvider;

        private Provider<AnalyticsTimeProvider> provideAnalyticsTimeProvider;

        private Provider<AnalyticsDefaults> analyticsDefaultsProvider;

        private Provider<FirebaseAnalyticsEventMapper> firebaseAnalyticsEventMapperProvider;

        private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

        private Provider<FirebaseAnalyticsProvider> firebaseAnalyticsProvider;

        private Provider<CompositeAnalyticsTracker> compositeAnalyticsTrackerProvider;

        private Provider<NetworkValidator> networkValidatorProvider;

        private Provider<LessonSyncManager> lessonSyncManagerProvider;

        /**
         * The single AppDatabase instance; every DAO binding and DAO helper calls get() here, so
         * all DAOs come from one database object.
         */
        private Provider<AppDatabase> provideDatabaseProvider;

        /**
         * One OkHttpClient shared by all four Retrofit bindings (ids 15, 41, 49, 55); built on the
         * first request by any of them.
         */
        private Provider<OkHttpClient> provideOkHttpClientProvider;

        /**
         * First of four Retrofit fields of the same type. They are told apart only by their field
         * and switch case, each calling a different NetworkModule factory, so swapping two of them
         * would point an API at the wrong Retrofit instance.
         */
        private Provider<Retrofit> provideEsaRetrofitProvider;

        private Provider<ConfigApi> provideEsaApiProvider;

        private Provider<GetConfigDataSource> getConfigDataSourceProvider;

        private Provider<LessonApi> provideLessonApiProvider;

        private Provider<LessonByIdDataSource> lessonByIdDataSourceProvider;

        private Provider<LessonRepositoryImpl> lessonRepositoryImplProvider;

        /**
         * Wrapped with SingleCheck instead of DoubleCheck: the result is cached without locking,
         * so concurrent first calls may each build one. Each copy would behave the same, since the
         * factory only reads singletonCImpl.
         */
        private Provider<LessonSyncWorker_AssistedFactory> lessonSyncWorker_AssistedFactoryProvider;

        private Provider<SongServiceManager> songServiceManagerProvider;

        private Provider<LocaleManager> localeManagerProvider;

        private Provider<ThemeManager> provideThemeManagerProvider;

        private Provider<DeviceRegistrationDao> provideDeviceRegistrationDaoProvider;

        private Provider<PurchaseHistoryDao> providePurchaseHistoryDaoProvider;

        private Provider<SubscriptionDao> provideSubscriptionDaoProvider;

        private Provider<UserCurrencyDao> provideUserCurrencyDaoProvider;

        private Provider<BillingCatalog> provideBillingCatalogProvider;

        private Provider<IBillingRepository> provideBillingRepositoryProvider;

        private Provider<SubscriptionRecoveryManager> provideSubscriptionRecoveryManagerProvider;

        private Provider<SyncLessonsUseCase> syncLessonsUseCaseProvider;

        private Provider<ConfigRepo> configRepoProvider;

        private Provider<AppUpdateRepositoryImpl> appUpdateRepositoryImplProvider;

        private Provider<FirebaseFirestore> provideFirebaseFirestoreProvider;

        private Provider<AudioResourceDao> provideAudioResourceDaoProvider;

        private Provider<IAudioRepository> provideAudioRepositoryProvider;

        private Provider<EgwLessonRepositoryImpl> egwLessonRepositoryImplProvider;

        private Provider<LessonNoteRepositoryImpl> lessonNoteRepositoryImplProvider;

        private Provider<LessonNoteUseCase> lessonNoteUseCaseProvider;

        private Provider<Retrofit> provideWsApiRetrofitProvider;

        private Provider<PrayApi> providePrayApiProvider;

        private Provider<FetchPrayDataSource> fetchPrayDataSourceProvider;

        private Provider<PrayCounterDataSource> prayCounterDataSourceProvider;

        private Provider<PrayRepositoryImpl> prayRepositoryImplProvider;

        private Provider<StudiedDayDao> provideStudiedDayDaoProvider;

        private Provider<IStudiedDayRepository> provideStudiedDayRepositoryProvider;

        private Provider<MenuDao> provideMenuDaoProvider;

        private Provider<Retrofit> provideMenuRetrofitProvider;

        private Provider<MenuApi> provideMenuApiProvider;

        private Provider<MenuDataSource> menuDataSourceProvider;

        private Provider<MenuMapper> menuMapperProvider;

        private Provider<MenuRepositoryImpl> menuRepositoryImplProvider;

        private Provider<SongDao> provideSongDaoProvider;

        private Provider<Retrofit> provideSongsRetrofitProvider;

        private Provider<SongApi> provideSongApiProvider;

        private Provider<SongDataSource> songDataSourceProvider;

        private Provider<SongRepositoryImpl> songRepositoryImplProvider;

        /**
         * Stores both modules before calling initialize(); SwitchingProvider cases read these
         * fields later, when a binding is first requested.
         */
        private SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
                PersistenceModule persistenceModuleParam) {
            this.applicationContextModule = applicationContextModuleParam;
            this.persistenceModule = persistenceModuleParam;
            // After this call every provider field is non-null, but no binding has been built yet;
            // construction cost is deferred to the first get().
            initialize(applicationContextModuleParam, persistenceModuleParam);

        }

        /**
         * Public binding that constructs a new UserPrefs on each call; the memoized IUserPrefs (id
         * 3) calls it once, and ProfileViewModel calls it directly, which gives that view model
         * its own UserPrefs object.
         */
        @Override
        public UserPrefs userPrefs() {
            return new UserPrefs(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
        }

        /**
         * One-element immutable set containing the memoized FirebaseAnalyticsProvider;
         * CompositeAnalyticsTracker (id 1) receives this set, so tracking is forwarded to Firebase
         * only.
         */
        private Set<AnalyticsProvider> setOfAnalyticsProvider() {
            return ImmutableSet.<AnalyticsProvider>of(firebaseAnalyticsProvider.get());
        }

        /**
         * Unscoped: each call asks the memoized AppDatabase for its lesson DAO.
         * LessonRepositoryImpl, GetLessonProgressUseCase and GetStudyMetricsUseCase each call it
         * separately.
         */
        private LessonDao lessonDao() {
            return DatabaseModule_ProvideLessonDaoFactory.provideLessonDao(provideDatabaseProvider.get());
        }

        /**
         * Same unscoped pattern; ConfigRepo, LessonRepositoryImpl and EgwLessonRepositoryImpl each
         * request ConfigDao from the database when they are built.
         */
        private ConfigDao configDao() {
            return DatabaseModule_ProvideConfigDaoFactory.provideConfigDao(provideDatabaseProvider.get());
        }

        /**
         * Maps the worker class name to its assisted factory provider; HiltWorkerFactory finds the
         * factory by the class name WorkManager passes in, so the string must exactly match
         * LessonSyncWorker's fully qualified name.
         */
        private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
                ) {
            // The raw Provider cast adapts Provider<LessonSyncWorker_AssistedFactory> to the
            // wildcard value type the map declares; the map holds one entry, so any other worker
            // class name finds no factory here.
            return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of("asd.esa.data.service.LessonSyncWorker", ((Provider) lessonSyncWorker_AssistedFactoryProvider));
        }

        /**
         * Builds a new HiltWorkerFactory and a new map on each call; injectEsa7App2 is its only
         * caller here, so the application receives one factory per injection.
         */
        private HiltWorkerFactory hiltWorkerFactory() {
            return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
        }

        /**
         * The DAO helpers from here down follow the lessonDao() pattern: no caching at this level,
         * with AppDatabase itself memoized by provideDatabaseProvider.
         */
        private EgwLessonDao egwLessonDao() {
            return DatabaseModule_ProvideEgwLessonDaoFactory.provideEgwLessonDao(provideDatabaseProvider.get());
        }

        private LessonNoteDao lessonNoteDao() {
            return DatabaseModule_ProvideLessonNoteDaoFactory.provideLessonNoteDao(provideDatabaseProvider.get());
        }

        private PrayDao prayDao() {
            return DatabaseModule_ProvidePrayDaoFactory.providePrayDao(provideDatabaseProvider.get());
        }

        /**
         * Creates a new AddPrayDataSource on each call, unlike FetchPrayDataSource and
         * PrayCounterDataSource, which are memoized; all three share the memoized PrayApi.
         */
        private AddPrayDataSource addPrayDataSource() {
            return new AddPrayDataSource(providePrayApiProvider.get());
        }

        /**
         * Called by LessonHighlightViewModel (view-model id 5) each time that view model is built.
         */
        private HighlightedTextDao highlightedTextDao() {
            return DatabaseModule_ProvideHighlightedTextDaoFactory.provideHighlightedTextDao(provideDatabaseProvider.get());
        }

        /**
         * Assigns the 56 provider fields, ids 0 to 55, in dependency-friendly order, although
         * order only matters for readability because nothing runs until get(). Every id must have
         * a matching case in SwitchingProvider.get().
         */
        @SuppressWarnings("unchecked")
        private void initialize(final ApplicationContextModule applicationContextModuleParam,
                final PersistenceModule persistenceModuleParam) {
            // Ids are not ordered by field: for example userPrefsProvider gets 3 and
            // analyticsDefaultsProvider 2. What matters is that field and case agree, so changing
            // an id here requires changing the matching case label.
            this.firebaseUtilProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseUtil>(singletonCImpl, 0));
            this.userPrefsProvider = DoubleCheck.provider(new SwitchingProvider<IUserPrefs>(singletonCImpl, 3));
            this.provideAnalyticsTimeProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsTimeProvider>(singletonCImpl, 4));
            this.analyticsDefaultsProvider = DoubleCheck.provider(new SwitchingProvider<AnalyticsDefaults>(singletonCImpl, 2));
            this.firebaseAnalyticsEventMapperProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalyticsEventMapper>(singletonCImpl, 5));
            this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalytics>(singletonCImpl, 7));
            this.firebaseAnalyticsProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseAnalyticsProvider>(singletonCImpl, 6));
            this.compositeAnalyticsTrackerProvider = DoubleCheck.provider(new SwitchingProvider<CompositeAnalyticsTracker>(singletonCImpl, 1));
            this.networkValidatorProvider = DoubleCheck.provider(new SwitchingProvider<NetworkValidator>(singletonCImpl, 9));
            this.lessonSyncManagerProvider = DoubleCheck.provider(new SwitchingProvider<LessonSyncManager>(singletonCImpl, 8));
            // The database is opened lazily; the first DAO request from any repository, worker or
            // use case triggers DatabaseModule_ProvideDatabaseFactory with the application
            // Context.
            this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonCImpl, 12));
            this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 16));
            this.provideEsaRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 15));
            this.provideEsaApiProvider = DoubleCheck.provider(new SwitchingProvider<ConfigApi>(singletonCImpl, 14));
            this.getConfigDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<GetConfigDataSource>(singletonCImpl, 13));
            this.provideLessonApiProvider = DoubleCheck.provider(new SwitchingProvider<LessonApi>(singletonCImpl, 18));
            this.lessonByIdDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<LessonByIdDataSource>(singletonCImpl, 17));
            this.lessonRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<LessonRepositoryImpl>(singletonCImpl, 11));
            // The only SingleCheck binding; everything else in this method uses DoubleCheck, which
            // locks so that exactly one instance is created even under concurrent first access.
            this.lessonSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<LessonSyncWorker_AssistedFactory>(singletonCImpl, 10));
            this.songServiceManagerProvider = DoubleCheck.provider(new SwitchingProvider<SongServiceManager>(singletonCImpl, 19));
            this.localeManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocaleManager>(singletonCImpl, 20));
            this.provideThemeManagerProvider = DoubleCheck.provider(new SwitchingProvider<ThemeManager>(singletonCImpl, 21));
            this.provideDeviceRegistrationDaoProvider = DoubleCheck.provider(new SwitchingProvider<DeviceRegistrationDao>(singletonCImpl, 23));
            this.providePurchaseHistoryDaoProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseHistoryDao>(singletonCImpl, 25));
            this.provideSubscriptionDaoProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionDao>(singletonCImpl, 26));
            this.provideUserCurrencyDaoProvider = DoubleCheck.provider(new SwitchingProvider<UserCurrencyDao>(singletonCImpl, 27));
            this.provideBillingCatalogProvider = DoubleCheck.provider(new SwitchingProvider<BillingCatalog>(singletonCImpl, 28));
            // Assigned before SubscriptionRecoveryManager (id 22), which depends on it; since
            // DoubleCheck resolves lazily, the dependency would still work if these lines were
            // swapped.
            this.provideBillingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IBillingRepository>(singletonCImpl, 24));
            this.provideSubscriptionRecoveryManagerProvider = DoubleCheck.provider(new SwitchingProvider<SubscriptionRecoveryManager>(singletonCImpl, 22));
            this.syncLessonsUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<SyncLessonsUseCase>(singletonCImpl, 29));
            this.configRepoProvider = DoubleCheck.provider(new SwitchingProvider<ConfigRepo>(singletonCImpl, 31));
            this.appUpdateRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<AppUpdateRepositoryImpl>(singletonCImpl, 30));
            this.provideFirebaseFirestoreProvider = DoubleCheck.provider(new SwitchingProvider<FirebaseFirestore>(singletonCImpl, 33));
            this.provideAudioResourceDaoProvider = DoubleCheck.provider(new SwitchingProvider<AudioResourceDao>(singletonCImpl, 34));
            this.provideAudioRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IAudioRepository>(singletonCImpl, 32));
            this.egwLessonRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<EgwLessonRepositoryImpl>(singletonCImpl, 35));
            this.lessonNoteRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<LessonNoteRepositoryImpl>(singletonCImpl, 37));
            this.lessonNoteUseCaseProvider = DoubleCheck.provider(new SwitchingProvider<LessonNoteUseCase>(singletonCImpl, 36));
            // Second Retrofit instance, used by PrayApi only; it shares the OkHttpClient with the
            // other three.
            this.provideWsApiRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 41));
            this.providePrayApiProvider = DoubleCheck.provider(new SwitchingProvider<PrayApi>(singletonCImpl, 40));
            this.fetchPrayDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FetchPrayDataSource>(singletonCImpl, 39));
            this.prayCounterDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<PrayCounterDataSource>(singletonCImpl, 42));
            this.prayRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<PrayRepositoryImpl>(singletonCImpl, 38));
            this.provideStudiedDayDaoProvider = DoubleCheck.provider(new SwitchingProvider<StudiedDayDao>(singletonCImpl, 44));
            this.provideStudiedDayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IStudiedDayRepository>(singletonCImpl, 43));
            this.provideMenuDaoProvider = DoubleCheck.provider(new SwitchingProvider<MenuDao>(singletonCImpl, 46));
            this.provideMenuRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 49));
            this.provideMenuApiProvider = DoubleCheck.provider(new SwitchingProvider<MenuApi>(singletonCImpl, 48));
            this.menuDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<MenuDataSource>(singletonCImpl, 47));
            this.menuMapperProvider = DoubleCheck.provider(new SwitchingProvider<MenuMapper>(singletonCImpl, 50));
            this.menuRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<MenuRepositoryImpl>(singletonCImpl, 45));
            this.provideSongDaoProvider = DoubleCheck.provider(new SwitchingProvider<SongDao>(singletonCImpl, 52));
            this.provideSongsRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 55));
            this.provideSongApiProvider = DoubleCheck.provider(new SwitchingProvider<SongApi>(singletonCImpl, 54));
            this.songDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SongDataSource>(singletonCImpl, 53));
            this.songRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SongRepositoryImpl>(singletonCImpl, 51));
        }

        /**
         * Returns an empty set, so the Hilt setting that disables the fragment getContext fix
         * stays unset and the library keeps its default behaviour.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return ImmutableSet.<Boolean>of();
        }

        /**
         * Injection hook for the Application object; the private method below does the field
         * assignments.
         */
        @Override
        public void injectEsa7App(Esa7App esa7App) {
            injectEsa7App2(esa7App);
        }

        /**
         * Each call returns a new builder for an activity-retained component; the caller must set
         * a SavedStateHandleHolder before build().
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedCBuilder(singletonCImpl);
        }

        /**
         * New ServiceCBuilder per call, linked only to this singleton; services get no retained or
         * activity ancestors.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceCBuilder(singletonCImpl);
        }

        /**
         * Sets five Esa7App fields. Asking for the tracker and LessonSyncManager here builds the
         * analytics chain and NetworkValidator during application injection; the worker factory is
         * new per call, while the other four come from DoubleCheck providers.
         */
        private Esa7App injectEsa7App2(Esa7App instance) {
            Esa7App_MembersInjector.injectFirebaseUtil(instance, firebaseUtilProvider.get());
            Esa7App_MembersInjector.injectAnalyticsTracker(instance, compositeAnalyticsTrackerProvider.get());
            Esa7App_MembersInjector.injectLessonSyncManager(instance, lessonSyncManagerProvider.get());
            // The HiltWorkerFactory carries the LessonSyncWorker mapping; any LessonSyncWorker
            // created through it gets its repository and network validator from this graph.
            Esa7App_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
            Esa7App_MembersInjector.injectAudioServiceManager(instance, songServiceManagerProvider.get());
            return instance;
        }

        /**
         * Singleton-level provider dispatching on id; it holds only the root component, and every
         * dependency is read back through singletonCImpl's provider fields or helper methods.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            /**
             * When called through a DoubleCheck wrapper this runs once per id; an id missing from
             * the switch throws an AssertionError carrying it.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // asd.esa.presentation.util.FirebaseUtil 
                    return (T) new FirebaseUtil();

                    case 1: // asd.esa.data.analytics.CompositeAnalyticsTracker 
                    // Resolves three dependencies in argument order. Trace of a first call:
                    // AnalyticsDefaults (id 2) builds IUserPrefs (3) and AnalyticsTimeProvider
                    // (4); the mapper (5) is built; then the provider set builds
                    // FirebaseAnalyticsProvider (6), which needs FirebaseAnalytics (7) and reuses
                    // the already built mapper.
                    return (T) new CompositeAnalyticsTracker(singletonCImpl.analyticsDefaultsProvider.get(), singletonCImpl.firebaseAnalyticsEventMapperProvider.get(), singletonCImpl.setOfAnalyticsProvider());

                    case 2: // asd.esa.data.analytics.AnalyticsDefaults 
                    // Combines the shared preferences with the analytics time provider.
                    return (T) new AnalyticsDefaults(singletonCImpl.userPrefsProvider.get(), singletonCImpl.provideAnalyticsTimeProvider.get());

                    case 3: // asd.esa.data.local.persistence.IUserPrefs 
                    // The module method receives a new UserPrefs built on the application Context;
                    // thanks to the DoubleCheck on id 3, this happens once and all IUserPrefs
                    // consumers share the result.
                    return (T) PersistenceModule_UserPrefsFactory.userPrefs(singletonCImpl.persistenceModule, singletonCImpl.userPrefs());

                    case 4: // asd.esa.data.analytics.AnalyticsTimeProvider 
                    return (T) AnalyticsModule_Companion_ProvideAnalyticsTimeProviderFactory.provideAnalyticsTimeProvider();

                    case 5: // asd.esa.data.analytics.FirebaseAnalyticsEventMapper 
                    return (T) new FirebaseAnalyticsEventMapper();

                    case 6: // asd.esa.data.analytics.FirebaseAnalyticsProvider 
                    // Receives the same FirebaseAnalyticsEventMapper instance that
                    // CompositeAnalyticsTracker gets, because both read the memoized provider for
                    // id 5.
                    return (T) new FirebaseAnalyticsProvider(singletonCImpl.provideFirebaseAnalyticsProvider.get(), singletonCImpl.firebaseAnalyticsEventMapperProvider.get());

                    case 7: // com.google.firebase.analytics.FirebaseAnalytics 
                    // FirebaseAnalytics is obtained from the module using the application Context,
                    // once per graph.
                    return (T) AnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 8: // asd.esa.data.service.LessonSyncManager 
                    // Depends on NetworkValidator (id 9), which is memoized; LessonSyncManager is
                    // shared by Esa7App and SyncLessonsUseCase.
                    return (T) new LessonSyncManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.networkValidatorProvider.get());

                    case 9: // asd.esa.presentation.util.network.NetworkValidator 
                    return (T) new NetworkValidator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 10: // asd.esa.data.service.LessonSyncWorker_AssistedFactory 
                    // An anonymous assisted factory: WorkManager supplies context and params per
                    // worker run, and the rest comes from this graph at create() time rather than
                    // when the factory is built.
                    return (T) new LessonSyncWorker_AssistedFactory() {
                        @Override
                        public LessonSyncWorker create(Context context, WorkerParameters params) {
                          // Each worker gets the memoized LessonRepositoryImpl and
                          // NetworkValidator, so background syncs share state with the view models
                          // using the same repository.
                          return new LessonSyncWorker(context, params, singletonCImpl.lessonRepositoryImplProvider.get(), singletonCImpl.networkValidatorProvider.get());
                        }
                      };

                    case 11: // asd.esa.data.repository.LessonRepositoryImpl 
                    // Gathers six collaborators: shared prefs, DAOs for lessons and config, the
                    // config and lesson-by-id data sources, and NetworkValidator. The first
                    // request triggers the database (12) and the ESA Retrofit chain (13 to 18).
                    return (T) new LessonRepositoryImpl(singletonCImpl.userPrefsProvider.get(), singletonCImpl.lessonDao(), singletonCImpl.configDao(), singletonCImpl.getConfigDataSourceProvider.get(), singletonCImpl.lessonByIdDataSourceProvider.get(), singletonCImpl.networkValidatorProvider.get());

                    case 12: // asd.esa.data.local.AppDatabase 
                    // Opens the database with the application Context; as the single AppDatabase,
                    // it is the source every DAO binding reads.
                    return (T) DatabaseModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 13: // asd.esa.data.remote.datasource.GetConfigDataSource 
                    // Needs ConfigApi (14), shared prefs and the IO dispatcher;
                    // GetConfigDataSource is memoized and shared by LessonRepositoryImpl and
                    // ConfigRepo.
                    return (T) new GetConfigDataSource(singletonCImpl.provideEsaApiProvider.get(), singletonCImpl.userPrefsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

                    case 14: // asd.esa.data.remote.api.ConfigApi 
                    return (T) NetworkModule_ProvideEsaApiFactory.provideEsaApi(singletonCImpl.provideEsaRetrofitProvider.get());

                    case 15: // retrofit2.Retrofit 
                    // The ESA Retrofit instance, which ConfigApi (14) and LessonApi (18) both
                    // build on.
                    return (T) NetworkModule_ProvideEsaRetrofitFactory.provideEsaRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

                    case 16: // okhttp3.OkHttpClient 
                    // The module creates the client with no arguments; the DoubleCheck makes the
                    // four Retrofit instances reuse it.
                    return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient();

                    case 17: // asd.esa.data.remote.datasource.LessonByIdDataSource 
                    return (T) new LessonByIdDataSource(singletonCImpl.provideLessonApiProvider.get(), singletonCImpl.userPrefsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

                    case 18: // asd.esa.data.remote.api.LessonApi 
                    // LessonApi uses the same Retrofit as ConfigApi; EgwLessonRepositoryImpl (35)
                    // and LessonByIdDataSource (17) share this memoized API object.
                    return (T) NetworkModule_ProvideLessonApiFactory.provideLessonApi(singletonCImpl.provideEsaRetrofitProvider.get());

                    case 19: // asd.esa.data.service.SongServiceManager 
                    return (T) new SongServiceManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 20: // asd.esa.presentation.util.LocaleManager 
                    return (T) new LocaleManager(singletonCImpl.userPrefsProvider.get());

                    case 21: // asd.esa.presentation.theme.ThemeManager 
                    return (T) ThemeModule_ProvideThemeManagerFactory.provideThemeManager(singletonCImpl.userPrefsProvider.get());

                    case 22: // asd.esa.data.repository.SubscriptionRecoveryManager 
                    // Building the recovery manager first builds DeviceRegistrationDao (23) and
                    // the billing repository (24, which needs ids 25 to 28), all from the one
                    // database and catalog.
                    return (T) BillingModule_ProvideSubscriptionRecoveryManagerFactory.provideSubscriptionRecoveryManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDeviceRegistrationDaoProvider.get(), singletonCImpl.provideBillingRepositoryProvider.get());

                    case 23: // asd.esa.data.local.dao.DeviceRegistrationDao 
                    return (T) DatabaseModule_ProvideDeviceRegistrationDaoFactory.provideDeviceRegistrationDao(singletonCImpl.provideDatabaseProvider.get());

                    case 24: // asd.esa.domain.repository.IBillingRepository 
                    // The billing repository combines the application Context, three DAOs, shared
                    // prefs and the BillingCatalog; memoized, so MainActivity, BillingViewModel
                    // and SubscriptionRecoveryManager all hold one instance.
                    return (T) BillingModule_ProvideBillingRepositoryFactory.provideBillingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.providePurchaseHistoryDaoProvider.get(), singletonCImpl.provideSubscriptionDaoProvider.get(), singletonCImpl.provideUserCurrencyDaoProvider.get(), singletonCImpl.userPrefsProvider.get(), singletonCImpl.provideBillingCatalogProvider.get());

                    case 25: // asd.esa.data.local.dao.PurchaseHistoryDao 
                    return (T) DatabaseModule_ProvidePurchaseHistoryDaoFactory.providePurchaseHistoryDao(singletonCImpl.provideDatabaseProvider.get());

                    case 26: // asd.esa.data.local.dao.SubscriptionDao 
                    return (T) DatabaseModule_ProvideSubscriptionDaoFactory.provideSubscriptionDao(singletonCImpl.provideDatabaseProvider.get());

                    case 27: // asd.esa.data.local.dao.UserCurrencyDao 
                    return (T) DatabaseModule_ProvideUserCurrencyDaoFactory.provideUserCurrencyDao(singletonCImpl.provideDatabaseProvider.get());

                    case 28: // asd.esa.billing.model.BillingCatalog 
                    return (T) BillingModule_ProvideBillingCatalogFactory.provideBillingCatalog();

                    case 29: // asd.esa.domain.usecase.SyncLessonsUseCase 
                    // Built when MainActivity is injected; it reuses LessonRepositoryImpl,
                    // LessonSyncManager and NetworkValidator, all of which may already exist from
                    // application injection.
                    return (T) new SyncLessonsUseCase(singletonCImpl.lessonRepositoryImplProvider.get(), singletonCImpl.lessonSyncManagerProvider.get(), singletonCImpl.networkValidatorProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

                    case 30: // asd.esa.data.repository.AppUpdateRepositoryImpl 
                    // Depends on ConfigRepo (31); resolving id 30 first builds ConfigRepo if no
                    // splash or settings screen has done so yet.
                    return (T) new AppUpdateRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.configRepoProvider.get());

                    case 31: // asd.esa.data.repository.ConfigRepo 
                    // Shares GetConfigDataSource with LessonRepositoryImpl, and requests ConfigDao
                    // through the unscoped helper.
                    return (T) new ConfigRepo(singletonCImpl.getConfigDataSourceProvider.get(), singletonCImpl.configDao(), singletonCImpl.userPrefsProvider.get(), singletonCImpl.networkValidatorProvider.get());

                    case 32: // asd.esa.domain.repository.IAudioRepository 
                    // The audio repository combines Firestore (33), the application Context and
                    // AudioResourceDao (34); used through AudioUseCase by AudioViewModel.
                    return (T) AudioModule_ProvideAudioRepositoryFactory.provideAudioRepository(singletonCImpl.provideFirebaseFirestoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideAudioResourceDaoProvider.get());

                    case 33: // com.google.firebase.firestore.FirebaseFirestore 
                    return (T) AudioModule_ProvideFirebaseFirestoreFactory.provideFirebaseFirestore();

                    case 34: // asd.esa.data.local.dao.AudioResourceDao 
                    return (T) DatabaseModule_ProvideAudioResourceDaoFactory.provideAudioResourceDao(singletonCImpl.provideDatabaseProvider.get());

                    case 35: // asd.esa.data.repository.EgwLessonRepositoryImpl 
                    // Reads the EGW lesson DAO through the unscoped helper, ConfigDao, the shared
                    // LessonApi and NetworkValidator.
                    return (T) new EgwLessonRepositoryImpl(singletonCImpl.egwLessonDao(), singletonCImpl.configDao(), singletonCImpl.provideLessonApiProvider.get(), singletonCImpl.networkValidatorProvider.get());

                    case 36: // asd.esa.domain.usecase.LessonNoteUseCase 
                    return (T) new LessonNoteUseCase(singletonCImpl.lessonNoteRepositoryImplProvider.get());

                    case 37: // asd.esa.data.repository.LessonNoteRepositoryImpl 
                    return (T) new LessonNoteRepositoryImpl(singletonCImpl.lessonNoteDao(), singletonCImpl.userPrefsProvider.get());

                    case 38: // asd.esa.data.repository.PrayRepositoryImpl 
                    // The one repository that takes an unscoped data source: addPrayDataSource()
                    // builds a new AddPrayDataSource here, while FetchPrayDataSource (39) and
                    // PrayCounterDataSource (42) are memoized.
                    return (T) new PrayRepositoryImpl(singletonCImpl.prayDao(), singletonCImpl.fetchPrayDataSourceProvider.get(), singletonCImpl.prayCounterDataSourceProvider.get(), singletonCImpl.addPrayDataSource(), singletonCImpl.userPrefsProvider.get(), singletonCImpl.networkValidatorProvider.get());

                    case 39: // asd.esa.data.remote.datasource.FetchPrayDataSource 
                    return (T) new FetchPrayDataSource(singletonCImpl.providePrayApiProvider.get(), singletonCImpl.userPrefsProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

                    case 40: // asd.esa.data.remote.api.PrayApi 
                    // PrayApi is built on the separate WsApi Retrofit (41), not on the ESA one.
                    return (T) NetworkModule_ProvidePrayApiFactory.providePrayApi(singletonCImpl.provideWsApiRetrofitProvider.get());

                    case 41: // retrofit2.Retrofit 
                    // Third user of the shared OkHttpClient; its module method decides the
                    // endpoint configuration.
                    return (T) NetworkModule_ProvideWsApiRetrofitFactory.provideWsApiRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

                    case 42: // asd.esa.data.remote.datasource.PrayCounterDataSource 
                    // Takes the memoized PrayApi and the IO dispatcher but no preferences, unlike
                    // FetchPrayDataSource.
                    return (T) new PrayCounterDataSource(singletonCImpl.providePrayApiProvider.get(), DispatcherModule_ProvidesIoDispatcherFactory.providesIoDispatcher());

                    case 43: // asd.esa.domain.repository.IStudiedDayRepository 
                    // The studied-day repository wraps the memoized StudiedDayDao (44), which
                    // GetLessonProgressUseCase and GetStudyMetricsUseCase also receive directly.
                    return (T) DatabaseModule_ProvideStudiedDayRepositoryFactory.provideStudiedDayRepository(singletonCImpl.provideStudiedDayDaoProvider.get());

                    case 44: // asd.esa.data.local.dao.StudiedDayDao 
                    return (T) DatabaseModule_ProvideStudiedDayDaoFactory.provideStudiedDayDao(singletonCImpl.provideDatabaseProvider.get());

                    case 45: // asd.esa.data.repository.MenuRepositoryImpl 
                    // Menu data flows through the MenuDao (46), the remote MenuDataSource (47,
                    // built on MenuApi and the menu Retrofit) and the MenuMapper (50).
                    return (T) new MenuRepositoryImpl(singletonCImpl.provideMenuDaoProvider.get(), singletonCImpl.menuDataSourceProvider.get(), singletonCImpl.menuMapperProvider.get());

                    case 46: // asd.esa.data.local.dao.MenuDao 
                    return (T) DatabaseModule_ProvideMenuDaoFactory.provideMenuDao(singletonCImpl.provideDatabaseProvider.get());

                    case 47: // asd.esa.data.remote.datasource.MenuDataSource 
                    return (T) new MenuDataSource(singletonCImpl.provideMenuApiProvider.get());

                    case 48: // asd.esa.data.remote.api.MenuApi 
                    return (T) NetworkModule_ProvideMenuApiFactory.provideMenuApi(singletonCImpl.provideMenuRetrofitProvider.get());

                    case 49: // retrofit2.Retrofit 
                    // Menu Retrofit, again sharing the single OkHttpClient.
                    return (T) NetworkModule_ProvideMenuRetrofitFactory.provideMenuRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

                    case 50: // asd.esa.data.remote.mapper.MenuMapper 
                    return (T) new MenuMapper();

                    case 51: // asd.esa.data.repository.SongRepositoryImpl 
                    // Song data comes from SongDao, SongDataSource and NetworkValidator; the
                    // repository is memoized and shared by the song use cases and
                    // SongAudioService.
                    return (T) new SongRepositoryImpl(singletonCImpl.provideSongDaoProvider.get(), singletonCImpl.songDataSourceProvider.get(), singletonCImpl.networkValidatorProvider.get());

                    case 52: // asd.esa.data.local.dao.SongDao 
                    return (T) DatabaseModule_ProvideSongDaoFactory.provideSongDao(singletonCImpl.provideDatabaseProvider.get());

                    case 53: // asd.esa.data.remote.datasource.SongDataSource 
                    return (T) new SongDataSource(singletonCImpl.provideSongApiProvider.get());

                    case 54: // asd.esa.data.remote.api.SongApi 
                    return (T) NetworkModule_ProvideSongApiFactory.provideSongApi(singletonCImpl.provideSongsRetrofitProvider.get());

                    case 55: // retrofit2.Retrofit 
                    // Songs Retrofit, the fourth instance built on the shared OkHttpClient.
                    return (T) NetworkModule_ProvideSongsRetrofitFactory.provideSongsRetrofit(singletonCImpl.provideOkHttpClientProvider.get());

                    // Reached only if a provider was assigned an id from outside 0 to 55; the
                    // AssertionError reports that id.
                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Component that lives across configuration changes of an activity; it owns only the
     * ActivityRetainedLifecycle binding and creates ActivityCImpl instances that share it.
     */
    private static final class ActivityRetainedCImpl extends Esa7App_HiltComponents.ActivityRetainedC {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl = this;

        /**
         * DoubleCheck-wrapped, so every getActivityRetainedLifecycle() call on this component
         * returns the same lifecycle object.
         */
        private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

        private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
                SavedStateHandleHolder savedStateHandleHolderParam) {
            this.singletonCImpl = singletonCImpl;

            // The SavedStateHandleHolder is passed on but no binding here reads it; only the
            // lifecycle provider is created.
            initialize(savedStateHandleHolderParam);

        }

        @SuppressWarnings("unchecked")
        private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
            this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
        }

        /**
         * Returns the memoized lifecycle, created on the first call through the module's
         * no-argument factory.
         */
        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return provideActivityRetainedLifecycleProvider.get();
        }

        /**
         * Same id-dispatch scheme as the other SwitchingProviders, here with a single case.
         */
        private static final class SwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;

            private final ActivityRetainedCImpl activityRetainedCImpl;

            private final int id;

            SwitchingProvider(SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
                    // The lifecycle comes from Hilt's module with no arguments; the DoubleCheck
                    // above limits it to one per retained component.
                    return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

                    default: throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Service component with no bindings of its own; it fills SongAudioService's fields from the
     * singleton graph.
     */
    private static final class ServiceCImpl extends Esa7App_HiltComponents.ServiceC {
        private final SingletonCImpl singletonCImpl;

        private final ServiceCImpl serviceCImpl = this;

        private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
            this.singletonCImpl = singletonCImpl;


        }

        /**
         * Interface hook; the private method performs the single field assignment.
         */
        @Override
        public void injectSongAudioService(SongAudioService songAudioService) {
            injectSongAudioService2(songAudioService);
        }

        /**
         * Gives the service the memoized SongRepositoryImpl, so playback shares repository state
         * with the song view models and use cases.
         */
        private SongAudioService injectSongAudioService2(SongAudioService instance) {
            SongAudioService_MembersInjector.injectSongRepository(instance, singletonCImpl.songRepositoryImplProvider.get());
            return instance;
        }
    }
}
