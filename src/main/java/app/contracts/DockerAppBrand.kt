package app.contracts

/**
 * The brand an app build is (the behavior's featureToggles): BLK, Chispa, Salams or Upward, or
 * UNKNOWN for the fallback configuration.
 */
enum class DockerAppBrand {
    BLK,
    CHISPA,
    SALAMS,
    UPWARD,
    UNKNOWN,
}
