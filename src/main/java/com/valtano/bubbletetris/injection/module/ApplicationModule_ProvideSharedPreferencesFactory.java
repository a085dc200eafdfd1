/*
 * Wraps ApplicationModule.provideSharedPreferences as a Factory of PreferencesHelper. Every get()
 * invokes the module again, and DaggerApplicationComponent wraps this factory in DoubleCheck so
 * the application sees one helper.
 */
package com.valtano.bubbletetris.injection.module;

import com.valtano.bubbletetris.prefenrences.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSharedPreferencesFactory
    implements Factory<PreferencesHelper> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSharedPreferencesFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public PreferencesHelper get() {
    return provideSharedPreferences(module);
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(module);
  }

  /**
   * This static form lets callers use the module method without a factory instance; it turns a
   * null result into a NullPointerException.
   */
  public static PreferencesHelper provideSharedPreferences(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
