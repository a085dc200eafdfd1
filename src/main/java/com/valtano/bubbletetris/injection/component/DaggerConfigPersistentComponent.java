/*
 * Implements ConfigPersistentComponent on top of an ApplicationComponent passed to the builder.
 * The preferences and interstitial helpers are read from that parent on each request. The three
 * presenters are built from those helpers and cached in DoubleCheck, so one component hands the
 * same MainActivity, GameActivity and OptionalActivity presenter to every activity it injects.
 * Activity and fragment subcomponents are inner classes and reach these cached providers through
 * the enclosing instance. Keeping this component across a configuration change therefore keeps the
 * presenters too.
 */
package com.valtano.bubbletetris.injection.component;

import com.valtano.bubbletetris.activity.BaseActivity;
import com.valtano.bubbletetris.activity.GameActivity;
import com.valtano.bubbletetris.activity.GameActivity_MembersInjector;
import com.valtano.bubbletetris.activity.HighScoresActivity;
import com.valtano.bubbletetris.activity.MainActivity;
import com.valtano.bubbletetris.activity.MainActivity_MembersInjector;
import com.valtano.bubbletetris.activity.OptionalActivity;
import com.valtano.bubbletetris.activity.OptionalActivity_MembersInjector;
import com.valtano.bubbletetris.activity.game.GameActivityPresenter;
import com.valtano.bubbletetris.activity.game.GameActivityPresenter_Factory;
import com.valtano.bubbletetris.activity.main.MainActivityPresenter;
import com.valtano.bubbletetris.activity.main.MainActivityPresenter_Factory;
import com.valtano.bubbletetris.activity.optional.OptionalActivityPresenter;
import com.valtano.bubbletetris.activity.optional.OptionalActivityPresenter_Factory;
import com.valtano.bubbletetris.ads.InterstitialUtils;
import com.valtano.bubbletetris.injection.module.ActivityModule;
import com.valtano.bubbletetris.injection.module.FragmentModule;
import com.valtano.bubbletetris.prefenrences.PreferencesHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConfigPersistentComponent implements ConfigPersistentComponent {
  /**
   * These two providers are not cached here; each get() calls the ApplicationComponent, whose own
   * DoubleCheck supplies the single instance.
   */
  private Provider<PreferencesHelper> preferencesHelperProvider;

  private Provider<InterstitialUtils> interstitalUtilsProvider;

  private Provider<MainActivityPresenter> mainActivityPresenterProvider;

  private Provider<GameActivityPresenter> gameActivityPresenterProvider;

  private Provider<OptionalActivityPresenter> optionalActivityPresenterProvider;

  private DaggerConfigPersistentComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // These assignments must run before the presenter factories below, which capture these
    // provider fields by value; reordering them would hand the factories null providers.
    this.preferencesHelperProvider =
        new ApplicationPreferencesHelperProvider(builder.applicationComponent);

    this.interstitalUtilsProvider =
        new ApplicationInterstitialUtilsProvider(builder.applicationComponent);

    // Each presenter factory receives both providers, so every presenter is built with the
    // preferences helper and the interstitial helper. DoubleCheck delays construction until the
    // first inject of that activity type and reuses the result afterwards.
    this.mainActivityPresenterProvider =
        DoubleCheck.provider(
            MainActivityPresenter_Factory.create(
                preferencesHelperProvider, interstitalUtilsProvider));

    this.gameActivityPresenterProvider =
        DoubleCheck.provider(
            GameActivityPresenter_Factory.create(
                preferencesHelperProvider, interstitalUtilsProvider));

    this.optionalActivityPresenterProvider =
        DoubleCheck.provider(
            OptionalActivityPresenter_Factory.create(
                preferencesHelperProvider, interstitalUtilsProvider));
  }

  @Override
  public ActivityComponent activityComponent(ActivityModule activityModule) {
    // A null module throws NullPointerException; each call returns a new ActivityComponentImpl
    // that shares this component's presenter providers.
    Preconditions.checkNotNull(activityModule);
    return new ActivityComponentImpl(activityModule);
  }

  @Override
  public FragmentComponent fragmentComponent(FragmentModule fragmentModule) {
    Preconditions.checkNotNull(fragmentModule);
    return new FragmentComponentImpl(fragmentModule);
  }

  /**
   * Adapts an ApplicationComponent accessor to a Provider, so the presenter factories can depend
   * on it like any other binding.
   */
  private static class ApplicationPreferencesHelperProvider implements Provider<PreferencesHelper> {
    private final ApplicationComponent applicationComponent;

    ApplicationPreferencesHelperProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public PreferencesHelper get() {
      // A null from the parent's accessor raises NullPointerException with this message instead of
      // reaching a presenter.
      return Preconditions.checkNotNull(
          applicationComponent.preferencesHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationInterstitialUtilsProvider
      implements Provider<InterstitialUtils> {
    private final ApplicationComponent applicationComponent;

    ApplicationInterstitialUtilsProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public InterstitialUtils get() {
      return Preconditions.checkNotNull(
          applicationComponent.interstitalUtils(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * FragmentComponent declares no methods, so this implementation has nothing to provide.
   */
  private final class FragmentComponentImpl implements FragmentComponent {
    private FragmentComponentImpl(FragmentModule mFragmentModule) {

    }
  }

  private final class ActivityComponentImpl implements ActivityComponent {
    private ActivityComponentImpl(ActivityModule mActivityModule) {

    }

    /**
     * Injects nothing into HighScoresActivity or BaseActivity; only the main, game and optional
     * activities receive a presenter.
     */
    @Override
    public void inject(HighScoresActivity highScoresActivity) {}

    @Override
    public void inject(BaseActivity baseActivity) {}

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      // Reads the shared cached presenter, so re-injecting a recreated MainActivity from the same
      // component assigns the same presenter object.
      MainActivity_MembersInjector.injectMPresenter(instance, mainActivityPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(GameActivity gameActivity) {
      injectGameActivity(gameActivity);
    }

    private GameActivity injectGameActivity(GameActivity instance) {
      GameActivity_MembersInjector.injectMPresenter(instance, gameActivityPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(OptionalActivity optionalActivity) {
      injectOptionalActivity(optionalActivity);
    }

    private OptionalActivity injectOptionalActivity(OptionalActivity instance) {
      OptionalActivity_MembersInjector.injectMPresenter(instance, optionalActivityPresenterProvider.get());
      return instance;
    }
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public ConfigPersistentComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was never called; the whole
      // Builder goes to the constructor, which reads only that field.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerConfigPersistentComponent(this);
    }
  }
}
