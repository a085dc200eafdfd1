/*
 * Contract for binding a view to a presenter and later unbinding it.
 */
package com.valtano.bubbletetris.base;

public interface Presenter<V extends MvpView> {

    void attachView(V view);

    void detachView();

}
