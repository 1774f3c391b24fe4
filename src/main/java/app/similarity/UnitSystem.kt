package app.similarity

/** The units a profile request asks distances and heights in; the request sends the ordinal. */
enum class UnitSystem {
    Imperial,
    Metric,
}
