/*
 * Abstract BroadcastReceiver base with an empty companion object and no members of its own.
 */
package io.wondrous.sns.profile.modular.data.receiver

import android.content.BroadcastReceiver

abstract class SnsProfileBroadcastReceiver : BroadcastReceiver() {

    companion object
}
