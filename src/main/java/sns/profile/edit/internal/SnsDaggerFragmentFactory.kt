/*
 * Creates fragments by looking up the requested class in an injected Dagger map of providers. It
 * returns null for any class that has no entry, and a new provider result otherwise.
 */
package sns.profile.edit.internal

import androidx.fragment.app.Fragment
import com.meetme.util.androidx.fragment.SnsFragmentFactory
import javax.inject.Inject
import javax.inject.Provider

internal class SnsDaggerFragmentFactory @Inject constructor(
    private val providers: Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>
): SnsFragmentFactory {
    override fun <T : Fragment?> instantiate(clazz: Class<T>): T? {
        return providers[clazz]?.get() as T?
    }
}
