/*
 * Exposes the menu's enabled flag, its item order as strings and the gesture order.
 */
package io.wondrous.sns.data.config

import io.wondrous.sns.data.model.GestureType

interface MagicMenuConfig {

    val enabled: Boolean

    val order: List<String>

    val gesturesOrder: List<GestureType>

    companion object
}
