package io.wondrous.sns.rewards

/**
 * When no name contains a dot, the whole input list is returned rather than an empty one.
 */
fun List<String>.filterQualifiedNames(): List<String> = this.keepDottedNames()

/**
 * TODO: remove after API is deployed
 */
@Deprecated(message = "TODO: remove after API is deployed")
private fun List<String>.keepDottedNames(): List<String> = ArrayList<String>().apply {
    forEach {
        if (it.contains('.')) {
            add(it)
        }
    }
}.takeIf { it.isNotEmpty() } ?: this
