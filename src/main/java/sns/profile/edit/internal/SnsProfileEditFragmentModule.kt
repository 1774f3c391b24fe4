/*
 * Dagger module that supplies the AndroidX FragmentFactory by wrapping the bound
 * SnsFragmentFactory as the only entry of an SnsCompositeFragmentFactory; it also pulls in
 * ModuleBinds.
 */
package sns.profile.edit.internal

import androidx.fragment.app.FragmentFactory
import com.meetme.util.androidx.fragment.SnsCompositeFragmentFactory
import com.meetme.util.androidx.fragment.SnsFragmentFactory
import dagger.Module
import dagger.Provides

@Module(
    includes = [
        ModuleBinds::class
    ]
)
object SnsProfileEditFragmentModule {
    @Provides
    fun provideFragmentFactory(factory: SnsFragmentFactory): FragmentFactory =
        SnsCompositeFragmentFactory(listOf(factory))
}
