package io.wondrous.sns.profile.edit.details

/**
 * Declares no bindings.
 */
@sns.dagger.Module
abstract class ModuleBinds
