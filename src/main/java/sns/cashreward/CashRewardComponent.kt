/*
 * Dagger component that takes a ConfigRepository through its builder and hands out
 * CashRewardFragment instances with their view model factory injected via ModuleBinds.
 */
package sns.cashreward

import androidx.annotation.RestrictTo
import io.wondrous.sns.data.ConfigRepository
import dagger.BindsInstance
import dagger.Component

@Component(modules = [ModuleBinds::class])
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface CashRewardComponent {

    fun createCashRewardFragment(): CashRewardFragment

    @Component.Builder
    interface Builder {

        /**
         * Must be set before build(), or Dagger's builder throws because the view model depends on
         * this repository.
         */
        @BindsInstance
        fun config(configRepository: ConfigRepository): Builder

        fun build(): CashRewardComponent
    }

    companion object {
        fun createBuilder(): Builder {
            return DaggerCashRewardComponent.builder()
        }
    }
}
