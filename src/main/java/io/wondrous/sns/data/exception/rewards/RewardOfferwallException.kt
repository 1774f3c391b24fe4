package io.wondrous.sns.data.exception.rewards

import io.wondrous.sns.data.exception.SnsException

/** A refusal of the rewards service: reward offerwall. */
class RewardOfferwallException : SnsException()
