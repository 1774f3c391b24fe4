/*
 * Empty Dagger module that declares no bindings; SnsProfileEditFragmentModule includes it.
 */
package sns.profile.edit.internal

import dagger.Module

@Module
abstract class ModuleBinds
