/*
 * Runtime-retained qualifier that tells one injected Context binding apart from others.
 */
package com.valtano.bubbletetris.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface ActivityContext {
}
