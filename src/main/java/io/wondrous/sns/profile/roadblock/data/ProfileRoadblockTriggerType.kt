/*
 * Declares an empty singleton object that has no members or state.
 */
package io.wondrous.sns.profile.roadblock.data

object ProfileRoadblockTriggerType
