package validation

import app.chat.turns.ChatTurn

/**
 * Tells whether a conversation's recent turns (the last six kept per conversation) make a Spark:
 * a full window in which both sides have written at least half of the turns.
 */
object TurnsValidator {
    private const val SPARK_TURNS = 6

    fun isValid(turns: List<ChatTurn>): Boolean {
        if (turns.size < SPARK_TURNS) return false
        val fromMe = turns.count { it.isFromMe }
        return fromMe >= SPARK_TURNS / 2 && turns.size - fromMe >= SPARK_TURNS / 2
    }
}
