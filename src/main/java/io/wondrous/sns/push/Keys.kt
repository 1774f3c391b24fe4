/*
 * Declares an empty Keys object in the push package.
 */
package io.wondrous.sns.push

object Keys
