package com.aa.swipe.rive.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import app.rive.runtime.kotlin.RiveAnimationView
import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.RiveEvent

/**
 * Rive's default state machine name, which the boost sheets' inputs live in.
 */
private const val STATE_MACHINE = "State Machine 1"

/**
 * Drives the Rive view shown by [RiveAnimation]: number inputs of its state machine and text runs
 * (name at the nested artboard path run). Values set before the view is bound are kept and pushed
 * once it binds. Events the animation reports go to onEvent with their name and properties.
 * No file held it; written from its callers (BoostActivePage).
 */
class RiveController internal constructor(
    private val onEvent: (String, Map<String, Any?>) -> Unit,
) {
    private var view: RiveAnimationView? = null
    private val numbers = linkedMapOf<String, Float>()
    private val texts = linkedMapOf<Pair<String, String>, String>()

    private val eventListener = object : RiveFileController.RiveEventListener {
        override fun notifyEvent(event: RiveEvent) {
            onEvent(event.name, event.properties)
        }
    }

    fun number(name: String, value: Float) {
        numbers[name] = value
        view?.setNumberState(STATE_MACHINE, name, value)
    }

    fun text(name: String, value: String, run: String) {
        texts[name to run] = value
        view?.setTextRunValue(name, value, run)
    }

    internal fun bind(view: RiveAnimationView) {
        this.view?.removeEventListener(eventListener)
        this.view = view
        view.addEventListener(eventListener)
        numbers.forEach { (name, value) -> view.setNumberState(STATE_MACHINE, name, value) }
        texts.forEach { (key, value) -> view.setTextRunValue(key.first, value, key.second) }
    }

    internal fun unbind(view: RiveAnimationView) {
        if (this.view === view) {
            view.removeEventListener(eventListener)
            this.view = null
        }
    }
}

/**
 * A controller kept across recompositions; the latest onEvent receives the animation's events.
 */
@Composable
fun rememberRiveController(onEvent: (String, Map<String, Any?>) -> Unit): RiveController {
    val currentOnEvent = rememberUpdatedState(onEvent)
    return remember { RiveController { name, data -> currentOnEvent.value(name, data) } }
}
