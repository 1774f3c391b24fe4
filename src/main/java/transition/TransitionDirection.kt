package transition

/**
 * Which way a step-to-step screen transition runs: onward to the next step, or back to the previous one.
 */
enum class TransitionDirection {
    Forward,
    Reverse,
}
