/*
 * Sets a GameActivity's mPresenter field, taking a new value from the provider on each
 * injectMembers call.
 */
package com.valtano.bubbletetris.activity;

import com.valtano.bubbletetris.activity.game.GameActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
    private final Provider<GameActivityPresenter> mPresenterProvider;

    public GameActivity_MembersInjector(Provider<GameActivityPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<GameActivity> create(Provider<GameActivityPresenter> mPresenterProvider) {
        return new GameActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(GameActivity instance) {
        injectMPresenter(instance, mPresenterProvider.get());
    }

    /**
     * Plain field assignment, so mPresenter cannot be private to GameActivity.
     */
    public static void injectMPresenter(GameActivity instance, GameActivityPresenter mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
