package io.wondrous.sns.api.tmg.di

/**
 * Marks the host app's brand name, the product token of the user agent.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class AppBrand
