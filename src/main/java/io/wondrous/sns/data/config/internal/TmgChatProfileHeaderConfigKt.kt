/*
 * Defines the profile header experiments once as file-private values and exposes each one through
 * a getter, so every TmgChatProfileHeaderConfig instance evaluates the same objects.
 */
@file:JvmName("TmgChatProfileHeaderConfigKt")

package io.wondrous.sns.data.config.internal

import io.wondrous.sns.data.experiment.BooleanExperiment
import io.wondrous.sns.data.experiment.IntegerExperiment
import io.wondrous.sns.data.experiment.variant.BooleanVariant

/**
 * The integer defaults are 6 pills, 1 photo and 4 messages, and both flags below default to OFF.
 */
private val maxPillsToShow = IntegerExperiment.ofInt("sharedChat.profileHeader.maxPillsToShow", 6)

private val maxPhotosToShow = IntegerExperiment.ofInt("sharedChat.profileHeader.maxPhotosToShow", 1)

private val batchPhotoCardEnabled = BooleanExperiment.create("sharedChat.profileHeader.batchPhotoCardEnabled", BooleanVariant.OFF)

private val openToFirstVisiblePhoto = BooleanExperiment.create("sharedChat.profileHeader.openToFirstVisiblePhoto", BooleanVariant.OFF)

private val maxMessagesToAutoExpand = IntegerExperiment.ofInt("sharedChat.profileHeader.maxMessagesToAutoExpand", 4)

/**
 * Returns the same instance on every call. The getter exists because the value itself is private
 * to this file.
 */
fun getMaxPillsToShow(): IntegerExperiment = maxPillsToShow

fun getMaxPhotosToShow(): IntegerExperiment = maxPhotosToShow

fun getBatchPhotoCardEnabled(): BooleanExperiment = batchPhotoCardEnabled

fun getOpenToFirstVisiblePhoto(): BooleanExperiment = openToFirstVisiblePhoto

fun getMaxMessagesToAutoExpand(): IntegerExperiment = maxMessagesToAutoExpand
