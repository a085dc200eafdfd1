/*
 * Implements ApplicationComponent over a single ApplicationModule. The builder checks that the
 * module is set, the constructor wires the providers, and each accessor either calls the module
 * directly or returns a cached value. The preferences helper and the interstitial helper are each
 * wrapped in DoubleCheck, so the module's provide method runs once, on first request, and later
 * calls return that same object. Context and application are fetched from the module on every
 * call.
 */
package com.valtano.bubbletetris.injection.component;

import android.app.Application;
import android.content.Context;

import com.valtano.bubbletetris.ads.InterstitialUtils;
import com.valtano.bubbletetris.injection.module.ApplicationModule;
import com.valtano.bubbletetris.injection.module.ApplicationModule_ProvideApplicationFactory;
import com.valtano.bubbletetris.injection.module.ApplicationModule_ProvideContextFactory;
import com.valtano.bubbletetris.injection.module.ApplicationModule_ProvideInterstitialFactory;
import com.valtano.bubbletetris.injection.module.ApplicationModule_ProvideSharedPreferencesFactory;
import com.valtano.bubbletetris.prefenrences.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<PreferencesHelper> provideSharedPreferencesProvider;

  private Provider<InterstitialUtils> provideInterstitialProvider;

  private final ApplicationModule applicationModule;

  private DaggerApplicationComponent(ApplicationModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    initialize(applicationModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam) {

    // DoubleCheck is lazy, so building the component does not touch the module; the first
    // preferencesHelper() call does, and concurrent first calls still end up sharing one instance.
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideSharedPreferencesFactory.create(applicationModuleParam));

    this.provideInterstitialProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideInterstitialFactory.create(applicationModuleParam));
  }

  @Override
  public Context context() {
    return ApplicationModule_ProvideContextFactory.provideContext(applicationModule);
  }

  @Override
  public Application application() {
    return ApplicationModule_ProvideApplicationFactory.provideApplication(applicationModule);
  }

  @Override
  public PreferencesHelper preferencesHelper() {
    return provideSharedPreferencesProvider.get();
  }

  @Override
  public InterstitialUtils interstitalUtils() {
    return provideInterstitialProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public Builder applicationModule(ApplicationModule applicationModule) {
      // Passing null fails here with a NullPointerException rather than later at build().
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public ApplicationComponent build() {
      // Throws IllegalStateException if applicationModule(...) was never called, so callers must
      // set the module before building.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      return new DaggerApplicationComponent(applicationModule);
    }
  }
}
