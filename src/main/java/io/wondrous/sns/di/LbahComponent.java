/*
 * Dagger subcomponent that injects LbahTarget instances using LbahModule's bindings.
 */
package io.wondrous.sns.di;

import io.wondrous.sns.LbahTarget;

import modules.LbahModule;

import dagger.Subcomponent;

@Subcomponent(
        modules = LbahModule.class
)
public interface LbahComponent {

    void inject(LbahTarget target);
}
