/*
 * Per-fragment subcomponent with no inject or provision methods, obtained through
 * ConfigPersistentComponent.fragmentComponent.
 */
package com.valtano.bubbletetris.injection.component;

import com.valtano.bubbletetris.injection.PerFragment;
import com.valtano.bubbletetris.injection.module.FragmentModule;

import dagger.Subcomponent;

@PerFragment
@Subcomponent(modules = FragmentModule.class)
public interface FragmentComponent {
}
