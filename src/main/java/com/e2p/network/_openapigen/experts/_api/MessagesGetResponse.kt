/*
 * Holds one page of message results: an optional team, limit and item list, plus the required
 * total count and page position fields. It can be serialized with kotlinx.serialization. Equality
 * and hashing cover all seven properties, so two separate instances with the same contents compare
 * equal and hash alike.
 */
package com.e2p.network._openapigen.experts._api

import kotlinx.serialization.Serializable

@Serializable
public class MessagesGetResponse @JvmOverloads constructor(
    public val team: TeamResponse? = null,
    public val maxResults: Int? = null,
    public val totalItems: Int,
    public val items: List<MessageGetResponse>? = null,
    public val pageIndex: Int,
    public val pageOffset: Int,
    public val pageSize: Int,
) {
    /**Calls [Object.equals][java.lang.Object.equals] on each property.*/
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other type is unequal; the != checks below treat two null properties as
        // equal.
        if (other !is MessagesGetResponse) return false

        if (team != other.team) return false
        if (maxResults != other.maxResults) return false
        if (totalItems != other.totalItems) return false
        if (items != other.items) return false
        if (pageIndex != other.pageIndex) return false
        if (pageOffset != other.pageOffset) return false
        return pageSize == other.pageSize
    }

    /**Calls [Object.hashCode][java.lang.Object.hashCode] on each property and combines the results.*/
    public override fun hashCode(): Int {
        // A null property adds 0, and each step multiplies by 31 before adding; for example, a
        // null team and maxResults 5 gives 31*0+5 = 5 at this point.
        var result = team?.hashCode() ?: 0
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + totalItems
        result = 31 * result + (items?.hashCode() ?: 0)
        result = 31 * result + pageIndex
        result = 31 * result + pageOffset
        result = 31 * result + pageSize
        return result
    }

    /**Returns a string representation of the object.*/
    public override fun toString(): String =
        "MessagesGetResponse(team=$team, maxResults=$maxResults, totalItems=$totalItems, items=$items, pageIndex=$pageIndex, pageOffset=$pageOffset, pageSize=$pageSize)"
}
