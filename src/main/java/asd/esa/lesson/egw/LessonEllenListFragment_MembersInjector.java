/*
 * Sets the one dependency of an existing LessonEllenListFragment: injectMembers takes a factory
 * from the stored provider and writes it through injectViewModelFactory, which can also be called
 * directly.
 */
package asd.esa.lesson.egw;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LessonEllenListFragment_MembersInjector implements MembersInjector<LessonEllenListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LessonEllenListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LessonEllenListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LessonEllenListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LessonEllenListFragment instance) {
    // The provider is asked anew for each fragment, so a fragment gets whatever instance the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LessonEllenListFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
