/*
 * Fills the four injectable fields of a SongListFragment: the android injector, the view model
 * factory, user preferences and the network helper. injectMembers asks each provider for a value
 * once per call and hands it to a static setter that writes the fragment's field directly. Only
 * the android injector goes through DaggerFragment_MembersInjector, because that field belongs to
 * the parent class.
 */
package asd.esa.song;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SongListFragment_MembersInjector implements MembersInjector<SongListFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  public SongListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<NetworkUtils> networkUtilsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<SongListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<IUserPrefs> userPrefsProvider, Provider<NetworkUtils> networkUtilsProvider) {
    return new SongListFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, userPrefsProvider, networkUtilsProvider);
  }

  @Override
  public void injectMembers(SongListFragment instance) {
    // The parent's injector field is set before the fields declared on SongListFragment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The preferences object is whatever the IUserPrefs binding supplies, so one instance or a new
    // one per fragment depends on that binding's scope.
    injectUserPrefs(instance, userPrefsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  public static void injectViewModelFactory(SongListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectUserPrefs(SongListFragment instance, IUserPrefs userPrefs) {
    // Assigns the field directly without checking for null.
    instance.userPrefs = userPrefs;
  }

  public static void injectNetworkUtils(SongListFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }
}
