/*
 * Dagger module that supplies the hosting FragmentActivity for a bound Fragment; requireActivity
 * throws if the fragment is not attached.
 */
package io.wondrous.sns.verification

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import dagger.Module
import dagger.Provides

@Module
internal object FragmentModule {

    @Provides
    @JvmStatic
    fun provideActivity(fragment: Fragment): FragmentActivity {
        return fragment.requireActivity()
    }
}
