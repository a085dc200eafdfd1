package com.valtano.bubbletetris.activity;

import com.valtano.bubbletetris.activity.main.MainActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Assigns MainActivity.mPresenter directly, so that field must stay visible within this package.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    private final Provider<MainActivityPresenter> mPresenterProvider;

    public MainActivity_MembersInjector(Provider<MainActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<MainActivityPresenter> mPresenterProvider) {
        return new MainActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // Each injection calls get() once. Whether that yields a new presenter depends on the
        // provider's scope.
        injectMPresenter(instance, mPresenterProvider.get());
    }

    public static void injectMPresenter(MainActivity instance, MainActivityPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
