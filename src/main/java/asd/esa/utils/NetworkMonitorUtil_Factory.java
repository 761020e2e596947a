/*
 * Creates a new NetworkMonitorUtil on each get() call, using the Context the provider returns at
 * that moment.
 */
package asd.esa.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkMonitorUtil_Factory implements Factory<NetworkMonitorUtil> {
  private final Provider<Context> contextProvider;

  public NetworkMonitorUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkMonitorUtil get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkMonitorUtil_Factory create(Provider<Context> contextProvider) {
    return new NetworkMonitorUtil_Factory(contextProvider);
  }

  /**
   * Builds one from a Context the caller already holds, without going through a provider.
   */
  public static NetworkMonitorUtil newInstance(Context context) {
    return new NetworkMonitorUtil(context);
  }
}
