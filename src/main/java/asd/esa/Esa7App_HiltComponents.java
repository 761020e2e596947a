/*
 * Declares the app's Dagger component tree: SingletonC is the root @Component, and each Hilt scope
 * (activity-retained, activity, view model, view, fragment, view-with-fragment, service) is a
 * nested abstract subcomponent with its own Builder. Parent and child are linked by the small
 * builder modules: each one names a child in @Module(subcomponents = ...), binds that child's
 * Builder to the matching Hilt builder interface, and is installed in the parent's module list.
 * That gives the chain SingletonC → ActivityRetainedC → ActivityC → FragmentC → ViewWithFragmentC,
 * with ViewC under ActivityC, ViewModelC under ActivityRetainedC and ServiceC under SingletonC.
 * Each parent implements the entry-point interface its child's component manager uses to look up
 * that Builder at runtime.
 */
package asd.esa;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import asd.esa.data.local.AudioModule;
import asd.esa.data.local.BillingModule;
import asd.esa.data.local.DatabaseModule;
import asd.esa.data.local.HiltWrapper_AnalyticsModule;
import asd.esa.data.local.HiltWrapper_RepositoryModule;
import asd.esa.data.local.NetworkModule;
import asd.esa.data.local.UseCaseModule;
import asd.esa.data.local.persistence.PersistenceModule;
import asd.esa.data.local.persistence.UserPrefsEntryPoint;
import asd.esa.data.service.LessonSyncWorker_HiltModule;
import asd.esa.data.service.SongAudioService_GeneratedInjector;
import asd.esa.presentation.theme.di.ThemeModule;
import asd.esa.presentation.ui.audio.AudioViewModel_HiltModules;
import asd.esa.presentation.ui.billing.BillingViewModel_HiltModules;
import asd.esa.presentation.ui.home.LessonListViewModel_HiltModules;
import asd.esa.presentation.ui.language.LanguageSelectionViewModel_HiltModules;
import asd.esa.presentation.ui.lesson.LessonDetailViewModel_HiltModules;
import asd.esa.presentation.ui.lesson.highlights.LessonHighlightViewModel_HiltModules;
import asd.esa.presentation.ui.lesson.note.list.LessonNotesListViewModel_HiltModules;
import asd.esa.presentation.ui.pray.PrayViewModel_HiltModules;
import asd.esa.presentation.ui.profile.ProfileViewModel_HiltModules;
import asd.esa.presentation.ui.profile.viewmodel.StudyMetricsViewModel_HiltModules;
import asd.esa.presentation.ui.profile.viewmodel.StudyProgressViewModel_HiltModules;
import asd.esa.presentation.ui.settings.SettingsViewModel_HiltModules;
import asd.esa.presentation.ui.song.SongDetailViewModel_HiltModules;
import asd.esa.presentation.ui.song.SongViewModel_HiltModules;
import asd.esa.presentation.ui.splash.SplashViewModel_HiltModules;
import asd.esa.presentation.ui.update.AppUpdateViewModel_HiltModules;
import asd.esa.presentation.util.di.DispatcherModule;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivitySavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class Esa7App_HiltComponents {
  /**
   * Only a namespace for the nested types; the private constructor stops anyone from creating an
   * instance.
   */
  private Esa7App_HiltComponents() {}

  /**
   * Listing ServiceC here makes it a child of whichever component installs this module, which is
   * SingletonC, so services see only application-wide bindings.
   */
  @dagger.Module(
      subcomponents = Esa7App_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(Esa7App_HiltComponents.ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC; SingletonC also implements the
   * ActivityRetainedComponentBuilderEntryPoint through which this bound builder is fetched.
   */
  @dagger.Module(
      subcomponents = Esa7App_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(
        Esa7App_HiltComponents.ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which implements ActivityComponentBuilderEntryPoint, so each
   * activity component is created as a child of the retained component.
   */
  @dagger.Module(
      subcomponents = Esa7App_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(Esa7App_HiltComponents.ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, not ActivityC, so view models can use retained-scope and
   * application bindings but never activity-scope ones, since ActivityC is only a sibling.
   */
  @dagger.Module(
      subcomponents = Esa7App_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(Esa7App_HiltComponents.ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC sees activity bindings but nothing from any fragment.
   */
  @dagger.Module(
      subcomponents = Esa7App_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(Esa7App_HiltComponents.ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, which implements FragmentComponentBuilderEntryPoint for looking up
   * this builder.
   */
  @dagger.Module(
      subcomponents = Esa7App_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(Esa7App_HiltComponents.FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, so a view created inside a fragment gets FragmentC as its parent.
   */
  @dagger.Module(
      subcomponents = Esa7App_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(
        Esa7App_HiltComponents.ViewWithFragmentC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          AudioModule.class,
          BillingModule.class,
          DatabaseModule.class,
          DispatcherModule.class,
          Esa7App_HiltComponents.ActivityRetainedCBuilderModule.class,
          Esa7App_HiltComponents.ServiceCBuilderModule.class,
          HiltWrapper_AnalyticsModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_RepositoryModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          LessonSyncWorker_HiltModule.class,
          NetworkModule.class,
          PersistenceModule.class,
          ThemeModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements Esa7App_GeneratedInjector,
      UserPrefsEntryPoint,
      asd.esa.presentation.util.extension.UserPrefsEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Each ...HiltModules class listed here with its KeyModule also appears in ViewModelC's list
   * with its BindsModule, sixteen pairs in all, so the two lists change together when a view model
   * is added or removed. Because ActivityRetainedC outlives a single activity instance, its
   * bindings are shared across activity recreations that reuse this component.
   */
  @Subcomponent(
      modules = {
          AppUpdateViewModel_HiltModules.KeyModule.class,
          AudioViewModel_HiltModules.KeyModule.class,
          BillingViewModel_HiltModules.KeyModule.class,
          Esa7App_HiltComponents.ActivityCBuilderModule.class,
          Esa7App_HiltComponents.ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_ActivitySavedStateHandleModule.class,
          LanguageSelectionViewModel_HiltModules.KeyModule.class,
          LessonDetailViewModel_HiltModules.KeyModule.class,
          LessonHighlightViewModel_HiltModules.KeyModule.class,
          LessonListViewModel_HiltModules.KeyModule.class,
          LessonNotesListViewModel_HiltModules.KeyModule.class,
          PrayViewModel_HiltModules.KeyModule.class,
          ProfileViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SongDetailViewModel_HiltModules.KeyModule.class,
          SongViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          StudyMetricsViewModel_HiltModules.KeyModule.class,
          StudyProgressViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Adds no methods; ActivityRetainedCBuilderModule binds this type to
    // ActivityRetainedComponentBuilder, and that is how SingletonC's entry point hands it out.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Implementing MainActivity_GeneratedInjector makes this the component that fills MainActivity's
   * fields, so each of those dependencies must be resolvable here or in ActivityRetainedC or
   * SingletonC. The DefaultViewModelFactories and HiltViewModelFactory entry points let the
   * activity obtain the view model factory, which then builds a ViewModelC from the retained
   * parent.
   */
  @Subcomponent(
      modules = {
          Esa7App_HiltComponents.FragmentCBuilderModule.class,
          Esa7App_HiltComponents.ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Bound to ActivityComponentBuilder by ActivityCBuilderModule; no methods of its own.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * UseCaseModule is installed only here, so its bindings are visible to view models but not to
   * activities, fragments, services or the application.
   */
  @Subcomponent(
      modules = {
          AppUpdateViewModel_HiltModules.BindsModule.class,
          AudioViewModel_HiltModules.BindsModule.class,
          BillingViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LanguageSelectionViewModel_HiltModules.BindsModule.class,
          LessonDetailViewModel_HiltModules.BindsModule.class,
          LessonHighlightViewModel_HiltModules.BindsModule.class,
          LessonListViewModel_HiltModules.BindsModule.class,
          LessonNotesListViewModel_HiltModules.BindsModule.class,
          PrayViewModel_HiltModules.BindsModule.class,
          ProfileViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SongDetailViewModel_HiltModules.BindsModule.class,
          SongViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          StudyMetricsViewModel_HiltModules.BindsModule.class,
          StudyProgressViewModel_HiltModules.BindsModule.class,
          UseCaseModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Bound to ViewModelComponentBuilder by ViewModelCBuilderModule; no methods of its own.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Has no modules, so a view injected here gets only what ActivityC and its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Implements ViewWithFragmentComponentBuilderEntryPoint so views inside this fragment can obtain
   * their child builder from it.
   */
  @Subcomponent(
      modules = Esa7App_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Has no modules; unlike ViewC, its parent is FragmentC, so fragment bindings are also visible.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * A direct child of SingletonC that fills SongAudioService's fields; no activity, fragment or
   * view model bindings reach it.
   */
  @Subcomponent
  public abstract static class ServiceC implements SongAudioService_GeneratedInjector,
      ServiceComponent,
      GeneratedComponent {
    /**
     * Bound to ServiceComponentBuilder by ServiceCBuilderModule; no methods of its own.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
