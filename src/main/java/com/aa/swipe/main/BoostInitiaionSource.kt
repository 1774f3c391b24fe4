package com.aa.swipe.main

/**
 * value is sent as the "Source" param of BOOST_INITIATED.
 */
enum class BoostInitiaionSource(val value: String) {
    PEAK_TIME("peakTime"),
    SETTINGS("settings"),
    /**
     * ACCOUNT sends "profileLanding", not its own name.
     */
    ACCOUNT("profileLanding"),
    MAIN("main"),
    SWLY("swly"),
    /**
     * The swiper's boost button (SwiperViewModel).
     */
    SWIPE("swipe"),
    /**
     * The boost a completed currently-into challenge grants (ChallengeCompleteFragment); SwiperViewModel's
     * requestBoost starts it without the boost options.
     */
    CHALLENGE_CURRENTLY_INTO("challengeCurrentlyInto");
}
