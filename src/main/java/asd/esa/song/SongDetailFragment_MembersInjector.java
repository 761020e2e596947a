/*
 * Fills the injectable fields of a SongDetailFragment from five providers held by one injector.
 * Each call to injectMembers asks every provider for a value once and passes it to a static setter
 * that assigns it straight to the fragment's field. The android injector field goes through
 * DaggerFragment_MembersInjector, and the other four go through this class's own setters. Those
 * setters are public and static, so other code can set a single field without building this
 * injector.
 */
package asd.esa.song;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.song.service.event.SongPlayingEvent;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Provider;

public final class SongDetailFragment_MembersInjector implements MembersInjector<SongDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<SongPlayingEvent> songPlayingEventProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<CompositeDisposable> disposablesProvider;

  public SongDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SongPlayingEvent> songPlayingEventProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.songPlayingEventProvider = songPlayingEventProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.disposablesProvider = disposablesProvider;
  }

  /**
   * Static factory with the same effect as the constructor; each call returns a new injector and
   * nothing is cached.
   */
  public static MembersInjector<SongDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<SongPlayingEvent> songPlayingEventProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<CompositeDisposable> disposablesProvider) {
    return new SongDetailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, songPlayingEventProvider, networkUtilsProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(SongDetailFragment instance) {
    // The parent DaggerFragment field is filled first, then the four fields this fragment declares
    // itself; the fragment is usable only after all five calls have run.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSongPlayingEvent(instance, songPlayingEventProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    // The CompositeDisposable comes from a provider like the rest, so whether each fragment gets
    // its own container depends on how that provider is bound.
    injectDisposables(instance, disposablesProvider.get());
  }

  public static void injectViewModelFactory(SongDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field assignment with no null check, so the field must be visible from this package
    // and a null from a provider is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectSongPlayingEvent(SongDetailFragment instance,
      SongPlayingEvent songPlayingEvent) {
    instance.songPlayingEvent = songPlayingEvent;
  }

  public static void injectNetworkUtils(SongDetailFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectDisposables(SongDetailFragment instance,
      CompositeDisposable disposables) {
    instance.disposables = disposables;
  }
}
