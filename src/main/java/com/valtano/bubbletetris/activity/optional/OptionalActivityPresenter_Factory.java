/*
 * Dagger factory for OptionalActivityPresenter. get pulls the preferences helper and the
 * interstitial helper from their providers and builds a new presenter on every call. create wraps
 * a pair of providers, while newInstance builds a presenter straight from values the caller
 * already has.
 */
package com.valtano.bubbletetris.activity.optional;

import com.valtano.bubbletetris.ads.InterstitialUtils;
import com.valtano.bubbletetris.prefenrences.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OptionalActivityPresenter_Factory implements Factory<OptionalActivityPresenter> {
  private final Provider<PreferencesHelper> mPreferencesProvider;

  private final Provider<InterstitialUtils> interstitialUtilsProvider;

  public OptionalActivityPresenter_Factory(
      Provider<PreferencesHelper> mPreferencesProvider,
      Provider<InterstitialUtils> interstitialUtilsProvider) {
    this.mPreferencesProvider = mPreferencesProvider;
    this.interstitialUtilsProvider = interstitialUtilsProvider;
  }

  @Override
  public OptionalActivityPresenter get() {
    return new OptionalActivityPresenter(
        mPreferencesProvider.get(), interstitialUtilsProvider.get());
  }

  public static OptionalActivityPresenter_Factory create(
      Provider<PreferencesHelper> mPreferencesProvider,
      Provider<InterstitialUtils> interstitialUtilsProvider) {
    return new OptionalActivityPresenter_Factory(mPreferencesProvider, interstitialUtilsProvider);
  }

  public static OptionalActivityPresenter newInstance(
      PreferencesHelper mPreferences, InterstitialUtils interstitialUtils) {
    return new OptionalActivityPresenter(mPreferences, interstitialUtils);
  }
}
