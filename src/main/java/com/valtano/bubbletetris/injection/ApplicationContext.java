/*
 * Runtime-retained qualifier on Context bindings; InterstitialUtils receives its Context under
 * this one.
 */
package com.valtano.bubbletetris.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ApplicationContext {
}
