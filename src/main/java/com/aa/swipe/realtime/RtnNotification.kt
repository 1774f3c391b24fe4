/*
 * Wraps an RtnEvent with the RtnToastType it came from, one subclass per toast kind. Being sealed,
 * the set of kinds is closed, so `is` checks like those in the layout stages cover known types.
 * Only Image2, Icon, Button2 and Divider expose their event publicly.
 */
package com.aa.swipe.realtime

import com.aa.swipe.rtn.model.RtnEvent

sealed class RtnNotification(val source: RtnToastType) {

    class Headline(
        private val value: RtnEvent.DramerenModeTimer,
        source: RtnToastType
    ) : RtnNotification(source) {
    }

    class Text(
        private val value: RtnEvent,
        source: RtnToastType
    ) : RtnNotification(source) {
    }

    /**
     * Its event is public so the layout stages can read causedMutual. Icon does the same for
     * LikesPlusConnection.
     */
    class Image2(
        val value: RtnEvent.LikesConnection,
        source: RtnToastType
    ) : RtnNotification(source) {
    }


    class Icon(
        val value: RtnEvent.LikesPlusConnection,
        source: RtnToastType
    ) : RtnNotification(source) {
    }

    class Button2(
        val value: RtnEvent.Message,
        source: RtnToastType
    ) : RtnNotification(source) {
    }

    class Link(
        private val value: RtnEvent,
        source: RtnToastType
    ) : RtnNotification(source) {
    }

    class Progress(
        private val value: RtnEvent.Subscribed,
        source: RtnToastType
    ) : RtnNotification(source) {
    }

    class Divider(
        val value: RtnEvent.Typing,
        source: RtnToastType
    ) : RtnNotification(source) {
    }
}
