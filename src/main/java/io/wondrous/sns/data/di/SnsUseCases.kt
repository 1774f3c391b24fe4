/*
 * Declares a Dagger subcomponent whose only provision is a UserVipTierUseCase.
 */
package io.wondrous.sns.data.di

import io.wondrous.sns.inventory.UserVipTierUseCase
import dagger.Subcomponent

interface SnsUseCases {
    @Subcomponent
    interface Component {
        fun vipTierUpgradeUseCase(): UserVipTierUseCase
    }
}
