/*
 * Dagger factory for InterstitialUtils. get fetches a Context from its provider and constructs a
 * new instance on each call, while newInstance takes the Context directly and skips the provider.
 */
package com.valtano.bubbletetris.ads;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterstitialUtils_Factory implements Factory<InterstitialUtils> {
  private final Provider<Context> contextProvider;

  public InterstitialUtils_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InterstitialUtils get() {
    return new InterstitialUtils(contextProvider.get());
  }

  public static InterstitialUtils_Factory create(Provider<Context> contextProvider) {
    return new InterstitialUtils_Factory(contextProvider);
  }

  public static InterstitialUtils newInstance(Context context) {
    return new InterstitialUtils(context);
  }
}
