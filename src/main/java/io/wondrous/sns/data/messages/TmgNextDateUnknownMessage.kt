package io.wondrous.sns.data.messages

import messaging.SnsLayouts

/**
 * Has no fields, so Gson ignores any payload keys.
 */
class TmgNextDateUnknownMessage : SnsLayouts()
