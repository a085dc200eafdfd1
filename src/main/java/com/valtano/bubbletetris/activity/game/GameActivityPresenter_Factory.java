/*
 * Builds GameActivityPresenter instances for dependency injection. Each get call pulls a fresh
 * PreferencesHelper and InterstitialUtils from the two providers and passes them to newInstance.
 * create wraps a pair of providers in a new factory. Nothing is cached, so every get call returns
 * a new presenter.
 */
package com.valtano.bubbletetris.activity.game;

import com.valtano.bubbletetris.ads.InterstitialUtils;
import com.valtano.bubbletetris.prefenrences.PreferencesHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameActivityPresenter_Factory implements Factory<GameActivityPresenter> {
    private final Provider<PreferencesHelper> mPreferencesProvider;

    private final Provider<InterstitialUtils> interstitialUtilsProvider;

    public GameActivityPresenter_Factory(Provider<PreferencesHelper> mPreferencesProvider, Provider<InterstitialUtils> interstitialUtilsProvider) {
        this.mPreferencesProvider = mPreferencesProvider;
        this.interstitialUtilsProvider = interstitialUtilsProvider;
    }

    @Override
    public GameActivityPresenter get() {
        return newInstance(mPreferencesProvider.get(), interstitialUtilsProvider.get());
    }

    public static GameActivityPresenter_Factory create(Provider<PreferencesHelper> mPreferencesProvider, Provider<InterstitialUtils> interstitialUtilsProvider) {
        return new GameActivityPresenter_Factory(mPreferencesProvider, interstitialUtilsProvider);
    }

    /**
     * Can also be called directly to build a presenter from dependencies that are already
     * resolved, without going through providers.
     */
    public static GameActivityPresenter newInstance(PreferencesHelper preferencesHelper, InterstitialUtils interstitialUtils) {
        return new GameActivityPresenter(preferencesHelper, interstitialUtils);
    }
}
