/*
 * Declares an empty SnsPushModule object in the push di package.
 */
package io.wondrous.sns.push.di

object SnsPushModule
