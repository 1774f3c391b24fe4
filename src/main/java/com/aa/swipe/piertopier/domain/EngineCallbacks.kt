/*
 * Callback contract for engine start, stop and error notifications, none of which carry data.
 */
package com.aa.swipe.piertopier.domain

interface EngineCallbacks {
    fun onStart()
    fun onStop()
    fun onError()
}
