/*
 * Adapts ApplicationModule.provideInterstitial to Dagger's Factory interface. get() calls the
 * module anew each time, so caching comes only from the DoubleCheck wrapper that
 * DaggerApplicationComponent puts around this factory.
 */
package com.valtano.bubbletetris.injection.module;

import com.valtano.bubbletetris.ads.InterstitialUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideInterstitialFactory
    implements Factory<InterstitialUtils> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideInterstitialFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public InterstitialUtils get() {
    return provideInterstitial(module);
  }

  public static ApplicationModule_ProvideInterstitialFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideInterstitialFactory(module);
  }

  public static InterstitialUtils provideInterstitial(ApplicationModule instance) {
    // A null from the module is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideInterstitial(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
