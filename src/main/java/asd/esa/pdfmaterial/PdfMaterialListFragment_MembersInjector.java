/*
 * Injects a PdfMaterialListFragment with four values, each drawn from its own Provider: the
 * dispatching Android injector it inherits from DaggerFragment, network utilities, user
 * preferences and a ViewModelProvider.Factory. injectMembers first hands the dispatching injector
 * to DaggerFragment's own members injector, then calls this class's three static setters, each of
 * which writes one field directly.
 */
package asd.esa.pdfmaterial;

import androidx.lifecycle.ViewModelProvider;

import asd.esa.data.IUserPrefs;
import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PdfMaterialListFragment_MembersInjector implements MembersInjector<PdfMaterialListFragment> {
  /**
   * Supplies the DispatchingAndroidInjector kept by the DaggerFragment base class; no setter in
   * this class writes it.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<IUserPrefs> userPrefsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PdfMaterialListFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<IUserPrefs> userPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.userPrefsProvider = userPrefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PdfMaterialListFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<IUserPrefs> userPrefsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PdfMaterialListFragment_MembersInjector(androidInjectorProvider, networkUtilsProvider, userPrefsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PdfMaterialListFragment instance) {
    // The inherited field is set through the library's injector for DaggerFragment because that
    // field belongs to the base class; the fragment's own fields follow, ending with the
    // view-model factory.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectUserPrefs(instance, userPrefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectNetworkUtils(PdfMaterialListFragment instance,
      NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectUserPrefs(PdfMaterialListFragment instance, IUserPrefs userPrefs) {
    instance.userPrefs = userPrefs;
  }

  /**
   * Like the other setters, it assigns without any check, so whatever value is passed, null
   * included, is stored as is.
   */
  public static void injectViewModelFactory(PdfMaterialListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
