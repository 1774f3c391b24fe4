/*
 * An empty singleton object that declares no members and holds no state.
 */
package io.wondrous.sns.api.tmg.util

object Requests
