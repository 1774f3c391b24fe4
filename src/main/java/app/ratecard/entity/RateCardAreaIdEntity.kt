/*
 * Plain record of an area id with event and origin strings.
 */
package app.ratecard.entity

data class RateCardAreaIdEntity(
    val id: Int = 0,

    val areaId: Int,

    val event: String,

    val origin: String
)
