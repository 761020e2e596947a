/*
 * Builds a NetworkValidator from an Android Context. The stored Provider is asked for a Context on
 * every get(), which passes it to newInstance, so each call yields a new validator.
 */
package asd.esa.presentation.util.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkValidator_Factory implements Factory<NetworkValidator> {
  private final Provider<Context> contextProvider;

  public NetworkValidator_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkValidator get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkValidator_Factory create(Provider<Context> contextProvider) {
    return new NetworkValidator_Factory(contextProvider);
  }

  public static NetworkValidator newInstance(Context context) {
    return new NetworkValidator(context);
  }
}
