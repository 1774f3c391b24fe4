/*
 * Holds the chat list experiments as file-private values, created once when the file's class
 * loads, and hands them out through public getters. JvmName fixes that class's name for Java
 * callers.
 */
@file:JvmName("TmgChatListConfigKt")

package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

private val matchBadgeEnabled = BooleanExperiment.create("sharedChat.chatList.matchBadgeEnabled", BooleanVariant.OFF)

private val yourTurnIndicatorEnabled = BooleanExperiment.create("sharedChat.chatList.yourTurnIndicatorEnabled", BooleanVariant.OFF)

fun getMatchBadgeEnabled(): BooleanExperiment = matchBadgeEnabled

fun getYourTurnIndicatorEnabled(): BooleanExperiment = yourTurnIndicatorEnabled
