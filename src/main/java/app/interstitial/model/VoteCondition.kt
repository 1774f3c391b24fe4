/*
 * Describes a nestable vote condition whose and/or lists hold child conditions next to position,
 * vote-count, interval and strike fields.
 */
package app.interstitial.model

class VoteCondition(
    val or: List<VoteCondition>? = null,
    val and: List<VoteCondition>? = null,

    val position: Int? = null,
    val noVotes: Int? = null,
    val yesVotes: Int? = null,
    val freeYesVotes: Int? = null,
    val paidYesVotes: Int? = null,
    val superLikeVotes: Int? = null,

    val max : Int? = null,
    val interval: VoteInterval? = null,
    val strikesRemaining: Int? = null
) {
        /**
         * Searches depth-first: own position, then each and child, then each or child, returning
         * the first non-null found; e.g. and = [{}, {position = 3}] gives 3.
         */
        fun resolvePosition(): Int? {
            position?.let { return it }

            and?.forEach { cond ->
                cond.resolvePosition()?.let { return it }
            }

            or?.forEach { cond ->
                cond.resolvePosition()?.let { return it }
            }

            // Reached when neither this node nor any descendant sets a position.
            return null
        }
    }
