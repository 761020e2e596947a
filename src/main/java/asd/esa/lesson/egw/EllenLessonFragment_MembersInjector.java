/*
 * Sets the dependencies of an existing EllenLessonFragment. injectMembers asks each of the four
 * providers once and gives the android injector to DaggerFragment_MembersInjector for the field
 * the fragment inherits. It then writes userPrefs, networkUtils and viewModelFactory through the
 * static setters below, which assign the fields directly with no null check and can be called
 * alone to set one field.
 */
package asd.esa.lesson.egw;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class EllenLessonFragment_MembersInjector implements MembersInjector<EllenLessonFragment> {
  /**
   * Feeds the inherited android injector field, which this class never writes itself but passes to
   * the superclass helper.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EllenLessonFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EllenLessonFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<IUserPrefs> userPrefsProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EllenLessonFragment_MembersInjector(androidInjectorProvider, userPrefsProvider, networkUtilsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EllenLessonFragment instance) {
    // The inherited field is set before the fragment's own fields, so the superclass part is
    // filled first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Plain assignment: whatever value is passed, null included, is stored.
   */
  public static void injectUserPrefs(EllenLessonFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  public static void injectNetworkUtils(EllenLessonFragment instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectViewModelFactory(EllenLessonFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
