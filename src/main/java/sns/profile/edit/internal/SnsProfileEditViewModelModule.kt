/*
 * Empty abstract Dagger module; it declares no bindings or providers.
 */
package sns.profile.edit.internal

import dagger.Module

@Module
abstract class SnsProfileEditViewModelModule
