/*
 * Test clock: elapsed realtime, wall time and nano time all return fixedTime, zero until set.
 */
package com.meetme.util.test.time

import time.Clock

class TestSnsClock : Clock() {
    var fixedTime: Long = 0

    override fun elapsedRealtime(): Long {
        return fixedTime
    }

    override fun currentTimeMillis(): Long {
        return fixedTime
    }

    override fun nanoTime(): Long {
        return fixedTime
    }
}
