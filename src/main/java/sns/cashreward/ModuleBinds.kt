package sns.cashreward

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import ui.Provider2

@Module
interface ModuleBinds {
    /**
     * Binds Provider2<CashRewardViewModel> as the Factory given to CashRewardFragment.
     */
    @Binds
    fun bindsViewModelFactory(factory: Provider2<CashRewardViewModel>): ViewModelProvider.Factory
}
