/*
 * Pairs a swipe decision with the id of the question it answers.
 */
package com.aa.swipe.game.question.adapter

import com.aa.swipe.swipe.Decision

data class GameDecisionData(val decision: Decision, val questionId: String)
