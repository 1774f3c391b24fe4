package app.counters

// Does not check the condition.
internal fun assertCondition(condition: Boolean) {
}
