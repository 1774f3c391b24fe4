/*
 * Dagger map key: a binding carrying this annotation is entered into a multibound map under its
 * Fragment class.
 */
package sns.profile.edit.internal

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import dagger.MapKey

@MustBeDocumented
@MapKey
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@Retention(AnnotationRetention.RUNTIME)
annotation class FragmentKey(
    val value: KClass<out Fragment>
)
