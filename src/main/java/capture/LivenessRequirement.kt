/*
 * Pairs a rule id with a method; data class equality compares both.
 */
package capture

data class LivenessRequirement(
    val ruleId: String,
    val method: String,
)
