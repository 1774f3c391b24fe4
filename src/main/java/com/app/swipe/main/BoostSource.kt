package com.app.swipe.main

/**
 * Where a boost was started or refreshed from (tracked with the boost, and carried by name in the
 * boost selection sheet's arguments). No file held it; written from its callers (the boost
 * selection and active sheets, BoostUseCase, BoostSyncManager, the swiper and SWLY screens).
 */
enum class BoostSource {
    MAIN,
    ACCOUNT,
    PEAK_TIME,
    SWIPE,
    SWLY,
}
