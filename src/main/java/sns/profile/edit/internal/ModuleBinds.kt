package sns.profile.edit.internal

import sns.dagger.Module

/**
 * Declares no bindings; it is pulled in by SnsProfileEditFragmentModule.
 */
@Module
abstract class ModuleBinds
