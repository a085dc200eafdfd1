/*
 * Shared presenter base that holds the attached view, a subscription group and the preferences
 * helper. attachView creates a fresh CompositeSubscription and stores the view; detachView
 * unsubscribes and clears both, so it must follow an attachView. The navigation helpers act only
 * when the view is a BaseActivity and otherwise do nothing. DataResult turns either a value or an
 * error into an Rx Single or Observable.
 */
package com.valtano.bubbletetris.base;

import android.content.Intent;
import android.os.Bundle;

import com.valtano.bubbletetris.R;
import com.valtano.bubbletetris.activity.BaseActivity;
import com.valtano.bubbletetris.prefenrences.PreferencesHelper;

import rx.Observable;
import rx.Single;
import rx.subscriptions.CompositeSubscription;

public abstract class BasePresenter<T extends MvpView> implements Presenter<T> {
    private T mMvpView;
    protected CompositeSubscription mSubscriptions;
    protected PreferencesHelper mPreferences;

    public BasePresenter(PreferencesHelper mPreferencesHelper) {
        this.mPreferences = mPreferencesHelper;
    }

    @Override
    public void attachView(T mvpView) {
        mSubscriptions = new CompositeSubscription();
        this.mMvpView = mvpView;
    }

    @Override
    public void detachView() {
        // Throws NullPointerException if no attachView came before this call, or if detachView
        // runs twice.
        mSubscriptions.unsubscribe();
        mSubscriptions = null;
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public T getMvpView() {
        return mMvpView;
    }

    public void checkViewAttached() {
        // Lets subclasses fail at once with a descriptive message rather than on a later null
        // dereference.
        if (!isViewAttached()) throw new MvpViewNotAttachedException();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("Please call Presenter.attachView(MvpView) before" +
                    " requesting data to the Presenter");
        }
    }

    /**
     * Starts the activity with optional extras, sliding it in from the left with no exit
     * animation.
     */
    public void launcherActivity(Class<?> activity, Bundle bundle) {
        if (getMvpView() instanceof BaseActivity) {
            Intent intent = new Intent((BaseActivity) getMvpView(), activity);
            if (bundle!=null) {
                intent.putExtras(bundle);
            }
            ((BaseActivity) getMvpView()).startActivity(intent);
            ((BaseActivity) getMvpView()).overridePendingTransition
                    (R.anim.anim_slide_in_left, 0);
        }
    }
    /**
     * Like launcherActivity, but waits for a result under requestCode and keeps the default
     * transition.
     */
    public void launcherActivityResult(Class<?> activity, Bundle bundle,int requestCode) {
        if (getMvpView() instanceof BaseActivity) {
            Intent intent = new Intent((BaseActivity) getMvpView(), activity);
            if (bundle!=null) {
                intent.putExtras(bundle);
            }
            ((BaseActivity) getMvpView()).startActivityForResult(intent,requestCode);

        }
    }
    public abstract void onCreateView();

    protected static class DataResult<T> {
        private T mData;
        private Throwable mError;

        public DataResult(T data) {
            mData = data;
        }

        public DataResult(Throwable error) {
            mError = error;
        }

        public Single<T> toSingle() {
            // A set error takes precedence; otherwise the stored data is emitted once.
            return mError != null ? Single.<T>error(mError) : Single.just(mData);
        }

        public Observable<T> toObservable() {
            return mError != null ? Observable.<T>error(mError) : Observable.just(mData);
        }
    }
}
