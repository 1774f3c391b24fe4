/*
 * Declares an empty singleton object with no members or state.
 */
package io.wondrous.sns.data.realtime

object ApplicationType
