package sns.profile.edit.internal

import sns.dagger.Module

/**
 * Declares no bindings yet.
 */
@Module
abstract class SnsProfileEditViewModelModule
