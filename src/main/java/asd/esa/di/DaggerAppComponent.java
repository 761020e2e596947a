/*
 * Wires the app's object graph on top of Dagger's runtime classes. A Builder takes the
 * Application, creates the five modules and passes them to a private constructor, whose initialize
 * step fills one Provider field per binding and wraps the shared ones in DoubleCheck so each is
 * built once and then reused. Activities, fragments and services are injected in two hops: ESApp
 * receives a DispatchingAndroidInjector whose map links each class to a provider of a small
 * factory, and that factory creates a per-instance subcomponent whose inject method assigns the
 * needed fields. ViewModels are reached through one ViewModelFactory that holds a map from
 * ViewModel class to provider. The provider fields are set once in initialize and only read
 * afterwards, so every subcomponent receives the same scoped objects, such as the user
 * preferences, the network helper and the repositories.
 */
package asd.esa.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import asd.esa.activities.ChooseLanguageActivity;
import asd.esa.activities.ChooseLanguageActivity_MembersInjector;
import asd.esa.activities.NosotrosActivity;
import asd.esa.activities.NosotrosActivity_MembersInjector;
import asd.esa.activities.SplashEsaActivity;
import asd.esa.activities.SplashEsaActivity_MembersInjector;
import asd.esa.activities.WebActivity;
import asd.esa.activities.WebActivity_MembersInjector;
import asd.esa.activities.WelcomeActivity;
import asd.esa.activities.WelcomeActivity_MembersInjector;
import asd.esa.auxiliar.services.AudioService;
import asd.esa.base.ESApiModule;
import asd.esa.base.ESApiModule_ProvideConfigServiceFactory;
import asd.esa.base.ESApiModule_ProvideHelpServicesFactory;
import asd.esa.config.ConfigRepository;
import asd.esa.config.ConfigRepository_Factory;
import asd.esa.config.ConfigServices;
import asd.esa.config.ConfigViewModel;
import asd.esa.config.ConfigViewModel_Factory;
import asd.esa.config.room.ConfigDao;
import asd.esa.data.IStudyPrefs;
import asd.esa.data.IUserPrefs;
import asd.esa.data.LocalStorageModule;
import asd.esa.data.LocalStorageModule_ProvideStudyPrefFactory;
import asd.esa.data.LocalStorageModule_ProvideUserPrefFactory;
import asd.esa.database.reminder.TodoDao;
import asd.esa.database.room.dao.EllenLessonDao;
import asd.esa.database.room.dao.LessonDao;
import asd.esa.help.AboutFragment;
import asd.esa.help.AboutFragment_MembersInjector;
import asd.esa.help.FaqFragment;
import asd.esa.help.HelpActivity;
import asd.esa.help.HelpModule_BindAboutFragment;
import asd.esa.help.HelpModule_BindFaqFragment;
import asd.esa.help.HelpModule_BindHelpActivity;
import asd.esa.help.HelpModule_BindHelpVideoListFragment;
import asd.esa.help.HelpModule_BindHelpVideoPlayerFragment;
import asd.esa.help.HelpModule_BindInfoHelpFragment;
import asd.esa.help.HelpRepository;
import asd.esa.help.HelpRepository_Factory;
import asd.esa.help.HelpServices;
import asd.esa.help.InfoHelpFragment;
import asd.esa.help.InfoHelpFragment_MembersInjector;
import asd.esa.help.video.HelpVideoListFragment;
import asd.esa.help.video.HelpVideoListFragment_MembersInjector;
import asd.esa.help.video.HelpVideoPlayerFragment;
import asd.esa.help.video.HelpVideoViewModel;
import asd.esa.help.video.HelpVideoViewModel_Factory;
import asd.esa.lesson.LessonBaseActivity;
import asd.esa.lesson.LessonBaseActivity_MembersInjector;
import asd.esa.lesson.LessonBaseFragment;
import asd.esa.lesson.LessonBaseFragment_MembersInjector;
import asd.esa.lesson.LessonListActivity;
import asd.esa.lesson.LessonListActivity_MembersInjector;
import asd.esa.lesson.LessonListFragment;
import asd.esa.lesson.LessonListFragment_MembersInjector;
import asd.esa.lesson.LessonModule_BindEllenActivity;
import asd.esa.lesson.LessonModule_BindEllenLessonFragment;
import asd.esa.lesson.LessonModule_BindLessonBaseActivity;
import asd.esa.lesson.LessonModule_BindLessonBaseFragment;
import asd.esa.lesson.LessonModule_BindLessonEllenListFragment;
import asd.esa.lesson.LessonModule_BindLessonListActivity;
import asd.esa.lesson.LessonModule_BindLessonListFragment;
import asd.esa.lesson.LessonRepository;
import asd.esa.lesson.LessonRepository_Factory;
import asd.esa.lesson.LessonViewModel;
import asd.esa.lesson.LessonViewModel_Factory;
import asd.esa.lesson.audio.AudioActivity2;
import asd.esa.lesson.audio.AudioActivity2_MembersInjector;
import asd.esa.lesson.audio.AudioFragment;
import asd.esa.lesson.audio.AudioFragment_MembersInjector;
import asd.esa.lesson.audio.AudioModule_BindAudioActivity2;
import asd.esa.lesson.audio.AudioModule_BindAudioFragment;
import asd.esa.lesson.comment.LessonCommentDao;
import asd.esa.lesson.comment.LessonCommentViewModel;
import asd.esa.lesson.comment.LessonCommentViewModel_Factory;
import asd.esa.lesson.egw.EllenActivity;
import asd.esa.lesson.egw.EllenActivity_MembersInjector;
import asd.esa.lesson.egw.EllenLessonFragment;
import asd.esa.lesson.egw.EllenLessonFragment_MembersInjector;
import asd.esa.lesson.egw.LessonEllenListFragment;
import asd.esa.lesson.egw.LessonEllenListFragment_MembersInjector;
import asd.esa.lesson.event.PrayEvent;
import asd.esa.lesson.event.PrayEvent_Factory;
import asd.esa.maps.MapsGoogleActivity;
import asd.esa.meditations.MeditationRepository;
import asd.esa.meditations.MeditationRepository_Factory;
import asd.esa.meditations.MeditationsDetailFragment;
import asd.esa.meditations.MeditationsDetailFragment_MembersInjector;
import asd.esa.meditations.SharedMeditationViewModel;
import asd.esa.meditations.SharedMeditationViewModel_Factory;
import asd.esa.meditations.info.MeditationActivity;
import asd.esa.meditations.info.MeditationActivity_MembersInjector;
import asd.esa.meditations.info.MeditationFragment;
import asd.esa.meditations.info.MeditationFragment_MembersInjector;
import asd.esa.meditations.list.DailyOptionFragment;
import asd.esa.meditations.list.DailyOptionFragment_MembersInjector;
import asd.esa.meditations.list.DailyOptionViewModel;
import asd.esa.meditations.list.DailyOptionViewModel_Factory;
import asd.esa.meditations.list.OptionListActivity;
import asd.esa.meditations.room.MeditationDao;
import asd.esa.menu.MenuActivity;
import asd.esa.menu.MenuFragment;
import asd.esa.menu.MenuFragment_MembersInjector;
import asd.esa.menu.MenuModule_BindDailyOptionFragment;
import asd.esa.menu.MenuModule_BindMapsGoogleActivity;
import asd.esa.menu.MenuModule_BindMeditationActivity;
import asd.esa.menu.MenuModule_BindMeditationFragment;
import asd.esa.menu.MenuModule_BindMeditationsDetailFragment;
import asd.esa.menu.MenuModule_BindMenuActivity;
import asd.esa.menu.MenuModule_BindMenuFragment;
import asd.esa.menu.MenuModule_BindOptionListActivity;
import asd.esa.menu.MenuModule_BindQuestionFragment;
import asd.esa.menu.MenuViewModel;
import asd.esa.menu.MenuViewModel_Factory;
import asd.esa.menu.room.MenuConfigDao;
import asd.esa.news.NewDetailActivity;
import asd.esa.news.NewDetailActivity_MembersInjector;
import asd.esa.news.NewModule_BindNewDetailActivity;
import asd.esa.news.NewModule_BindNewsActivity;
import asd.esa.news.NewsActivity;
import asd.esa.news.NewsActivity_MembersInjector;
import asd.esa.news.NewsRepository;
import asd.esa.news.NewsRepository_Factory;
import asd.esa.news.NewsViewModel;
import asd.esa.news.NewsViewModel_Factory;
import asd.esa.pdfmaterial.PdfMaterialActivity;
import asd.esa.pdfmaterial.PdfMaterialListFragment;
import asd.esa.pdfmaterial.PdfMaterialListFragment_MembersInjector;
import asd.esa.pdfmaterial.PdfModule_BindPdfMaterialActivity;
import asd.esa.pdfmaterial.PdfModule_BindPdfMaterialListFragment;
import asd.esa.pdfmaterial.PdfModule_BindPdfViewerFragment;
import asd.esa.pdfmaterial.PdfRepository;
import asd.esa.pdfmaterial.PdfRepository_Factory;
import asd.esa.pdfmaterial.PdfViewModel;
import asd.esa.pdfmaterial.PdfViewModel_Factory;
import asd.esa.pdfviewer.PdfViewerFragment;
import asd.esa.persistent.ESApp;
import asd.esa.persistent.ESApp_MembersInjector;
import asd.esa.persistent.di.DatabaseModule;
import asd.esa.persistent.di.DatabaseModule_ProvideConfigDaoFactory;
import asd.esa.persistent.di.DatabaseModule_ProvideEllenLessonDaoFactory;
import asd.esa.persistent.di.DatabaseModule_ProvideLessonCommentDaoFactory;
import asd.esa.persistent.di.DatabaseModule_ProvideLessonDaoFactory;
import asd.esa.persistent.di.DatabaseModule_ProvideMeditationDaoFactory;
import asd.esa.persistent.di.DatabaseModule_ProvideMenuConfigDaoFactory;
import asd.esa.persistent.di.DatabaseModule_ProvidePrayDaoFactory;
import asd.esa.persistent.di.DatabaseModule_ProvideSongDaoFactory;
import asd.esa.persistent.di.DatabaseModule_ProvideTodoDaoFactory;
import asd.esa.pray.PrayDao;
import asd.esa.pray.PrayModule_BindAddPrayFragment;
import asd.esa.pray.PrayModule_BindPraysFragment;
import asd.esa.pray.PrayRepository;
import asd.esa.pray.PrayRepository_Factory;
import asd.esa.pray.PrayViewModel;
import asd.esa.pray.PrayViewModel_Factory;
import asd.esa.pray.ui.AddPrayFragment;
import asd.esa.pray.ui.AddPrayFragment_MembersInjector;
import asd.esa.pray.ui.PraysFragment;
import asd.esa.pray.ui.PraysFragment_MembersInjector;
import asd.esa.question.QuestionFragment;
import asd.esa.question.QuestionFragment_MembersInjector;
import asd.esa.settings.SettingsActivity;
import asd.esa.settings.SettingsActivity_MembersInjector;
import asd.esa.sketch.SketchActivity;
import asd.esa.sketch.SketchListFragment;
import asd.esa.sketch.SketchListFragment_MembersInjector;
import asd.esa.sketch.SketchModule_BindSketchActivity;
import asd.esa.sketch.SketchModule_BindSketchListFragment;
import asd.esa.sketch.SketchRepository;
import asd.esa.sketch.SketchRepository_Factory;
import asd.esa.sketch.SketchViewModel;
import asd.esa.sketch.SketchViewModel_Factory;
import asd.esa.song.SongDetailFragment;
import asd.esa.song.SongDetailFragment_MembersInjector;
import asd.esa.song.SongListFragment;
import asd.esa.song.SongListFragment_MembersInjector;
import asd.esa.song.SongModule_BindSongDetailFragment;
import asd.esa.song.SongModule_BindSongListFragment;
import asd.esa.song.SongModule_BindSongService;
import asd.esa.song.SongRepository;
import asd.esa.song.SongRepository_Factory;
import asd.esa.song.SongViewModel;
import asd.esa.song.SongViewModel_Factory;
import asd.esa.song.room.SongDao;
import asd.esa.song.service.SongService;
import asd.esa.song.service.SongService_MembersInjector;
import asd.esa.song.service.event.SongPlayingEvent;
import asd.esa.song.service.event.SongPlayingEvent_Factory;
import asd.esa.todo.ReunionListFragment;
import asd.esa.todo.ReunionListFragment_MembersInjector;
import asd.esa.todo.TodoModule_BindReunionListFragment;
import asd.esa.todo.TodoRepository;
import asd.esa.todo.TodoRepository_Factory;
import asd.esa.todo.TodoViewModel;
import asd.esa.todo.TodoViewModel_Factory;
import asd.esa.utils.DispatcherModule_ProvidesIoDispatcherFactory;
import asd.esa.utils.DispatcherModule_ProvidesMainDispatcherFactory;
import asd.esa.utils.NetworkUtils;
import asd.esa.utils.ViewModelFactory;
import asd.esa.utils.ViewModelFactory_Factory;
import asd.esa.utils.di.ServiceModule_BindAudioService;
import asd.esa.utils.di.UtilsModule;
import asd.esa.utils.di.UtilsModule_ProvideNetworkUtilFactory;
import asd.esa.verses.VerseActivity;
import asd.esa.verses.VerseMaterialListFragment;
import asd.esa.verses.VerseMaterialListFragment_MembersInjector;
import asd.esa.verses.VerseModule_BindPdfMaterialListFragment;
import asd.esa.verses.VerseModule_BindVerseActivity;
import asd.esa.verses.VerseRepository;
import asd.esa.verses.VerseRepository_Factory;
import asd.esa.verses.VerseViewModel;
import asd.esa.verses.VerseViewModel_Factory;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * These warnings are silenced because both maps are filled through raw Provider casts. Java
 * generics are invariant, so a Provider of one specific subcomponent factory, or of one specific
 * ViewModel, is not a Provider of the map's value type. It can only be widened by passing it
 * through the raw type.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  // This module is kept after construction because the song detail and lesson base fragment paths
  // call its CompositeDisposable method directly rather than through a stored provider. The module
  // method therefore runs again on every such injection.
  private final AppModule appModule;

  // This field and each of the 45 after it, down to the verse material list one, supplies the
  // factory for one Android class. Initialize fills them with anonymous providers that build a
  // new, field-less inner factory on every get. They become the values of the class-keyed map that
  // the dispatching injector reads.
  private Provider<MainModule_ContributeSplashEsaActivity$app_release.SplashEsaActivitySubcomponent.Factory> splashEsaActivitySubcomponentFactoryProvider;

  private Provider<MainModule_BindChooseLanguageActivity.ChooseLanguageActivitySubcomponent.Factory> chooseLanguageActivitySubcomponentFactoryProvider;

  private Provider<MainModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory> welcomeActivitySubcomponentFactoryProvider;

  private Provider<MainModule_BindConfiguracionActivity.SettingsActivitySubcomponent.Factory> settingsActivitySubcomponentFactoryProvider;

  private Provider<MainModule_BindNosotrosActivity.NosotrosActivitySubcomponent.Factory> nosotrosActivitySubcomponentFactoryProvider;

  private Provider<MainModule_BindWebActivity.WebActivitySubcomponent.Factory> webActivitySubcomponentFactoryProvider;

  // The subcomponent behind this provider assigns nothing on AudioService. The entry only keeps
  // that class present in the injector map.
  private Provider<ServiceModule_BindAudioService.AudioServiceSubcomponent.Factory> audioServiceSubcomponentFactoryProvider;

  // Services are keyed in the same map as activities and fragments. A SongService instance is
  // therefore resolved by its class exactly like a screen is.
  private Provider<SongModule_BindSongService.SongServiceSubcomponent.Factory> songServiceSubcomponentFactoryProvider;

  private Provider<SongModule_BindSongDetailFragment.SongDetailFragmentSubcomponent.Factory> songDetailFragmentSubcomponentFactoryProvider;

  private Provider<SongModule_BindSongListFragment.SongListFragmentSubcomponent.Factory> songListFragmentSubcomponentFactoryProvider;

  private Provider<PrayModule_BindAddPrayFragment.AddPrayFragmentSubcomponent.Factory> addPrayFragmentSubcomponentFactoryProvider;

  private Provider<PrayModule_BindPraysFragment.PraysFragmentSubcomponent.Factory> praysFragmentSubcomponentFactoryProvider;

  private Provider<LessonModule_BindLessonBaseActivity.LessonBaseActivitySubcomponent.Factory> lessonBaseActivitySubcomponentFactoryProvider;

  private Provider<LessonModule_BindLessonListActivity.LessonListActivitySubcomponent.Factory> lessonListActivitySubcomponentFactoryProvider;

  private Provider<LessonModule_BindEllenActivity.EllenActivitySubcomponent.Factory> ellenActivitySubcomponentFactoryProvider;

  private Provider<LessonModule_BindLessonBaseFragment.LessonBaseFragmentSubcomponent.Factory> lessonBaseFragmentSubcomponentFactoryProvider;

  private Provider<LessonModule_BindLessonEllenListFragment.LessonEllenListFragmentSubcomponent.Factory> lessonEllenListFragmentSubcomponentFactoryProvider;

  private Provider<LessonModule_BindEllenLessonFragment.EllenLessonFragmentSubcomponent.Factory> ellenLessonFragmentSubcomponentFactoryProvider;

  private Provider<LessonModule_BindLessonListFragment.LessonListFragmentSubcomponent.Factory> lessonListFragmentSubcomponentFactoryProvider;

  private Provider<MenuModule_BindMenuActivity.MenuActivitySubcomponent.Factory> menuActivitySubcomponentFactoryProvider;

  private Provider<MenuModule_BindMapsGoogleActivity.MapsGoogleActivitySubcomponent.Factory> mapsGoogleActivitySubcomponentFactoryProvider;

  private Provider<MenuModule_BindMeditationActivity.MeditationActivitySubcomponent.Factory> meditationActivitySubcomponentFactoryProvider;

  private Provider<MenuModule_BindOptionListActivity.OptionListActivitySubcomponent.Factory> optionListActivitySubcomponentFactoryProvider;

  private Provider<MenuModule_BindMenuFragment.MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

  private Provider<MenuModule_BindMeditationFragment.MeditationFragmentSubcomponent.Factory> meditationFragmentSubcomponentFactoryProvider;

  private Provider<MenuModule_BindDailyOptionFragment.DailyOptionFragmentSubcomponent.Factory> dailyOptionFragmentSubcomponentFactoryProvider;

  private Provider<MenuModule_BindMeditationsDetailFragment.MeditationsDetailFragmentSubcomponent.Factory> meditationsDetailFragmentSubcomponentFactoryProvider;

  private Provider<MenuModule_BindQuestionFragment.QuestionFragmentSubcomponent.Factory> questionFragmentSubcomponentFactoryProvider;

  private Provider<HelpModule_BindHelpActivity.HelpActivitySubcomponent.Factory> helpActivitySubcomponentFactoryProvider;

  private Provider<HelpModule_BindInfoHelpFragment.InfoHelpFragmentSubcomponent.Factory> infoHelpFragmentSubcomponentFactoryProvider;

  private Provider<HelpModule_BindFaqFragment.FaqFragmentSubcomponent.Factory> faqFragmentSubcomponentFactoryProvider;

  private Provider<HelpModule_BindAboutFragment.AboutFragmentSubcomponent.Factory> aboutFragmentSubcomponentFactoryProvider;

  private Provider<HelpModule_BindHelpVideoListFragment.HelpVideoListFragmentSubcomponent.Factory> helpVideoListFragmentSubcomponentFactoryProvider;

  private Provider<HelpModule_BindHelpVideoPlayerFragment.HelpVideoPlayerFragmentSubcomponent.Factory> helpVideoPlayerFragmentSubcomponentFactoryProvider;

  private Provider<NewModule_BindNewsActivity.NewsActivitySubcomponent.Factory> newsActivitySubcomponentFactoryProvider;

  private Provider<NewModule_BindNewDetailActivity.NewDetailActivitySubcomponent.Factory> newDetailActivitySubcomponentFactoryProvider;

  private Provider<SketchModule_BindSketchActivity.SketchActivitySubcomponent.Factory> sketchActivitySubcomponentFactoryProvider;

  private Provider<SketchModule_BindSketchListFragment.SketchListFragmentSubcomponent.Factory> sketchListFragmentSubcomponentFactoryProvider;

  private Provider<PdfModule_BindPdfMaterialActivity.PdfMaterialActivitySubcomponent.Factory> pdfMaterialActivitySubcomponentFactoryProvider;

  private Provider<PdfModule_BindPdfMaterialListFragment.PdfMaterialListFragmentSubcomponent.Factory> pdfMaterialListFragmentSubcomponentFactoryProvider;

  private Provider<PdfModule_BindPdfViewerFragment.PdfViewerFragmentSubcomponent.Factory> pdfViewerFragmentSubcomponentFactoryProvider;

  private Provider<AudioModule_BindAudioActivity2.AudioActivity2Subcomponent.Factory> audioActivity2SubcomponentFactoryProvider;

  private Provider<AudioModule_BindAudioFragment.AudioFragmentSubcomponent.Factory> audioFragmentSubcomponentFactoryProvider;

  private Provider<TodoModule_BindReunionListFragment.ReunionListFragmentSubcomponent.Factory> reunionListFragmentSubcomponentFactoryProvider;

  private Provider<VerseModule_BindVerseActivity.VerseActivitySubcomponent.Factory> verseActivitySubcomponentFactoryProvider;

  // This is the 46th and last injector-factory provider. Its class key is
  // VerseMaterialListFragment, although the module type in its name ends in
  // BindPdfMaterialListFragment.
  private Provider<VerseModule_BindPdfMaterialListFragment.VerseMaterialListFragmentSubcomponent.Factory> verseMaterialListFragmentSubcomponentFactoryProvider;

  // Wraps the Application given to the builder. Every DatabaseModule, LocalStorageModule and
  // UtilsModule factory in initialize takes it as its context source.
  private Provider<Application> applicationProvider;

  // Wrapped in DoubleCheck, so the component holds a single SongRepository. It is built on the
  // first get and reused by every SongViewModel.
  private Provider<SongRepository> songRepositoryProvider;

  // Not scoped, so each get calls the DatabaseModule method again. Only the first SongRepository
  // creation reads it, because the repository provider caches its result.
  private Provider<SongDao> provideSongDaoProvider;

  // Unscoped: each get builds a new SongViewModel around the single SongRepository.
  private Provider<SongViewModel> songViewModelProvider;

  // Neither this DAO provider nor the PrayRepository provider below is wrapped in DoubleCheck.
  // Each PrayViewModel therefore gets its own repository, and each repository asks the module for
  // a DAO again.
  private Provider<PrayDao> providePrayDaoProvider;

  private Provider<PrayRepository> prayRepositoryProvider;

  private Provider<PrayViewModel> prayViewModelProvider;

  // ConfigViewModel takes four inputs: the shared ConfigRepository, the shared IUserPrefs and two
  // dispatchers that are created inline and not stored in a field.
  private Provider<ConfigViewModel> configViewModelProvider;

  // MenuViewModel and DailyOptionViewModel are both built from the same single ConfigRepository,
  // so they observe one repository instance.
  private Provider<MenuViewModel> menuViewModelProvider;

  private Provider<MeditationDao> provideMeditationDaoProvider;

  // Scoped, so every SharedMeditationViewModel built here receives the same MeditationRepository.
  private Provider<MeditationRepository> meditationRepositoryProvider;

  private Provider<SharedMeditationViewModel> sharedMeditationViewModelProvider;

  // One HelpServices for the whole component. It is built from the same Retrofit instance as
  // ConfigServices.
  private Provider<HelpServices> provideHelpServicesProvider;

  // Unscoped, unlike most repositories here: each HelpVideoViewModel gets a new HelpRepository,
  // which shares the scoped HelpServices and IUserPrefs.
  private Provider<HelpRepository> helpRepositoryProvider;

  private Provider<HelpVideoViewModel> helpVideoViewModelProvider;

  // The news, sketch and PDF repositories take no constructor dependencies. Each is scoped, so it
  // exists once per component.
  private Provider<NewsRepository> newsRepositoryProvider;

  private Provider<NewsViewModel> newsViewModelProvider;

  private Provider<SketchRepository> sketchRepositoryProvider;

  private Provider<SketchViewModel> sketchViewModelProvider;

  private Provider<PdfRepository> pdfRepositoryProvider;

  private Provider<PdfViewModel> pdfViewModelProvider;

  private Provider<DailyOptionViewModel> dailyOptionViewModelProvider;

  private Provider<TodoDao> provideTodoDaoProvider;

  private Provider<TodoRepository> todoRepositoryProvider;

  private Provider<TodoViewModel> todoViewModelProvider;

  // Scoped and built only from IUserPrefs.
  private Provider<VerseRepository> verseRepositoryProvider;

  private Provider<VerseViewModel> verseViewModelProvider;

  // Holds 14 entries, one per ViewModel class. The map's values are the providers themselves, so
  // no ViewModel exists until the factory asks for its class.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // A single ViewModelFactory is shared by every activity and fragment that receives one.
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  // One NetworkUtils for the component, built from the Application.
  private Provider<NetworkUtils> provideNetworkUtilProvider;

  // Scoped, so SongService and SongDetailFragment are handed the very same SongPlayingEvent
  // object. Both sides therefore see one shared instance.
  private Provider<SongPlayingEvent> songPlayingEventProvider;

  // Scoped. It is the most widely injected object here, and several repositories (config, help,
  // verse) and LessonViewModel also take this same instance.
  private Provider<IUserPrefs> provideUserPrefProvider;

  // The three lesson DAO providers are unscoped. They are read when the scoped LessonRepository is
  // first built.
  private Provider<LessonDao> provideLessonDaoProvider;

  private Provider<EllenLessonDao> provideEllenLessonDaoProvider;

  private Provider<LessonCommentDao> provideLessonCommentDaoProvider;

  // Built once from the lesson, Ellen lesson and comment DAOs. LessonViewModel and
  // LessonCommentViewModel both receive this same repository.
  private Provider<LessonRepository> lessonRepositoryProvider;

  private Provider<LessonViewModel> lessonViewModelProvider;

  private Provider<LessonCommentViewModel> lessonCommentViewModelProvider;

  // Scoped, and only LessonBaseFragment receives it.
  private Provider<PrayEvent> prayEventProvider;

  // Scoped. LessonListActivity, LessonBaseFragment and LessonListFragment share this one
  // IStudyPrefs.
  private Provider<IStudyPrefs> provideStudyPrefProvider;

  // The OkHttpClient and Gson providers are scoped and feed the single Retrofit below. The whole
  // component therefore uses one HTTP client and one Gson.
  private Provider<OkHttpClient> provideClientProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Retrofit> provideESApiClientProvider;

  // Built once from the shared Retrofit.
  private Provider<ConfigServices> provideConfigServiceProvider;

  // The config and menu config DAO providers are unscoped. They are read when ConfigRepository is
  // first built.
  private Provider<ConfigDao> provideConfigDaoProvider;

  private Provider<MenuConfigDao> provideMenuConfigDaoProvider;

  // Scoped. It combines the remote ConfigServices, two DAOs and IUserPrefs, and is shared by three
  // ViewModels.
  private Provider<ConfigRepository> configRepositoryProvider;

  // Only the Builder calls this constructor. Apart from AppModule, the modules are not stored:
  // initialize passes them into the factories that need them.
  private DaggerAppComponent(AppModule appModuleParam, UtilsModule utilsModuleParam,
      DatabaseModule databaseModuleParam, ESApiModule eSApiModuleParam,
      LocalStorageModule localStorageModuleParam, Application applicationParam) {
    this.appModule = appModuleParam;
    // All provider fields are null until this call returns. The per-class and map-building methods
    // are therefore only usable once construction is complete.
    initialize(appModuleParam, utilsModuleParam, databaseModuleParam, eSApiModuleParam, localStorageModuleParam, applicationParam);

  }

  // This is the entry point for building the graph. The returned builder must be given an
  // Application before build.
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Builds a new immutable map on each call with 46 class keys, which matches the expected size
  // passed to the builder. Guava's builder throws on a duplicate key when build runs, so
  // registering a second factory for the same class fails at the first injection. Each value is a
  // field provider, not a factory, so no factory is created until an instance of that class is
  // actually injected.
  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // This reads the provider fields, so it only works after initialize. Its callers are the
    // inject paths, which run once construction has finished.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(46).put(SplashEsaActivity.class, (Provider) splashEsaActivitySubcomponentFactoryProvider).put(ChooseLanguageActivity.class, (Provider) chooseLanguageActivitySubcomponentFactoryProvider).put(WelcomeActivity.class, (Provider) welcomeActivitySubcomponentFactoryProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentFactoryProvider).put(NosotrosActivity.class, (Provider) nosotrosActivitySubcomponentFactoryProvider).put(WebActivity.class, (Provider) webActivitySubcomponentFactoryProvider).put(AudioService.class, (Provider) audioServiceSubcomponentFactoryProvider).put(SongService.class, (Provider) songServiceSubcomponentFactoryProvider).put(SongDetailFragment.class, (Provider) songDetailFragmentSubcomponentFactoryProvider).put(SongListFragment.class, (Provider) songListFragmentSubcomponentFactoryProvider).put(AddPrayFragment.class, (Provider) addPrayFragmentSubcomponentFactoryProvider).put(PraysFragment.class, (Provider) praysFragmentSubcomponentFactoryProvider).put(LessonBaseActivity.class, (Provider) lessonBaseActivitySubcomponentFactoryProvider).put(LessonListActivity.class, (Provider) lessonListActivitySubcomponentFactoryProvider).put(EllenActivity.class, (Provider) ellenActivitySubcomponentFactoryProvider).put(LessonBaseFragment.class, (Provider) lessonBaseFragmentSubcomponentFactoryProvider).put(LessonEllenListFragment.class, (Provider) lessonEllenListFragmentSubcomponentFactoryProvider).put(EllenLessonFragment.class, (Provider) ellenLessonFragmentSubcomponentFactoryProvider).put(LessonListFragment.class, (Provider) lessonListFragmentSubcomponentFactoryProvider).put(MenuActivity.class, (Provider) menuActivitySubcomponentFactoryProvider).put(MapsGoogleActivity.class, (Provider) mapsGoogleActivitySubcomponentFactoryProvider).put(MeditationActivity.class, (Provider) meditationActivitySubcomponentFactoryProvider).put(OptionListActivity.class, (Provider) optionListActivitySubcomponentFactoryProvider).put(MenuFragment.class, (Provider) menuFragmentSubcomponentFactoryProvider).put(MeditationFragment.class, (Provider) meditationFragmentSubcomponentFactoryProvider).put(DailyOptionFragment.class, (Provider) dailyOptionFragmentSubcomponentFactoryProvider).put(MeditationsDetailFragment.class, (Provider) meditationsDetailFragmentSubcomponentFactoryProvider).put(QuestionFragment.class, (Provider) questionFragmentSubcomponentFactoryProvider).put(HelpActivity.class, (Provider) helpActivitySubcomponentFactoryProvider).put(InfoHelpFragment.class, (Provider) infoHelpFragmentSubcomponentFactoryProvider).put(FaqFragment.class, (Provider) faqFragmentSubcomponentFactoryProvider).put(AboutFragment.class, (Provider) aboutFragmentSubcomponentFactoryProvider).put(HelpVideoListFragment.class, (Provider) helpVideoListFragmentSubcomponentFactoryProvider).put(HelpVideoPlayerFragment.class, (Provider) helpVideoPlayerFragmentSubcomponentFactoryProvider).put(NewsActivity.class, (Provider) newsActivitySubcomponentFactoryProvider).put(NewDetailActivity.class, (Provider) newDetailActivitySubcomponentFactoryProvider).put(SketchActivity.class, (Provider) sketchActivitySubcomponentFactoryProvider).put(SketchListFragment.class, (Provider) sketchListFragmentSubcomponentFactoryProvider).put(PdfMaterialActivity.class, (Provider) pdfMaterialActivitySubcomponentFactoryProvider).put(PdfMaterialListFragment.class, (Provider) pdfMaterialListFragmentSubcomponentFactoryProvider).put(PdfViewerFragment.class, (Provider) pdfViewerFragmentSubcomponentFactoryProvider).put(AudioActivity2.class, (Provider) audioActivity2SubcomponentFactoryProvider).put(AudioFragment.class, (Provider) audioFragmentSubcomponentFactoryProvider).put(ReunionListFragment.class, (Provider) reunionListFragmentSubcomponentFactoryProvider).put(VerseActivity.class, (Provider) verseActivitySubcomponentFactoryProvider).put(VerseMaterialListFragment.class, (Provider) verseMaterialListFragmentSubcomponentFactoryProvider).build();
  }

  // Creates a new DispatchingAndroidInjector on every call, pairing the class-keyed map with an
  // empty string-keyed map. For a SongDetailFragment it finds that class's entry, calls get to
  // obtain a new SongDetailFragmentSubcomponentFactory, creates the subcomponent with the fragment
  // and calls its inject. ESApp and each fragment that receives an injector here hold separate
  // injector objects, all pointing at the same providers.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.<Object>newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
  }

  // Fills every provider field in dependency order. A factory keeps the provider objects it
  // receives at creation, so each provider must be assigned before any line that passes it on. For
  // example, moving the DAO lines below the LessonRepository line would hand that factory null
  // providers, and it would fail on its first get.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final UtilsModule utilsModuleParam,
      final DatabaseModule databaseModuleParam, final ESApiModule eSApiModuleParam,
      final LocalStorageModule localStorageModuleParam, final Application applicationParam) {
    // The 46 anonymous providers from here to the verse material list one are independent of each
    // other and of the binding providers further down. Their position in this method does not
    // matter.
    this.splashEsaActivitySubcomponentFactoryProvider = new Provider<MainModule_ContributeSplashEsaActivity$app_release.SplashEsaActivitySubcomponent.Factory>() {
      @Override
      public MainModule_ContributeSplashEsaActivity$app_release.SplashEsaActivitySubcomponent.Factory get(
          ) {
        // A new factory on each get. The factory has no fields and reaches the outer component's
        // providers directly, so creating it again costs only an allocation.
        return new SplashEsaActivitySubcomponentFactory();
      }
    };
    this.chooseLanguageActivitySubcomponentFactoryProvider = new Provider<MainModule_BindChooseLanguageActivity.ChooseLanguageActivitySubcomponent.Factory>() {
      @Override
      public MainModule_BindChooseLanguageActivity.ChooseLanguageActivitySubcomponent.Factory get(
          ) {
        return new ChooseLanguageActivitySubcomponentFactory();
      }
    };
    this.welcomeActivitySubcomponentFactoryProvider = new Provider<MainModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory>() {
      @Override
      public MainModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory get() {
        return new WelcomeActivitySubcomponentFactory();
      }
    };
    this.settingsActivitySubcomponentFactoryProvider = new Provider<MainModule_BindConfiguracionActivity.SettingsActivitySubcomponent.Factory>() {
      @Override
      public MainModule_BindConfiguracionActivity.SettingsActivitySubcomponent.Factory get() {
        return new SettingsActivitySubcomponentFactory();
      }
    };
    this.nosotrosActivitySubcomponentFactoryProvider = new Provider<MainModule_BindNosotrosActivity.NosotrosActivitySubcomponent.Factory>() {
      @Override
      public MainModule_BindNosotrosActivity.NosotrosActivitySubcomponent.Factory get() {
        return new NosotrosActivitySubcomponentFactory();
      }
    };
    this.webActivitySubcomponentFactoryProvider = new Provider<MainModule_BindWebActivity.WebActivitySubcomponent.Factory>() {
      @Override
      public MainModule_BindWebActivity.WebActivitySubcomponent.Factory get() {
        return new WebActivitySubcomponentFactory();
      }
    };
    // The AudioService factory is registered like the others even though its subcomponent assigns
    // no fields.
    this.audioServiceSubcomponentFactoryProvider = new Provider<ServiceModule_BindAudioService.AudioServiceSubcomponent.Factory>() {
      @Override
      public ServiceModule_BindAudioService.AudioServiceSubcomponent.Factory get() {
        return new AudioServiceSubcomponentFactory();
      }
    };
    // SongService is the only service here whose subcomponent assigns a field.
    this.songServiceSubcomponentFactoryProvider = new Provider<SongModule_BindSongService.SongServiceSubcomponent.Factory>() {
      @Override
      public SongModule_BindSongService.SongServiceSubcomponent.Factory get() {
        return new SongServiceSubcomponentFactory();
      }
    };
    this.songDetailFragmentSubcomponentFactoryProvider = new Provider<SongModule_BindSongDetailFragment.SongDetailFragmentSubcomponent.Factory>() {
      @Override
      public SongModule_BindSongDetailFragment.SongDetailFragmentSubcomponent.Factory get() {
        return new SongDetailFragmentSubcomponentFactory();
      }
    };
    this.songListFragmentSubcomponentFactoryProvider = new Provider<SongModule_BindSongListFragment.SongListFragmentSubcomponent.Factory>() {
      @Override
      public SongModule_BindSongListFragment.SongListFragmentSubcomponent.Factory get() {
        return new SongListFragmentSubcomponentFactory();
      }
    };
    this.addPrayFragmentSubcomponentFactoryProvider = new Provider<PrayModule_BindAddPrayFragment.AddPrayFragmentSubcomponent.Factory>() {
      @Override
      public PrayModule_BindAddPrayFragment.AddPrayFragmentSubcomponent.Factory get() {
        return new AddPrayFragmentSubcomponentFactory();
      }
    };
    this.praysFragmentSubcomponentFactoryProvider = new Provider<PrayModule_BindPraysFragment.PraysFragmentSubcomponent.Factory>() {
      @Override
      public PrayModule_BindPraysFragment.PraysFragmentSubcomponent.Factory get() {
        return new PraysFragmentSubcomponentFactory();
      }
    };
    this.lessonBaseActivitySubcomponentFactoryProvider = new Provider<LessonModule_BindLessonBaseActivity.LessonBaseActivitySubcomponent.Factory>() {
      @Override
      public LessonModule_BindLessonBaseActivity.LessonBaseActivitySubcomponent.Factory get() {
        return new LessonBaseActivitySubcomponentFactory();
      }
    };
    this.lessonListActivitySubcomponentFactoryProvider = new Provider<LessonModule_BindLessonListActivity.LessonListActivitySubcomponent.Factory>() {
      @Override
      public LessonModule_BindLessonListActivity.LessonListActivitySubcomponent.Factory get() {
        return new LessonListActivitySubcomponentFactory();
      }
    };
    this.ellenActivitySubcomponentFactoryProvider = new Provider<LessonModule_BindEllenActivity.EllenActivitySubcomponent.Factory>() {
      @Override
      public LessonModule_BindEllenActivity.EllenActivitySubcomponent.Factory get() {
        return new EllenActivitySubcomponentFactory();
      }
    };
    this.lessonBaseFragmentSubcomponentFactoryProvider = new Provider<LessonModule_BindLessonBaseFragment.LessonBaseFragmentSubcomponent.Factory>() {
      @Override
      public LessonModule_BindLessonBaseFragment.LessonBaseFragmentSubcomponent.Factory get() {
        return new LessonBaseFragmentSubcomponentFactory();
      }
    };
    this.lessonEllenListFragmentSubcomponentFactoryProvider = new Provider<LessonModule_BindLessonEllenListFragment.LessonEllenListFragmentSubcomponent.Factory>() {
      @Override
      public LessonModule_BindLessonEllenListFragment.LessonEllenListFragmentSubcomponent.Factory get(
          ) {
        return new LessonEllenListFragmentSubcomponentFactory();
      }
    };
    this.ellenLessonFragmentSubcomponentFactoryProvider = new Provider<LessonModule_BindEllenLessonFragment.EllenLessonFragmentSubcomponent.Factory>() {
      @Override
      public LessonModule_BindEllenLessonFragment.EllenLessonFragmentSubcomponent.Factory get() {
        return new EllenLessonFragmentSubcomponentFactory();
      }
    };
    this.lessonListFragmentSubcomponentFactoryProvider = new Provider<LessonModule_BindLessonListFragment.LessonListFragmentSubcomponent.Factory>() {
      @Override
      public LessonModule_BindLessonListFragment.LessonListFragmentSubcomponent.Factory get() {
        return new LessonListFragmentSubcomponentFactory();
      }
    };
    this.menuActivitySubcomponentFactoryProvider = new Provider<MenuModule_BindMenuActivity.MenuActivitySubcomponent.Factory>() {
      @Override
      public MenuModule_BindMenuActivity.MenuActivitySubcomponent.Factory get() {
        return new MenuActivitySubcomponentFactory();
      }
    };
    this.mapsGoogleActivitySubcomponentFactoryProvider = new Provider<MenuModule_BindMapsGoogleActivity.MapsGoogleActivitySubcomponent.Factory>() {
      @Override
      public MenuModule_BindMapsGoogleActivity.MapsGoogleActivitySubcomponent.Factory get() {
        return new MapsGoogleActivitySubcomponentFactory();
      }
    };
    this.meditationActivitySubcomponentFactoryProvider = new Provider<MenuModule_BindMeditationActivity.MeditationActivitySubcomponent.Factory>() {
      @Override
      public MenuModule_BindMeditationActivity.MeditationActivitySubcomponent.Factory get() {
        return new MeditationActivitySubcomponentFactory();
      }
    };
    this.optionListActivitySubcomponentFactoryProvider = new Provider<MenuModule_BindOptionListActivity.OptionListActivitySubcomponent.Factory>() {
      @Override
      public MenuModule_BindOptionListActivity.OptionListActivitySubcomponent.Factory get() {
        return new OptionListActivitySubcomponentFactory();
      }
    };
    this.menuFragmentSubcomponentFactoryProvider = new Provider<MenuModule_BindMenuFragment.MenuFragmentSubcomponent.Factory>() {
      @Override
      public MenuModule_BindMenuFragment.MenuFragmentSubcomponent.Factory get() {
        return new MenuFragmentSubcomponentFactory();
      }
    };
    this.meditationFragmentSubcomponentFactoryProvider = new Provider<MenuModule_BindMeditationFragment.MeditationFragmentSubcomponent.Factory>() {
      @Override
      public MenuModule_BindMeditationFragment.MeditationFragmentSubcomponent.Factory get() {
        return new MeditationFragmentSubcomponentFactory();
      }
    };
    this.dailyOptionFragmentSubcomponentFactoryProvider = new Provider<MenuModule_BindDailyOptionFragment.DailyOptionFragmentSubcomponent.Factory>() {
      @Override
      public MenuModule_BindDailyOptionFragment.DailyOptionFragmentSubcomponent.Factory get() {
        return new DailyOptionFragmentSubcomponentFactory();
      }
    };
    this.meditationsDetailFragmentSubcomponentFactoryProvider = new Provider<MenuModule_BindMeditationsDetailFragment.MeditationsDetailFragmentSubcomponent.Factory>() {
      @Override
      public MenuModule_BindMeditationsDetailFragment.MeditationsDetailFragmentSubcomponent.Factory get(
          ) {
        return new MeditationsDetailFragmentSubcomponentFactory();
      }
    };
    this.questionFragmentSubcomponentFactoryProvider = new Provider<MenuModule_BindQuestionFragment.QuestionFragmentSubcomponent.Factory>() {
      @Override
      public MenuModule_BindQuestionFragment.QuestionFragmentSubcomponent.Factory get() {
        return new QuestionFragmentSubcomponentFactory();
      }
    };
    this.helpActivitySubcomponentFactoryProvider = new Provider<HelpModule_BindHelpActivity.HelpActivitySubcomponent.Factory>() {
      @Override
      public HelpModule_BindHelpActivity.HelpActivitySubcomponent.Factory get() {
        return new HelpActivitySubcomponentFactory();
      }
    };
    this.infoHelpFragmentSubcomponentFactoryProvider = new Provider<HelpModule_BindInfoHelpFragment.InfoHelpFragmentSubcomponent.Factory>() {
      @Override
      public HelpModule_BindInfoHelpFragment.InfoHelpFragmentSubcomponent.Factory get() {
        return new InfoHelpFragmentSubcomponentFactory();
      }
    };
    this.faqFragmentSubcomponentFactoryProvider = new Provider<HelpModule_BindFaqFragment.FaqFragmentSubcomponent.Factory>() {
      @Override
      public HelpModule_BindFaqFragment.FaqFragmentSubcomponent.Factory get() {
        return new FaqFragmentSubcomponentFactory();
      }
    };
    this.aboutFragmentSubcomponentFactoryProvider = new Provider<HelpModule_BindAboutFragment.AboutFragmentSubcomponent.Factory>() {
      @Override
      public HelpModule_BindAboutFragment.AboutFragmentSubcomponent.Factory get() {
        return new AboutFragmentSubcomponentFactory();
      }
    };
    this.helpVideoListFragmentSubcomponentFactoryProvider = new Provider<HelpModule_BindHelpVideoListFragment.HelpVideoListFragmentSubcomponent.Factory>() {
      @Override
      public HelpModule_BindHelpVideoListFragment.HelpVideoListFragmentSubcomponent.Factory get(
          ) {
        return new HelpVideoListFragmentSubcomponentFactory();
      }
    };
    this.helpVideoPlayerFragmentSubcomponentFactoryProvider = new Provider<HelpModule_BindHelpVideoPlayerFragment.HelpVideoPlayerFragmentSubcomponent.Factory>() {
      @Override
      public HelpModule_BindHelpVideoPlayerFragment.HelpVideoPlayerFragmentSubcomponent.Factory get(
          ) {
        return new HelpVideoPlayerFragmentSubcomponentFactory();
      }
    };
    this.newsActivitySubcomponentFactoryProvider = new Provider<NewModule_BindNewsActivity.NewsActivitySubcomponent.Factory>() {
      @Override
      public NewModule_BindNewsActivity.NewsActivitySubcomponent.Factory get() {
        return new NewsActivitySubcomponentFactory();
      }
    };
    this.newDetailActivitySubcomponentFactoryProvider = new Provider<NewModule_BindNewDetailActivity.NewDetailActivitySubcomponent.Factory>() {
      @Override
      public NewModule_BindNewDetailActivity.NewDetailActivitySubcomponent.Factory get() {
        return new NewDetailActivitySubcomponentFactory();
      }
    };
    this.sketchActivitySubcomponentFactoryProvider = new Provider<SketchModule_BindSketchActivity.SketchActivitySubcomponent.Factory>() {
      @Override
      public SketchModule_BindSketchActivity.SketchActivitySubcomponent.Factory get() {
        return new SketchActivitySubcomponentFactory();
      }
    };
    this.sketchListFragmentSubcomponentFactoryProvider = new Provider<SketchModule_BindSketchListFragment.SketchListFragmentSubcomponent.Factory>() {
      @Override
      public SketchModule_BindSketchListFragment.SketchListFragmentSubcomponent.Factory get() {
        return new SketchListFragmentSubcomponentFactory();
      }
    };
    this.pdfMaterialActivitySubcomponentFactoryProvider = new Provider<PdfModule_BindPdfMaterialActivity.PdfMaterialActivitySubcomponent.Factory>() {
      @Override
      public PdfModule_BindPdfMaterialActivity.PdfMaterialActivitySubcomponent.Factory get() {
        return new PdfMaterialActivitySubcomponentFactory();
      }
    };
    this.pdfMaterialListFragmentSubcomponentFactoryProvider = new Provider<PdfModule_BindPdfMaterialListFragment.PdfMaterialListFragmentSubcomponent.Factory>() {
      @Override
      public PdfModule_BindPdfMaterialListFragment.PdfMaterialListFragmentSubcomponent.Factory get(
          ) {
        return new PdfMaterialListFragmentSubcomponentFactory();
      }
    };
    this.pdfViewerFragmentSubcomponentFactoryProvider = new Provider<PdfModule_BindPdfViewerFragment.PdfViewerFragmentSubcomponent.Factory>() {
      @Override
      public PdfModule_BindPdfViewerFragment.PdfViewerFragmentSubcomponent.Factory get() {
        return new PdfViewerFragmentSubcomponentFactory();
      }
    };
    this.audioActivity2SubcomponentFactoryProvider = new Provider<AudioModule_BindAudioActivity2.AudioActivity2Subcomponent.Factory>() {
      @Override
      public AudioModule_BindAudioActivity2.AudioActivity2Subcomponent.Factory get() {
        return new AudioActivity2SubcomponentFactory();
      }
    };
    this.audioFragmentSubcomponentFactoryProvider = new Provider<AudioModule_BindAudioFragment.AudioFragmentSubcomponent.Factory>() {
      @Override
      public AudioModule_BindAudioFragment.AudioFragmentSubcomponent.Factory get() {
        return new AudioFragmentSubcomponentFactory();
      }
    };
    this.reunionListFragmentSubcomponentFactoryProvider = new Provider<TodoModule_BindReunionListFragment.ReunionListFragmentSubcomponent.Factory>() {
      @Override
      public TodoModule_BindReunionListFragment.ReunionListFragmentSubcomponent.Factory get() {
        return new ReunionListFragmentSubcomponentFactory();
      }
    };
    this.verseActivitySubcomponentFactoryProvider = new Provider<VerseModule_BindVerseActivity.VerseActivitySubcomponent.Factory>() {
      @Override
      public VerseModule_BindVerseActivity.VerseActivitySubcomponent.Factory get() {
        return new VerseActivitySubcomponentFactory();
      }
    };
    this.verseMaterialListFragmentSubcomponentFactoryProvider = new Provider<VerseModule_BindPdfMaterialListFragment.VerseMaterialListFragmentSubcomponent.Factory>() {
      @Override
      public VerseModule_BindPdfMaterialListFragment.VerseMaterialListFragmentSubcomponent.Factory get(
          ) {
        return new VerseMaterialListFragmentSubcomponentFactory();
      }
    };
    // Returns the same Application object on every get. InstanceFactory.create rejects null,
    // although the builder has already checked for that.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Unscoped: each get calls the DatabaseModule method with the Application.
    this.provideSongDaoProvider = DatabaseModule_ProvideSongDaoFactory.create(databaseModuleParam, applicationProvider);
    // DoubleCheck caches the first SongRepository so later gets return it. Its caching also holds
    // when several threads ask at once.
    this.songRepositoryProvider = DoubleCheck.provider(SongRepository_Factory.create(provideSongDaoProvider));
    // Built after the repository provider it captures. Each get yields a new SongViewModel.
    this.songViewModelProvider = SongViewModel_Factory.create(songRepositoryProvider);
    this.providePrayDaoProvider = DatabaseModule_ProvidePrayDaoFactory.create(databaseModuleParam, applicationProvider);
    // Left unscoped, so the repository is built anew on every PrayViewModel creation.
    this.prayRepositoryProvider = PrayRepository_Factory.create(providePrayDaoProvider);
    this.prayViewModelProvider = PrayViewModel_Factory.create(prayRepositoryProvider);
    this.provideLessonDaoProvider = DatabaseModule_ProvideLessonDaoFactory.create(databaseModuleParam, applicationProvider);
    this.provideEllenLessonDaoProvider = DatabaseModule_ProvideEllenLessonDaoFactory.create(databaseModuleParam, applicationProvider);
    this.provideLessonCommentDaoProvider = DatabaseModule_ProvideLessonCommentDaoFactory.create(databaseModuleParam, applicationProvider);
    // Needs all three DAO providers above to be assigned first. It is then built once and shared.
    this.lessonRepositoryProvider = DoubleCheck.provider(LessonRepository_Factory.create(provideLessonDaoProvider, provideEllenLessonDaoProvider, provideLessonCommentDaoProvider));
    this.provideUserPrefProvider = DoubleCheck.provider(LocalStorageModule_ProvideUserPrefFactory.create(localStorageModuleParam, applicationProvider));
    // Each LessonViewModel pairs the single LessonRepository with the single IUserPrefs.
    this.lessonViewModelProvider = LessonViewModel_Factory.create(lessonRepositoryProvider, provideUserPrefProvider);
    // Uses the same scoped LessonRepository as LessonViewModel, so both ViewModels see one
    // repository.
    this.lessonCommentViewModelProvider = LessonCommentViewModel_Factory.create(lessonRepositoryProvider);
    this.provideClientProvider = DoubleCheck.provider(AppModule_ProvideClientFactory.create(appModuleParam));
    this.provideGsonProvider = DoubleCheck.provider(AppModule_ProvideGsonFactory.create(appModuleParam));
    // One Retrofit built from the scoped client and Gson. Both API service providers below take
    // it.
    this.provideESApiClientProvider = DoubleCheck.provider(AppModule_ProvideESApiClientFactory.create(appModuleParam, provideClientProvider, provideGsonProvider));
    // Scoped, so ConfigServices is created from Retrofit once.
    this.provideConfigServiceProvider = DoubleCheck.provider(ESApiModule_ProvideConfigServiceFactory.create(eSApiModuleParam, provideESApiClientProvider));
    this.provideConfigDaoProvider = DatabaseModule_ProvideConfigDaoFactory.create(databaseModuleParam, applicationProvider);
    this.provideMenuConfigDaoProvider = DatabaseModule_ProvideMenuConfigDaoFactory.create(databaseModuleParam, applicationProvider);
    // Built once from four inputs, every one of them assigned on an earlier line. Its three
    // ViewModel users all receive this same instance.
    this.configRepositoryProvider = DoubleCheck.provider(ConfigRepository_Factory.create(provideConfigServiceProvider, provideConfigDaoProvider, provideMenuConfigDaoProvider, provideUserPrefProvider));
    // The IO and main dispatcher factories are created inline with no module argument. They are
    // not stored in a field and are used only by this ViewModel.
    this.configViewModelProvider = ConfigViewModel_Factory.create(configRepositoryProvider, provideUserPrefProvider, DispatcherModule_ProvidesIoDispatcherFactory.create(), DispatcherModule_ProvidesMainDispatcherFactory.create());
    this.menuViewModelProvider = MenuViewModel_Factory.create(configRepositoryProvider);
    this.provideMeditationDaoProvider = DatabaseModule_ProvideMeditationDaoFactory.create(databaseModuleParam, applicationProvider);
    this.meditationRepositoryProvider = DoubleCheck.provider(MeditationRepository_Factory.create(provideMeditationDaoProvider));
    this.sharedMeditationViewModelProvider = SharedMeditationViewModel_Factory.create(meditationRepositoryProvider);
    // Shares the Retrofit instance used by ConfigServices, so both services run over one client.
    this.provideHelpServicesProvider = DoubleCheck.provider(ESApiModule_ProvideHelpServicesFactory.create(eSApiModuleParam, provideESApiClientProvider));
    // Unscoped: each HelpVideoViewModel gets a new HelpRepository built from the shared services
    // and preferences.
    this.helpRepositoryProvider = HelpRepository_Factory.create(provideHelpServicesProvider, provideUserPrefProvider);
    this.helpVideoViewModelProvider = HelpVideoViewModel_Factory.create(helpRepositoryProvider);
    // No dependencies. DoubleCheck makes it one per component.
    this.newsRepositoryProvider = DoubleCheck.provider(NewsRepository_Factory.create());
    this.newsViewModelProvider = NewsViewModel_Factory.create(newsRepositoryProvider);
    this.sketchRepositoryProvider = DoubleCheck.provider(SketchRepository_Factory.create());
    this.sketchViewModelProvider = SketchViewModel_Factory.create(sketchRepositoryProvider);
    this.pdfRepositoryProvider = DoubleCheck.provider(PdfRepository_Factory.create());
    this.pdfViewModelProvider = PdfViewModel_Factory.create(pdfRepositoryProvider);
    // Reuses the scoped ConfigRepository also held by ConfigViewModel and MenuViewModel.
    this.dailyOptionViewModelProvider = DailyOptionViewModel_Factory.create(configRepositoryProvider);
    this.provideTodoDaoProvider = DatabaseModule_ProvideTodoDaoFactory.create(databaseModuleParam, applicationProvider);
    this.todoRepositoryProvider = TodoRepository_Factory.create(provideTodoDaoProvider);
    this.todoViewModelProvider = TodoViewModel_Factory.create(todoRepositoryProvider);
    // Built once from IUserPrefs alone.
    this.verseRepositoryProvider = DoubleCheck.provider(VerseRepository_Factory.create(provideUserPrefProvider));
    this.verseViewModelProvider = VerseViewModel_Factory.create(verseRepositoryProvider);
    // Must come after all 14 ViewModel providers it captures. Asking the map's LessonViewModel
    // entry to get builds a new LessonViewModel from the single LessonRepository and IUserPrefs.
    // The builder size of 14 matches the 14 puts.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(14).put(SongViewModel.class, (Provider) songViewModelProvider).put(PrayViewModel.class, (Provider) prayViewModelProvider).put(LessonViewModel.class, (Provider) lessonViewModelProvider).put(LessonCommentViewModel.class, (Provider) lessonCommentViewModelProvider).put(ConfigViewModel.class, (Provider) configViewModelProvider).put(MenuViewModel.class, (Provider) menuViewModelProvider).put(SharedMeditationViewModel.class, (Provider) sharedMeditationViewModelProvider).put(HelpVideoViewModel.class, (Provider) helpVideoViewModelProvider).put(NewsViewModel.class, (Provider) newsViewModelProvider).put(SketchViewModel.class, (Provider) sketchViewModelProvider).put(PdfViewModel.class, (Provider) pdfViewModelProvider).put(DailyOptionViewModel.class, (Provider) dailyOptionViewModelProvider).put(TodoViewModel.class, (Provider) todoViewModelProvider).put(VerseViewModel.class, (Provider) verseViewModelProvider).build();
    // Scoped, so every screen shares one ViewModelFactory and through it one ViewModel map.
    this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    // One NetworkUtils per component, built from the Application.
    this.provideNetworkUtilProvider = DoubleCheck.provider(UtilsModule_ProvideNetworkUtilFactory.create(utilsModuleParam, applicationProvider));
    // Scoped, so SongService and SongDetailFragment hold the same event object.
    this.songPlayingEventProvider = DoubleCheck.provider(SongPlayingEvent_Factory.create());
    // Scoped IStudyPrefs, built from the LocalStorageModule and the Application.
    this.provideStudyPrefProvider = DoubleCheck.provider(LocalStorageModule_ProvideStudyPrefFactory.create(localStorageModuleParam, applicationProvider));
    // Scoped PrayEvent with no dependencies. LessonBaseFragment is its only consumer.
    this.prayEventProvider = DoubleCheck.provider(PrayEvent_Factory.create());
  }

  // This is the component's public injection call. It gives the application a dispatching
  // injector, through which every listed activity, fragment and service is later injected.
  @Override
  public void inject(ESApp app) {
    injectESApp(app);
  }

  private ESApp injectESApp(ESApp instance) {
    // The application gets its own new injector built from the 46-entry map. Nothing is
    // constructed for any screen until that injector is asked to inject one.
    ESApp_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  // Collects the single required input. Module instances are not configurable and are created
  // inside build.
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public Builder application(Application application) {
      // A null Application is rejected here with a NullPointerException, before build is reached.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when application was never called, so a component cannot
      // exist without its Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every build creates new module instances and a new component. Two builds give two graphs
      // with separate singletons, such as two IUserPrefs and two Retrofit clients.
      return new DaggerAppComponent(new AppModule(), new UtilsModule(), new DatabaseModule(), new ESApiModule(), new LocalStorageModule(), application);
    }
  }

  // The dispatching injector calls create with the SplashEsaActivity being injected. A null
  // instance is rejected with NullPointerException before any subcomponent exists.
  private final class SplashEsaActivitySubcomponentFactory implements MainModule_ContributeSplashEsaActivity$app_release.SplashEsaActivitySubcomponent.Factory {
    @Override
    public MainModule_ContributeSplashEsaActivity$app_release.SplashEsaActivitySubcomponent create(
        SplashEsaActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashEsaActivitySubcomponentImpl(arg0);
    }
  }

  // Holds no state: the constructor drops the activity, and inject reads the outer component's
  // providers. Scoped objects such as IUserPrefs are therefore the same ones every other screen
  // receives.
  private final class SplashEsaActivitySubcomponentImpl implements MainModule_ContributeSplashEsaActivity$app_release.SplashEsaActivitySubcomponent {
    private SplashEsaActivitySubcomponentImpl(SplashEsaActivity arg0) {
    }

    @Override
    public void inject(SplashEsaActivity arg0) {
      injectSplashEsaActivity(arg0);
    }

    /**
     * Assigns three fields: the shared ViewModelFactory, NetworkUtils and IUserPrefs. Each call
     * sets one independent field.
     */
    private SplashEsaActivity injectSplashEsaActivity(SplashEsaActivity instance) {
      SplashEsaActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SplashEsaActivity_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      SplashEsaActivity_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      return instance;
    }
  }

  // Same create contract as the splash factory: a non-null ChooseLanguageActivity yields a new
  // subcomponent.
  private final class ChooseLanguageActivitySubcomponentFactory implements MainModule_BindChooseLanguageActivity.ChooseLanguageActivitySubcomponent.Factory {
    @Override
    public MainModule_BindChooseLanguageActivity.ChooseLanguageActivitySubcomponent create(
        ChooseLanguageActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new ChooseLanguageActivitySubcomponentImpl(arg0);
    }
  }

  private final class ChooseLanguageActivitySubcomponentImpl implements MainModule_BindChooseLanguageActivity.ChooseLanguageActivitySubcomponent {
    private ChooseLanguageActivitySubcomponentImpl(ChooseLanguageActivity arg0) {
    }

    @Override
    public void inject(ChooseLanguageActivity arg0) {
      injectChooseLanguageActivity(arg0);
    }

    /**
     * Gives the language screen the shared IUserPrefs, ViewModelFactory and NetworkUtils. Any
     * ViewModel it requests through the factory is built from the 14-entry map.
     */
    private ChooseLanguageActivity injectChooseLanguageActivity(ChooseLanguageActivity instance) {
      ChooseLanguageActivity_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      ChooseLanguageActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      ChooseLanguageActivity_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      return instance;
    }
  }

  // Creates a WelcomeActivity subcomponent, rejecting a null activity first.
  private final class WelcomeActivitySubcomponentFactory implements MainModule_BindWelcomeActivity.WelcomeActivitySubcomponent.Factory {
    @Override
    public MainModule_BindWelcomeActivity.WelcomeActivitySubcomponent create(WelcomeActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WelcomeActivitySubcomponentImpl(arg0);
    }
  }

  private final class WelcomeActivitySubcomponentImpl implements MainModule_BindWelcomeActivity.WelcomeActivitySubcomponent {
    private WelcomeActivitySubcomponentImpl(WelcomeActivity arg0) {
    }

    @Override
    public void inject(WelcomeActivity arg0) {
      injectWelcomeActivity(arg0);
    }

    /**
     * Assigns the same three shared objects as the splash and language screens, in a different
     * order, which has no effect since each call sets a separate field.
     */
    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      WelcomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      WelcomeActivity_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      WelcomeActivity_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      return instance;
    }
  }

  // The module type is named for a configuration activity, but the key and the instance type are
  // SettingsActivity.
  private final class SettingsActivitySubcomponentFactory implements MainModule_BindConfiguracionActivity.SettingsActivitySubcomponent.Factory {
    @Override
    public MainModule_BindConfiguracionActivity.SettingsActivitySubcomponent create(
        SettingsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingsActivitySubcomponentImpl(arg0);
    }
  }

  private final class SettingsActivitySubcomponentImpl implements MainModule_BindConfiguracionActivity.SettingsActivitySubcomponent {
    private SettingsActivitySubcomponentImpl(SettingsActivity arg0) {
    }

    @Override
    public void inject(SettingsActivity arg0) {
      injectSettingsActivity(arg0);
    }

    /**
     * Settings receives NetworkUtils, IUserPrefs and the ViewModelFactory. Any preference changes
     * it makes go to the single IUserPrefs that other screens also hold.
     */
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      SettingsActivity_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      SettingsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates a NosotrosActivity subcomponent after a null check.
  private final class NosotrosActivitySubcomponentFactory implements MainModule_BindNosotrosActivity.NosotrosActivitySubcomponent.Factory {
    @Override
    public MainModule_BindNosotrosActivity.NosotrosActivitySubcomponent create(
        NosotrosActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NosotrosActivitySubcomponentImpl(arg0);
    }
  }

  private final class NosotrosActivitySubcomponentImpl implements MainModule_BindNosotrosActivity.NosotrosActivitySubcomponent {
    private NosotrosActivitySubcomponentImpl(NosotrosActivity arg0) {
    }

    @Override
    public void inject(NosotrosActivity arg0) {
      injectNosotrosActivity(arg0);
    }

    /**
     * Only two fields are set, NetworkUtils and IUserPrefs. This activity gets no ViewModelFactory
     * from here.
     */
    private NosotrosActivity injectNosotrosActivity(NosotrosActivity instance) {
      NosotrosActivity_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      NosotrosActivity_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      return instance;
    }
  }

  // Creates a WebActivity subcomponent after a null check.
  private final class WebActivitySubcomponentFactory implements MainModule_BindWebActivity.WebActivitySubcomponent.Factory {
    @Override
    public MainModule_BindWebActivity.WebActivitySubcomponent create(WebActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new WebActivitySubcomponentImpl(arg0);
    }
  }

  private final class WebActivitySubcomponentImpl implements MainModule_BindWebActivity.WebActivitySubcomponent {
    private WebActivitySubcomponentImpl(WebActivity arg0) {
    }

    @Override
    public void inject(WebActivity arg0) {
      injectWebActivity(arg0);
    }

    /**
     * NetworkUtils is the only field assigned to WebActivity.
     */
    private WebActivity injectWebActivity(WebActivity instance) {
      WebActivity_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      return instance;
    }
  }

  // Creates the AudioService subcomponent after a null check.
  private final class AudioServiceSubcomponentFactory implements ServiceModule_BindAudioService.AudioServiceSubcomponent.Factory {
    @Override
    public ServiceModule_BindAudioService.AudioServiceSubcomponent create(AudioService arg0) {
      Preconditions.checkNotNull(arg0);
      return new AudioServiceSubcomponentImpl(arg0);
    }
  }

  private final class AudioServiceSubcomponentImpl implements ServiceModule_BindAudioService.AudioServiceSubcomponent {
    private AudioServiceSubcomponentImpl(AudioService arg0) {
    }

    /**
     * Assigns nothing. After create, calling it leaves the service as it was.
     */
    @Override
    public void inject(AudioService arg0) {
    }
  }

  // Creates a SongService subcomponent after a null check.
  private final class SongServiceSubcomponentFactory implements SongModule_BindSongService.SongServiceSubcomponent.Factory {
    @Override
    public SongModule_BindSongService.SongServiceSubcomponent create(SongService arg0) {
      Preconditions.checkNotNull(arg0);
      return new SongServiceSubcomponentImpl(arg0);
    }
  }

  private final class SongServiceSubcomponentImpl implements SongModule_BindSongService.SongServiceSubcomponent {
    private SongServiceSubcomponentImpl(SongService arg0) {
    }

    @Override
    public void inject(SongService arg0) {
      injectSongService(arg0);
    }

    /**
     * Hands the service the scoped SongPlayingEvent. SongDetailFragment receives this same object,
     * so both hold one shared instance.
     */
    private SongService injectSongService(SongService instance) {
      SongService_MembersInjector.injectSongPlayingEvent(instance, songPlayingEventProvider.get());
      return instance;
    }
  }

  // Creates a SongDetailFragment subcomponent after a null check.
  private final class SongDetailFragmentSubcomponentFactory implements SongModule_BindSongDetailFragment.SongDetailFragmentSubcomponent.Factory {
    @Override
    public SongModule_BindSongDetailFragment.SongDetailFragmentSubcomponent create(
        SongDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SongDetailFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SongDetailFragmentSubcomponentImpl implements SongModule_BindSongDetailFragment.SongDetailFragmentSubcomponent {
    private SongDetailFragmentSubcomponentImpl(SongDetailFragment arg0) {
    }

    @Override
    public void inject(SongDetailFragment arg0) {
      injectSongDetailFragment(arg0);
    }

    /**
     * Assigns five fields. The fragment's own dispatching injector is built fresh for it, the
     * ViewModelFactory, SongPlayingEvent and NetworkUtils are shared, and the disposables come
     * from a new call to the AppModule method on every injection.
     */
    private SongDetailFragment injectSongDetailFragment(SongDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SongDetailFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SongDetailFragment_MembersInjector.injectSongPlayingEvent(instance, songPlayingEventProvider.get());
      SongDetailFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      // The disposables do not go through a stored provider. AppModule is called here directly,
      // which is why the component keeps its appModule field.
      SongDetailFragment_MembersInjector.injectDisposables(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
      return instance;
    }
  }

  // Creates a SongListFragment subcomponent after a null check.
  private final class SongListFragmentSubcomponentFactory implements SongModule_BindSongListFragment.SongListFragmentSubcomponent.Factory {
    @Override
    public SongModule_BindSongListFragment.SongListFragmentSubcomponent create(
        SongListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SongListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SongListFragmentSubcomponentImpl implements SongModule_BindSongListFragment.SongListFragmentSubcomponent {
    private SongListFragmentSubcomponentImpl(SongListFragment arg0) {
    }

    @Override
    public void inject(SongListFragment arg0) {
      injectSongListFragment(arg0);
    }

    /**
     * The fragment receives its own dispatching injector plus the shared ViewModelFactory,
     * IUserPrefs and NetworkUtils.
     */
    private SongListFragment injectSongListFragment(SongListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SongListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SongListFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      SongListFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      return instance;
    }
  }

  // Creates an AddPrayFragment subcomponent after a null check.
  private final class AddPrayFragmentSubcomponentFactory implements PrayModule_BindAddPrayFragment.AddPrayFragmentSubcomponent.Factory {
    @Override
    public PrayModule_BindAddPrayFragment.AddPrayFragmentSubcomponent create(AddPrayFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AddPrayFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AddPrayFragmentSubcomponentImpl implements PrayModule_BindAddPrayFragment.AddPrayFragmentSubcomponent {
    private AddPrayFragmentSubcomponentImpl(AddPrayFragment arg0) {
    }

    @Override
    public void inject(AddPrayFragment arg0) {
      injectAddPrayFragment(arg0);
    }

    /**
     * A PrayViewModel obtained through this ViewModelFactory is built with a new PrayRepository,
     * because neither the pray repository nor the DAO provider is scoped.
     */
    private AddPrayFragment injectAddPrayFragment(AddPrayFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AddPrayFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      AddPrayFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      AddPrayFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates a PraysFragment subcomponent after a null check.
  private final class PraysFragmentSubcomponentFactory implements PrayModule_BindPraysFragment.PraysFragmentSubcomponent.Factory {
    @Override
    public PrayModule_BindPraysFragment.PraysFragmentSubcomponent create(PraysFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PraysFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PraysFragmentSubcomponentImpl implements PrayModule_BindPraysFragment.PraysFragmentSubcomponent {
    private PraysFragmentSubcomponentImpl(PraysFragment arg0) {
    }

    @Override
    public void inject(PraysFragment arg0) {
      injectPraysFragment(arg0);
    }

    /**
     * Gets the same four objects as AddPrayFragment. Its PrayViewModel does not share a repository
     * with the one built for AddPrayFragment unless the ViewModelFactory reuses the ViewModel
     * itself.
     */
    private PraysFragment injectPraysFragment(PraysFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      PraysFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      PraysFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      PraysFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates a LessonBaseActivity subcomponent after a null check.
  private final class LessonBaseActivitySubcomponentFactory implements LessonModule_BindLessonBaseActivity.LessonBaseActivitySubcomponent.Factory {
    @Override
    public LessonModule_BindLessonBaseActivity.LessonBaseActivitySubcomponent create(
        LessonBaseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LessonBaseActivitySubcomponentImpl(arg0);
    }
  }

  private final class LessonBaseActivitySubcomponentImpl implements LessonModule_BindLessonBaseActivity.LessonBaseActivitySubcomponent {
    private LessonBaseActivitySubcomponentImpl(LessonBaseActivity arg0) {
    }

    @Override
    public void inject(LessonBaseActivity arg0) {
      injectLessonBaseActivity(arg0);
    }

    /**
     * IUserPrefs is the only field this activity receives.
     */
    private LessonBaseActivity injectLessonBaseActivity(LessonBaseActivity instance) {
      LessonBaseActivity_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      return instance;
    }
  }

  // Creates a LessonListActivity subcomponent after a null check.
  private final class LessonListActivitySubcomponentFactory implements LessonModule_BindLessonListActivity.LessonListActivitySubcomponent.Factory {
    @Override
    public LessonModule_BindLessonListActivity.LessonListActivitySubcomponent create(
        LessonListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new LessonListActivitySubcomponentImpl(arg0);
    }
  }

  private final class LessonListActivitySubcomponentImpl implements LessonModule_BindLessonListActivity.LessonListActivitySubcomponent {
    private LessonListActivitySubcomponentImpl(LessonListActivity arg0) {
    }

    @Override
    public void inject(LessonListActivity arg0) {
      injectLessonListActivity(arg0);
    }

    /**
     * This is one of three users of the scoped IStudyPrefs. It also gets NetworkUtils, IUserPrefs
     * and the ViewModelFactory.
     */
    private LessonListActivity injectLessonListActivity(LessonListActivity instance) {
      LessonListActivity_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      LessonListActivity_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      LessonListActivity_MembersInjector.injectStudyPrefs(instance, provideStudyPrefProvider.get());
      LessonListActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates an EllenActivity subcomponent after a null check.
  private final class EllenActivitySubcomponentFactory implements LessonModule_BindEllenActivity.EllenActivitySubcomponent.Factory {
    @Override
    public LessonModule_BindEllenActivity.EllenActivitySubcomponent create(EllenActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new EllenActivitySubcomponentImpl(arg0);
    }
  }

  private final class EllenActivitySubcomponentImpl implements LessonModule_BindEllenActivity.EllenActivitySubcomponent {
    private EllenActivitySubcomponentImpl(EllenActivity arg0) {
    }

    @Override
    public void inject(EllenActivity arg0) {
      injectEllenActivity(arg0);
    }

    /**
     * Receives only the ViewModelFactory and NetworkUtils.
     */
    private EllenActivity injectEllenActivity(EllenActivity instance) {
      EllenActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      EllenActivity_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      return instance;
    }
  }

  // Creates a LessonBaseFragment subcomponent after a null check.
  private final class LessonBaseFragmentSubcomponentFactory implements LessonModule_BindLessonBaseFragment.LessonBaseFragmentSubcomponent.Factory {
    @Override
    public LessonModule_BindLessonBaseFragment.LessonBaseFragmentSubcomponent create(
        LessonBaseFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LessonBaseFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LessonBaseFragmentSubcomponentImpl implements LessonModule_BindLessonBaseFragment.LessonBaseFragmentSubcomponent {
    private LessonBaseFragmentSubcomponentImpl(LessonBaseFragment arg0) {
    }

    @Override
    public void inject(LessonBaseFragment arg0) {
      injectLessonBaseFragment(arg0);
    }

    /**
     * Assigns six fields and no AndroidInjector. PrayEvent is the scoped one used only here, the
     * disposables come from a direct AppModule call per injection, and the rest are the shared
     * factory, both preference objects and NetworkUtils.
     */
    private LessonBaseFragment injectLessonBaseFragment(LessonBaseFragment instance) {
      LessonBaseFragment_MembersInjector.injectPrayEvent(instance, prayEventProvider.get());
      LessonBaseFragment_MembersInjector.injectDisposables(instance, AppModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(appModule));
      LessonBaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      LessonBaseFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      LessonBaseFragment_MembersInjector.injectStudyPrefs(instance, provideStudyPrefProvider.get());
      LessonBaseFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      return instance;
    }
  }

  // Creates a LessonEllenListFragment subcomponent after a null check.
  private final class LessonEllenListFragmentSubcomponentFactory implements LessonModule_BindLessonEllenListFragment.LessonEllenListFragmentSubcomponent.Factory {
    @Override
    public LessonModule_BindLessonEllenListFragment.LessonEllenListFragmentSubcomponent create(
        LessonEllenListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LessonEllenListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LessonEllenListFragmentSubcomponentImpl implements LessonModule_BindLessonEllenListFragment.LessonEllenListFragmentSubcomponent {
    private LessonEllenListFragmentSubcomponentImpl(LessonEllenListFragment arg0) {
    }

    @Override
    public void inject(LessonEllenListFragment arg0) {
      injectLessonEllenListFragment(arg0);
    }

    /**
     * Only the ViewModelFactory is assigned. No dispatching injector is given to this fragment
     * here.
     */
    private LessonEllenListFragment injectLessonEllenListFragment(LessonEllenListFragment instance) {
      LessonEllenListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates an EllenLessonFragment subcomponent after a null check.
  private final class EllenLessonFragmentSubcomponentFactory implements LessonModule_BindEllenLessonFragment.EllenLessonFragmentSubcomponent.Factory {
    @Override
    public LessonModule_BindEllenLessonFragment.EllenLessonFragmentSubcomponent create(
        EllenLessonFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new EllenLessonFragmentSubcomponentImpl(arg0);
    }
  }

  private final class EllenLessonFragmentSubcomponentImpl implements LessonModule_BindEllenLessonFragment.EllenLessonFragmentSubcomponent {
    private EllenLessonFragmentSubcomponentImpl(EllenLessonFragment arg0) {
    }

    @Override
    public void inject(EllenLessonFragment arg0) {
      injectEllenLessonFragment(arg0);
    }

    /**
     * Gets a fresh dispatching injector, the shared IUserPrefs, NetworkUtils and ViewModelFactory.
     */
    private EllenLessonFragment injectEllenLessonFragment(EllenLessonFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      EllenLessonFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      EllenLessonFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      EllenLessonFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates a LessonListFragment subcomponent after a null check.
  private final class LessonListFragmentSubcomponentFactory implements LessonModule_BindLessonListFragment.LessonListFragmentSubcomponent.Factory {
    @Override
    public LessonModule_BindLessonListFragment.LessonListFragmentSubcomponent create(
        LessonListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new LessonListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class LessonListFragmentSubcomponentImpl implements LessonModule_BindLessonListFragment.LessonListFragmentSubcomponent {
    private LessonListFragmentSubcomponentImpl(LessonListFragment arg0) {
    }

    @Override
    public void inject(LessonListFragment arg0) {
      injectLessonListFragment(arg0);
    }

    /**
     * Besides its dispatching injector, this fragment gets both preference objects and no
     * ViewModelFactory.
     */
    private LessonListFragment injectLessonListFragment(LessonListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      LessonListFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      LessonListFragment_MembersInjector.injectStudyPrefs(instance, provideStudyPrefProvider.get());
      return instance;
    }
  }

  // Creates a MenuActivity subcomponent after a null check.
  private final class MenuActivitySubcomponentFactory implements MenuModule_BindMenuActivity.MenuActivitySubcomponent.Factory {
    @Override
    public MenuModule_BindMenuActivity.MenuActivitySubcomponent create(MenuActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MenuActivitySubcomponentImpl(arg0);
    }
  }

  private final class MenuActivitySubcomponentImpl implements MenuModule_BindMenuActivity.MenuActivitySubcomponent {
    private MenuActivitySubcomponentImpl(MenuActivity arg0) {
    }

    /**
     * Assigns nothing to MenuActivity.
     */
    @Override
    public void inject(MenuActivity arg0) {
    }
  }

  // Creates a MapsGoogleActivity subcomponent after a null check.
  private final class MapsGoogleActivitySubcomponentFactory implements MenuModule_BindMapsGoogleActivity.MapsGoogleActivitySubcomponent.Factory {
    @Override
    public MenuModule_BindMapsGoogleActivity.MapsGoogleActivitySubcomponent create(
        MapsGoogleActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MapsGoogleActivitySubcomponentImpl(arg0);
    }
  }

  private final class MapsGoogleActivitySubcomponentImpl implements MenuModule_BindMapsGoogleActivity.MapsGoogleActivitySubcomponent {
    private MapsGoogleActivitySubcomponentImpl(MapsGoogleActivity arg0) {
    }

    /**
     * Assigns nothing to MapsGoogleActivity.
     */
    @Override
    public void inject(MapsGoogleActivity arg0) {
    }
  }

  // Creates a MeditationActivity subcomponent after a null check.
  private final class MeditationActivitySubcomponentFactory implements MenuModule_BindMeditationActivity.MeditationActivitySubcomponent.Factory {
    @Override
    public MenuModule_BindMeditationActivity.MeditationActivitySubcomponent create(
        MeditationActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MeditationActivitySubcomponentImpl(arg0);
    }
  }

  private final class MeditationActivitySubcomponentImpl implements MenuModule_BindMeditationActivity.MeditationActivitySubcomponent {
    private MeditationActivitySubcomponentImpl(MeditationActivity arg0) {
    }

    @Override
    public void inject(MeditationActivity arg0) {
      injectMeditationActivity(arg0);
    }

    /**
     * NetworkUtils is the only field set.
     */
    private MeditationActivity injectMeditationActivity(MeditationActivity instance) {
      MeditationActivity_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      return instance;
    }
  }

  // Creates an OptionListActivity subcomponent after a null check.
  private final class OptionListActivitySubcomponentFactory implements MenuModule_BindOptionListActivity.OptionListActivitySubcomponent.Factory {
    @Override
    public MenuModule_BindOptionListActivity.OptionListActivitySubcomponent create(
        OptionListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new OptionListActivitySubcomponentImpl(arg0);
    }
  }

  private final class OptionListActivitySubcomponentImpl implements MenuModule_BindOptionListActivity.OptionListActivitySubcomponent {
    private OptionListActivitySubcomponentImpl(OptionListActivity arg0) {
    }

    /**
     * Assigns nothing to OptionListActivity.
     */
    @Override
    public void inject(OptionListActivity arg0) {
    }
  }

  // Creates a MenuFragment subcomponent after a null check.
  private final class MenuFragmentSubcomponentFactory implements MenuModule_BindMenuFragment.MenuFragmentSubcomponent.Factory {
    @Override
    public MenuModule_BindMenuFragment.MenuFragmentSubcomponent create(MenuFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MenuFragmentSubcomponentImpl(arg0);
    }
  }

  private final class MenuFragmentSubcomponentImpl implements MenuModule_BindMenuFragment.MenuFragmentSubcomponent {
    private MenuFragmentSubcomponentImpl(MenuFragment arg0) {
    }

    @Override
    public void inject(MenuFragment arg0) {
      injectMenuFragment(arg0);
    }

    /**
     * A MenuViewModel obtained through this factory reads the single ConfigRepository that
     * ConfigViewModel and DailyOptionViewModel also use.
     */
    private MenuFragment injectMenuFragment(MenuFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MenuFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      MenuFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates a MeditationFragment subcomponent after a null check.
  private final class MeditationFragmentSubcomponentFactory implements MenuModule_BindMeditationFragment.MeditationFragmentSubcomponent.Factory {
    @Override
    public MenuModule_BindMeditationFragment.MeditationFragmentSubcomponent create(
        MeditationFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MeditationFragmentSubcomponentImpl(arg0);
    }
  }

  private final class MeditationFragmentSubcomponentImpl implements MenuModule_BindMeditationFragment.MeditationFragmentSubcomponent {
    private MeditationFragmentSubcomponentImpl(MeditationFragment arg0) {
    }

    @Override
    public void inject(MeditationFragment arg0) {
      injectMeditationFragment(arg0);
    }

    /**
     * Receives a fresh dispatching injector and the shared NetworkUtils, IUserPrefs and
     * ViewModelFactory.
     */
    private MeditationFragment injectMeditationFragment(MeditationFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MeditationFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      MeditationFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      MeditationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates a DailyOptionFragment subcomponent after a null check.
  private final class DailyOptionFragmentSubcomponentFactory implements MenuModule_BindDailyOptionFragment.DailyOptionFragmentSubcomponent.Factory {
    @Override
    public MenuModule_BindDailyOptionFragment.DailyOptionFragmentSubcomponent create(
        DailyOptionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new DailyOptionFragmentSubcomponentImpl(arg0);
    }
  }

  private final class DailyOptionFragmentSubcomponentImpl implements MenuModule_BindDailyOptionFragment.DailyOptionFragmentSubcomponent {
    private DailyOptionFragmentSubcomponentImpl(DailyOptionFragment arg0) {
    }

    @Override
    public void inject(DailyOptionFragment arg0) {
      injectDailyOptionFragment(arg0);
    }

    /**
     * The same four kinds of object as MeditationFragment. Its DailyOptionViewModel is built from
     * the shared ConfigRepository.
     */
    private DailyOptionFragment injectDailyOptionFragment(DailyOptionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      DailyOptionFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      DailyOptionFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      DailyOptionFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      return instance;
    }
  }

  // Creates a MeditationsDetailFragment subcomponent after a null check.
  private final class MeditationsDetailFragmentSubcomponentFactory implements MenuModule_BindMeditationsDetailFragment.MeditationsDetailFragmentSubcomponent.Factory {
    @Override
    public MenuModule_BindMeditationsDetailFragment.MeditationsDetailFragmentSubcomponent create(
        MeditationsDetailFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new MeditationsDetailFragmentSubcomponentImpl(arg0);
    }
  }

  private final class MeditationsDetailFragmentSubcomponentImpl implements MenuModule_BindMeditationsDetailFragment.MeditationsDetailFragmentSubcomponent {
    private MeditationsDetailFragmentSubcomponentImpl(MeditationsDetailFragment arg0) {
    }

    @Override
    public void inject(MeditationsDetailFragment arg0) {
      injectMeditationsDetailFragment(arg0);
    }

    /**
     * Only the dispatching injector and IUserPrefs are assigned. This fragment gets no
     * ViewModelFactory from here.
     */
    private MeditationsDetailFragment injectMeditationsDetailFragment(
        MeditationsDetailFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      MeditationsDetailFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      return instance;
    }
  }

  // Creates a QuestionFragment subcomponent after a null check.
  private final class QuestionFragmentSubcomponentFactory implements MenuModule_BindQuestionFragment.QuestionFragmentSubcomponent.Factory {
    @Override
    public MenuModule_BindQuestionFragment.QuestionFragmentSubcomponent create(QuestionFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new QuestionFragmentSubcomponentImpl(arg0);
    }
  }

  private final class QuestionFragmentSubcomponentImpl implements MenuModule_BindQuestionFragment.QuestionFragmentSubcomponent {
    private QuestionFragmentSubcomponentImpl(QuestionFragment arg0) {
    }

    @Override
    public void inject(QuestionFragment arg0) {
      injectQuestionFragment(arg0);
    }

    /**
     * Gets its dispatching injector, IUserPrefs and NetworkUtils.
     */
    private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      QuestionFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      QuestionFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      return instance;
    }
  }

  // Creates a HelpActivity subcomponent after a null check.
  private final class HelpActivitySubcomponentFactory implements HelpModule_BindHelpActivity.HelpActivitySubcomponent.Factory {
    @Override
    public HelpModule_BindHelpActivity.HelpActivitySubcomponent create(HelpActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new HelpActivitySubcomponentImpl(arg0);
    }
  }

  private final class HelpActivitySubcomponentImpl implements HelpModule_BindHelpActivity.HelpActivitySubcomponent {
    private HelpActivitySubcomponentImpl(HelpActivity arg0) {
    }

    /**
     * Assigns nothing to HelpActivity.
     */
    @Override
    public void inject(HelpActivity arg0) {
    }
  }

  // Creates an InfoHelpFragment subcomponent after a null check.
  private final class InfoHelpFragmentSubcomponentFactory implements HelpModule_BindInfoHelpFragment.InfoHelpFragmentSubcomponent.Factory {
    @Override
    public HelpModule_BindInfoHelpFragment.InfoHelpFragmentSubcomponent create(
        InfoHelpFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new InfoHelpFragmentSubcomponentImpl(arg0);
    }
  }

  private final class InfoHelpFragmentSubcomponentImpl implements HelpModule_BindInfoHelpFragment.InfoHelpFragmentSubcomponent {
    private InfoHelpFragmentSubcomponentImpl(InfoHelpFragment arg0) {
    }

    @Override
    public void inject(InfoHelpFragment arg0) {
      injectInfoHelpFragment(arg0);
    }

    /**
     * Gets its dispatching injector plus IUserPrefs and NetworkUtils.
     */
    private InfoHelpFragment injectInfoHelpFragment(InfoHelpFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      InfoHelpFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      InfoHelpFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      return instance;
    }
  }

  // Creates a FaqFragment subcomponent after a null check.
  private final class FaqFragmentSubcomponentFactory implements HelpModule_BindFaqFragment.FaqFragmentSubcomponent.Factory {
    @Override
    public HelpModule_BindFaqFragment.FaqFragmentSubcomponent create(FaqFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new FaqFragmentSubcomponentImpl(arg0);
    }
  }

  private final class FaqFragmentSubcomponentImpl implements HelpModule_BindFaqFragment.FaqFragmentSubcomponent {
    private FaqFragmentSubcomponentImpl(FaqFragment arg0) {
    }

    @Override
    public void inject(FaqFragment arg0) {
      injectFaqFragment(arg0);
    }

    /**
     * The dispatching injector is the only field set on FaqFragment.
     */
    private FaqFragment injectFaqFragment(FaqFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Creates an AboutFragment subcomponent after a null check.
  private final class AboutFragmentSubcomponentFactory implements HelpModule_BindAboutFragment.AboutFragmentSubcomponent.Factory {
    @Override
    public HelpModule_BindAboutFragment.AboutFragmentSubcomponent create(AboutFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AboutFragmentSubcomponentImpl implements HelpModule_BindAboutFragment.AboutFragmentSubcomponent {
    private AboutFragmentSubcomponentImpl(AboutFragment arg0) {
    }

    @Override
    public void inject(AboutFragment arg0) {
      injectAboutFragment(arg0);
    }

    /**
     * Gets its dispatching injector and the shared NetworkUtils, IUserPrefs and ViewModelFactory.
     */
    private AboutFragment injectAboutFragment(AboutFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AboutFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      AboutFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      AboutFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates a HelpVideoListFragment subcomponent after a null check.
  private final class HelpVideoListFragmentSubcomponentFactory implements HelpModule_BindHelpVideoListFragment.HelpVideoListFragmentSubcomponent.Factory {
    @Override
    public HelpModule_BindHelpVideoListFragment.HelpVideoListFragmentSubcomponent create(
        HelpVideoListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HelpVideoListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class HelpVideoListFragmentSubcomponentImpl implements HelpModule_BindHelpVideoListFragment.HelpVideoListFragmentSubcomponent {
    private HelpVideoListFragmentSubcomponentImpl(HelpVideoListFragment arg0) {
    }

    @Override
    public void inject(HelpVideoListFragment arg0) {
      injectHelpVideoListFragment(arg0);
    }

    /**
     * No dispatching injector is assigned here, only the ViewModelFactory and NetworkUtils. A
     * HelpVideoViewModel from that factory gets a new HelpRepository each time.
     */
    private HelpVideoListFragment injectHelpVideoListFragment(HelpVideoListFragment instance) {
      HelpVideoListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      HelpVideoListFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      return instance;
    }
  }

  // Creates a HelpVideoPlayerFragment subcomponent after a null check.
  private final class HelpVideoPlayerFragmentSubcomponentFactory implements HelpModule_BindHelpVideoPlayerFragment.HelpVideoPlayerFragmentSubcomponent.Factory {
    @Override
    public HelpModule_BindHelpVideoPlayerFragment.HelpVideoPlayerFragmentSubcomponent create(
        HelpVideoPlayerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new HelpVideoPlayerFragmentSubcomponentImpl(arg0);
    }
  }

  private final class HelpVideoPlayerFragmentSubcomponentImpl implements HelpModule_BindHelpVideoPlayerFragment.HelpVideoPlayerFragmentSubcomponent {
    private HelpVideoPlayerFragmentSubcomponentImpl(HelpVideoPlayerFragment arg0) {
    }

    /**
     * Assigns nothing to HelpVideoPlayerFragment.
     */
    @Override
    public void inject(HelpVideoPlayerFragment arg0) {
    }
  }

  // Creates a NewsActivity subcomponent after a null check.
  private final class NewsActivitySubcomponentFactory implements NewModule_BindNewsActivity.NewsActivitySubcomponent.Factory {
    @Override
    public NewModule_BindNewsActivity.NewsActivitySubcomponent create(NewsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewsActivitySubcomponentImpl(arg0);
    }
  }

  private final class NewsActivitySubcomponentImpl implements NewModule_BindNewsActivity.NewsActivitySubcomponent {
    private NewsActivitySubcomponentImpl(NewsActivity arg0) {
    }

    @Override
    public void inject(NewsActivity arg0) {
      injectNewsActivity(arg0);
    }

    /**
     * A NewsViewModel from this factory wraps the scoped NewsRepository, so every news screen sees
     * the same repository.
     */
    private NewsActivity injectNewsActivity(NewsActivity instance) {
      NewsActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      NewsActivity_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      NewsActivity_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      return instance;
    }
  }

  // Creates a NewDetailActivity subcomponent after a null check.
  private final class NewDetailActivitySubcomponentFactory implements NewModule_BindNewDetailActivity.NewDetailActivitySubcomponent.Factory {
    @Override
    public NewModule_BindNewDetailActivity.NewDetailActivitySubcomponent create(
        NewDetailActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new NewDetailActivitySubcomponentImpl(arg0);
    }
  }

  private final class NewDetailActivitySubcomponentImpl implements NewModule_BindNewDetailActivity.NewDetailActivitySubcomponent {
    private NewDetailActivitySubcomponentImpl(NewDetailActivity arg0) {
    }

    @Override
    public void inject(NewDetailActivity arg0) {
      injectNewDetailActivity(arg0);
    }

    /**
     * Receives NetworkUtils and IUserPrefs only.
     */
    private NewDetailActivity injectNewDetailActivity(NewDetailActivity instance) {
      NewDetailActivity_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      NewDetailActivity_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      return instance;
    }
  }

  // Creates a SketchActivity subcomponent after a null check.
  private final class SketchActivitySubcomponentFactory implements SketchModule_BindSketchActivity.SketchActivitySubcomponent.Factory {
    @Override
    public SketchModule_BindSketchActivity.SketchActivitySubcomponent create(SketchActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SketchActivitySubcomponentImpl(arg0);
    }
  }

  private final class SketchActivitySubcomponentImpl implements SketchModule_BindSketchActivity.SketchActivitySubcomponent {
    private SketchActivitySubcomponentImpl(SketchActivity arg0) {
    }

    /**
     * Assigns nothing to SketchActivity.
     */
    @Override
    public void inject(SketchActivity arg0) {
    }
  }

  // Creates a SketchListFragment subcomponent after a null check.
  private final class SketchListFragmentSubcomponentFactory implements SketchModule_BindSketchListFragment.SketchListFragmentSubcomponent.Factory {
    @Override
    public SketchModule_BindSketchListFragment.SketchListFragmentSubcomponent create(
        SketchListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new SketchListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class SketchListFragmentSubcomponentImpl implements SketchModule_BindSketchListFragment.SketchListFragmentSubcomponent {
    private SketchListFragmentSubcomponentImpl(SketchListFragment arg0) {
    }

    @Override
    public void inject(SketchListFragment arg0) {
      injectSketchListFragment(arg0);
    }

    /**
     * Gets its dispatching injector, the ViewModelFactory and NetworkUtils. A SketchViewModel from
     * the factory shares the scoped SketchRepository.
     */
    private SketchListFragment injectSketchListFragment(SketchListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      SketchListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      SketchListFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      return instance;
    }
  }

  // Creates a PdfMaterialActivity subcomponent after a null check.
  private final class PdfMaterialActivitySubcomponentFactory implements PdfModule_BindPdfMaterialActivity.PdfMaterialActivitySubcomponent.Factory {
    @Override
    public PdfModule_BindPdfMaterialActivity.PdfMaterialActivitySubcomponent create(
        PdfMaterialActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PdfMaterialActivitySubcomponentImpl(arg0);
    }
  }

  private final class PdfMaterialActivitySubcomponentImpl implements PdfModule_BindPdfMaterialActivity.PdfMaterialActivitySubcomponent {
    private PdfMaterialActivitySubcomponentImpl(PdfMaterialActivity arg0) {
    }

    /**
     * Assigns nothing to PdfMaterialActivity.
     */
    @Override
    public void inject(PdfMaterialActivity arg0) {
    }
  }

  // Creates a PdfMaterialListFragment subcomponent after a null check.
  private final class PdfMaterialListFragmentSubcomponentFactory implements PdfModule_BindPdfMaterialListFragment.PdfMaterialListFragmentSubcomponent.Factory {
    @Override
    public PdfModule_BindPdfMaterialListFragment.PdfMaterialListFragmentSubcomponent create(
        PdfMaterialListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PdfMaterialListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PdfMaterialListFragmentSubcomponentImpl implements PdfModule_BindPdfMaterialListFragment.PdfMaterialListFragmentSubcomponent {
    private PdfMaterialListFragmentSubcomponentImpl(PdfMaterialListFragment arg0) {
    }

    @Override
    public void inject(PdfMaterialListFragment arg0) {
      injectPdfMaterialListFragment(arg0);
    }

    /**
     * Gets its dispatching injector and the shared NetworkUtils, IUserPrefs and ViewModelFactory.
     * A PdfViewModel from the factory uses the scoped PdfRepository.
     */
    private PdfMaterialListFragment injectPdfMaterialListFragment(PdfMaterialListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      PdfMaterialListFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      PdfMaterialListFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      PdfMaterialListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates a PdfViewerFragment subcomponent after a null check.
  private final class PdfViewerFragmentSubcomponentFactory implements PdfModule_BindPdfViewerFragment.PdfViewerFragmentSubcomponent.Factory {
    @Override
    public PdfModule_BindPdfViewerFragment.PdfViewerFragmentSubcomponent create(
        PdfViewerFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new PdfViewerFragmentSubcomponentImpl(arg0);
    }
  }

  private final class PdfViewerFragmentSubcomponentImpl implements PdfModule_BindPdfViewerFragment.PdfViewerFragmentSubcomponent {
    private PdfViewerFragmentSubcomponentImpl(PdfViewerFragment arg0) {
    }

    @Override
    public void inject(PdfViewerFragment arg0) {
      injectPdfViewerFragment(arg0);
    }

    /**
     * Only the dispatching injector is assigned to the viewer fragment.
     */
    private PdfViewerFragment injectPdfViewerFragment(PdfViewerFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }
  }

  // Creates an AudioActivity2 subcomponent after a null check.
  private final class AudioActivity2SubcomponentFactory implements AudioModule_BindAudioActivity2.AudioActivity2Subcomponent.Factory {
    @Override
    public AudioModule_BindAudioActivity2.AudioActivity2Subcomponent create(AudioActivity2 arg0) {
      Preconditions.checkNotNull(arg0);
      return new AudioActivity2SubcomponentImpl(arg0);
    }
  }

  private final class AudioActivity2SubcomponentImpl implements AudioModule_BindAudioActivity2.AudioActivity2Subcomponent {
    private AudioActivity2SubcomponentImpl(AudioActivity2 arg0) {
    }

    @Override
    public void inject(AudioActivity2 arg0) {
      injectAudioActivity2(arg0);
    }

    /**
     * IUserPrefs is the only field set on AudioActivity2.
     */
    private AudioActivity2 injectAudioActivity2(AudioActivity2 instance) {
      AudioActivity2_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      return instance;
    }
  }

  // Creates an AudioFragment subcomponent after a null check.
  private final class AudioFragmentSubcomponentFactory implements AudioModule_BindAudioFragment.AudioFragmentSubcomponent.Factory {
    @Override
    public AudioModule_BindAudioFragment.AudioFragmentSubcomponent create(AudioFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new AudioFragmentSubcomponentImpl(arg0);
    }
  }

  private final class AudioFragmentSubcomponentImpl implements AudioModule_BindAudioFragment.AudioFragmentSubcomponent {
    private AudioFragmentSubcomponentImpl(AudioFragment arg0) {
    }

    @Override
    public void inject(AudioFragment arg0) {
      injectAudioFragment(arg0);
    }

    /**
     * Gets its dispatching injector, NetworkUtils and IUserPrefs, with no ViewModelFactory.
     */
    private AudioFragment injectAudioFragment(AudioFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      AudioFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      AudioFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      return instance;
    }
  }

  // Creates a ReunionListFragment subcomponent after a null check.
  private final class ReunionListFragmentSubcomponentFactory implements TodoModule_BindReunionListFragment.ReunionListFragmentSubcomponent.Factory {
    @Override
    public TodoModule_BindReunionListFragment.ReunionListFragmentSubcomponent create(
        ReunionListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new ReunionListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class ReunionListFragmentSubcomponentImpl implements TodoModule_BindReunionListFragment.ReunionListFragmentSubcomponent {
    private ReunionListFragmentSubcomponentImpl(ReunionListFragment arg0) {
    }

    @Override
    public void inject(ReunionListFragment arg0) {
      injectReunionListFragment(arg0);
    }

    private ReunionListFragment injectReunionListFragment(ReunionListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      ReunionListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }

  // Creates a VerseActivity subcomponent after a null check.
  private final class VerseActivitySubcomponentFactory implements VerseModule_BindVerseActivity.VerseActivitySubcomponent.Factory {
    @Override
    public VerseModule_BindVerseActivity.VerseActivitySubcomponent create(VerseActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new VerseActivitySubcomponentImpl(arg0);
    }
  }

  private final class VerseActivitySubcomponentImpl implements VerseModule_BindVerseActivity.VerseActivitySubcomponent {
    private VerseActivitySubcomponentImpl(VerseActivity arg0) {
    }

    /**
     * Assigns nothing to VerseActivity.
     */
    @Override
    public void inject(VerseActivity arg0) {
    }
  }

  // The module type's name ends in BindPdfMaterialListFragment, yet it creates subcomponents for
  // VerseMaterialListFragment, which is the type actually checked and passed on.
  private final class VerseMaterialListFragmentSubcomponentFactory implements VerseModule_BindPdfMaterialListFragment.VerseMaterialListFragmentSubcomponent.Factory {
    @Override
    public VerseModule_BindPdfMaterialListFragment.VerseMaterialListFragmentSubcomponent create(
        VerseMaterialListFragment arg0) {
      Preconditions.checkNotNull(arg0);
      return new VerseMaterialListFragmentSubcomponentImpl(arg0);
    }
  }

  private final class VerseMaterialListFragmentSubcomponentImpl implements VerseModule_BindPdfMaterialListFragment.VerseMaterialListFragmentSubcomponent {
    private VerseMaterialListFragmentSubcomponentImpl(VerseMaterialListFragment arg0) {
    }

    @Override
    public void inject(VerseMaterialListFragment arg0) {
      injectVerseMaterialListFragment(arg0);
    }

    /**
     * Gets its dispatching injector, NetworkUtils, IUserPrefs and the ViewModelFactory. A
     * VerseViewModel from the factory shares the scoped VerseRepository, which was built from the
     * same IUserPrefs assigned here.
     */
    private VerseMaterialListFragment injectVerseMaterialListFragment(
        VerseMaterialListFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      VerseMaterialListFragment_MembersInjector.injectNetworkUtils(instance, provideNetworkUtilProvider.get());
      VerseMaterialListFragment_MembersInjector.injectUserPrefs(instance, provideUserPrefProvider.get());
      VerseMaterialListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }
  }
}
