package inapp.impression

import app.model.ImpressionTarget

/**
 * Gives the impression targets a displayed web message reports.
 */
interface ImpressionStrategy {
    fun getMessages(): List<ImpressionTarget>
}
