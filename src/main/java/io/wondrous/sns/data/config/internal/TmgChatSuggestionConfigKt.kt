/*
 * Keeps the suggestion experiments private and exposes them through getters. Unlike the other flag
 * files here, both are created without a default variant argument.
 */
@file:JvmName("TmgChatSuggestionConfigKt")

package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.experiment.BooleanExperiment

private val firstMessageEnabled = BooleanExperiment.create("chatSuggestions.firstMessage.enabled")

private val firstResponseEnabled = BooleanExperiment.create("chatSuggestions.firstResponse.enabled")

fun getFirstMessageEnabled(): BooleanExperiment = firstMessageEnabled

fun getFirstResponseEnabled(): BooleanExperiment = firstResponseEnabled
