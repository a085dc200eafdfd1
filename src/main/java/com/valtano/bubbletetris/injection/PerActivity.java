/*
 * Runtime-retained injection scope; bindings marked with it share one instance per carrying
 * component.
 */
package com.valtano.bubbletetris.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
