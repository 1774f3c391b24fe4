/*
 * A Dagger subcomponent that installs RewardMenuModule and injects a RewardMenuFragment's fields.
 */
package io.wondrous.sns.rewards.di;

import io.wondrous.sns.rewards.RewardMenuFragment;

import rewardmenu.RewardMenuModule;

import dagger.Subcomponent;

@Subcomponent(modules = RewardMenuModule.class)
public interface RewardMenuComponent {

    void inject(RewardMenuFragment fragment);
}
