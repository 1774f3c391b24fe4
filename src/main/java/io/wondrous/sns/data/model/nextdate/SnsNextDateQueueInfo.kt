package io.wondrous.sns.data.model.nextdate

data class SnsNextDateQueueInfo(
        val positionInQueue: Int,
        val skipLine: SnsSkipLine
) {

    /**
     * Calculates if participant can buy a Skip Line.
     *
     * @param minParticipantPositionInQueue is the smallest position of the participant which should skip the line.
     */
    fun canSkipLine(minParticipantPositionInQueue: Int): Boolean {
        // A zero in either position blocks skipping. The skip must move forward, e.g. from 7 to 3,
        // and the user must be at or beyond the minimum position.
        return positionInQueue != 0 && skipLine.futurePositionInQueue != 0
                && positionInQueue >= minParticipantPositionInQueue
                && positionInQueue - skipLine.futurePositionInQueue > 0
    }

    companion object
}
