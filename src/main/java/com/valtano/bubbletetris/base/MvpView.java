/*
 * Marker interface that every presenter's view type implements; it declares no methods.
 */
package com.valtano.bubbletetris.base;

public interface MvpView {

}
