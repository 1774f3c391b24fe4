package sns.cashreward

import androidx.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import com.selvetor.di.viewmodel.ViewModelFactory

@Module
interface ModuleBinds {
    /**
     * Binds ViewModelFactory<CashRewardViewModel> as the Factory given to CashRewardFragment.
     */
    @Binds
    fun bindsViewModelFactory(factory: ViewModelFactory<CashRewardViewModel>): ViewModelProvider.Factory
}
