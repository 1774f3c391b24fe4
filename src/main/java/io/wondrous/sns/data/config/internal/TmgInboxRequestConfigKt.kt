/*
 * Declares the request-inbox experiments as internal top-level values for TmgInboxRequestConfig to
 * resolve. The JvmName annotation fixes the name of the generated facade class that Java callers
 * see.
 */
@file:JvmName("TmgInboxRequestConfigKt")

package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

/**
 * The default mute duration is zero days.
 */
internal val inboxMuteDuration = IntegerExperiment.ofInt("requestsInbox.inboxMuteDuration", 0)
internal val showKeyboardOnProfile = BooleanExperiment.create("requestsInbox.showKeyboardOnProfile")
/**
 * The tab animation is off by default; its repeat interval below defaults to 1 second.
 */
internal val tabAnimationEnabled = BooleanExperiment.create("requestsInbox.requestTabAnimation.enabled", BooleanVariant.OFF)
internal val tabAnimationRepeatIntervalInSeconds =
    IntegerExperiment.ofInt("requestsInbox.requestTabAnimation.repeatIntervalInSeconds", 1)
/**
 * Separate opens-to-chat flags exist for the inbox, the marquee and the modular profile. None of
 * them sets an explicit default variant.
 */
internal val opensToChat = BooleanExperiment.create("requestsInbox.opensToChat")
internal val marqueeOpensToChat = BooleanExperiment.create("requestsInbox.marquee.opensToChat")
internal val modularProfileOpensToChat = BooleanExperiment.create("requestsInbox.modularProfile.opensToChat")
