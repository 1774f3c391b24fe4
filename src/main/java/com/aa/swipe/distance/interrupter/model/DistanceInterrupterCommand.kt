/*
 * Commands for the distance interrupter's dialog and toast; DistanceInterrupterDialog reacts only
 * to DISMISS_DIALOG.
 */
package com.aa.swipe.distance.interrupter.model

enum class DistanceInterrupterCommand {
    START_DIALOG,
    DISMISS_DIALOG,
    START_TOAST,
    DISMISS_TOAST,
    NONE;
}
