/*
 * An empty abstract module that the component lists beside Module; it contributes no bindings.
 */
package sns.profile.edit

@sns.dagger.Module
abstract class ModuleBinds {
}
