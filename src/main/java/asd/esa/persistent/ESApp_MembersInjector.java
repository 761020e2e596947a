/*
 * Dagger members injector for ESApp: injectMembers takes one DispatchingAndroidInjector from the
 * provider on each call and writes it into the app's field.
 */
package asd.esa.persistent;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ESApp_MembersInjector implements MembersInjector<ESApp> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public ESApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<ESApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new ESApp_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(ESApp instance) {
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Writes the field directly, which works because a Kotlin lateinit var exposes its backing field
   * with the property's public visibility.
   */
  public static void injectAndroidInjector(ESApp instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
