/*
 * Declares an empty abstract Dagger module with no bindings.
 */
package io.wondrous.sns.profile.edit.details

@dagger.Module
abstract class ModuleBinds
