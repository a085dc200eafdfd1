/*
 * Injects the presenter into OptionalActivity's package-visible field, either from a provider
 * through injectMembers or directly through the static injectMPresenter.
 */
package com.valtano.bubbletetris.activity;

import com.valtano.bubbletetris.activity.optional.OptionalActivityPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OptionalActivity_MembersInjector implements MembersInjector<OptionalActivity> {
  private final Provider<OptionalActivityPresenter> mPresenterProvider;

  public OptionalActivity_MembersInjector(Provider<OptionalActivityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OptionalActivity> create(
      Provider<OptionalActivityPresenter> mPresenterProvider) {
    return new OptionalActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OptionalActivity instance) {
    // Obtains a presenter from the provider on every call; whether that is a new or a shared
    // instance is up to the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(
      OptionalActivity instance, OptionalActivityPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
