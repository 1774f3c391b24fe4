package io.wondrous.sns.data.messages

import messaging.SnsLayouts

/**
 * Has no payload: receiving this class is itself the signal that the date ended.
 */
class TmgNextDateEndedMessage : SnsLayouts()
