package com.aa.swipe.coreg

/** The steps of the co-registration (briravik) offer during create-user, as MercuryCoregManager handles them. */
enum class CoregPhase {
    Prefetch,
    Qualify,
    Resume,
}
