/*
 * Sets the networkUtils field of an existing MeditationActivity: injectMembers takes one value
 * from the stored provider and writes it through injectNetworkUtils, which can also be called on
 * its own.
 */
package asd.esa.meditations.info;

import asd.esa.utils.NetworkUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeditationActivity_MembersInjector implements MembersInjector<MeditationActivity> {
  private final Provider<NetworkUtils> networkUtilsProvider;

  public MeditationActivity_MembersInjector(
      Provider<NetworkUtils> networkUtilsProvider) {
    this.networkUtilsProvider = networkUtilsProvider;
  }

  public static MembersInjector<MeditationActivity> create(
      Provider<NetworkUtils> networkUtilsProvider) {
    return new MeditationActivity_MembersInjector(networkUtilsProvider);
  }

  @Override
  public void injectMembers(MeditationActivity instance) {
    injectNetworkUtils(instance, networkUtilsProvider.get());
  }

  public static void injectNetworkUtils(MeditationActivity instance, NetworkUtils networkUtils) {
    // Direct assignment with no null check; the field must be visible from this package.
    instance.networkUtils = networkUtils;
  }
}
