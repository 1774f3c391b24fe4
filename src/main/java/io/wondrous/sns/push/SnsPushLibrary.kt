/*
 * Exposes the push message consumer and token updater through one interface.
 */
package io.wondrous.sns.push

import io.wondrous.sns.push.router.SnsPushMessageConsumer
import io.wondrous.sns.push.token.SnsPushTokenUpdater

interface SnsPushLibrary {

    val messageConsumer: SnsPushMessageConsumer
    val tokenUpdater: SnsPushTokenUpdater

}
