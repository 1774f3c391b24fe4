/*
 * Signals that a top-picks like was refused for lack of a photo, keeping the answer and user id
 * involved.
 */
package io.wondrous.sns.data.exception.toppicks

import io.wondrous.sns.data.exception.SnsException
import io.wondrous.sns.data.model.toppicks.TopPicksAnswer

class TopPicksLikeNoPhotoException(val answer: TopPicksAnswer, val userId: String) :
        SnsException("You need a photo to do that")
