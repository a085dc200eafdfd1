/*
 * Builds MainActivityPresenter instances for dependency injection. Each get call pulls a fresh
 * PreferencesHelper and InterstitialUtils from the two providers and passes them to newInstance.
 * create wraps a pair of providers in a new factory. Nothing is cached, so every get call returns
 * a new presenter.
 */
package com.valtano.bubbletetris.activity.main;

import com.valtano.bubbletetris.ads.InterstitialUtils;
import com.valtano.bubbletetris.prefenrences.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityPresenter_Factory implements Factory<MainActivityPresenter> {

    private final Provider<PreferencesHelper> mPreferencesProvider;

    private final Provider<InterstitialUtils> interstitialUtilsProvider;

    public MainActivityPresenter_Factory(Provider<PreferencesHelper> mPreferencesProvider, Provider<InterstitialUtils> interstitialUtilsProvider) {
        this.mPreferencesProvider = mPreferencesProvider;
        this.interstitialUtilsProvider = interstitialUtilsProvider;
    }

    @Override
    public MainActivityPresenter get() {
        return newInstance(mPreferencesProvider.get(), interstitialUtilsProvider.get());
    }

    public static MainActivityPresenter_Factory create(Provider<PreferencesHelper> mPreferencesProvider, Provider<InterstitialUtils> interstitialUtilsProvider) {
        return new MainActivityPresenter_Factory(mPreferencesProvider, interstitialUtilsProvider);
    }

    /**
     * Can also be called directly to build a presenter from dependencies that are already
     * resolved, without going through providers.
     */
    public static MainActivityPresenter newInstance(PreferencesHelper preferencesHelper, InterstitialUtils interstitialUtils) {
        return new MainActivityPresenter(preferencesHelper, interstitialUtils);
    }
}
