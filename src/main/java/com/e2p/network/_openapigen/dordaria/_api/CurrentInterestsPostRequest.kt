/*
 * Serializable request body that carries optional audience and location filters, a list of
 * interest IDs, and paging values. Its equals, hashCode and toString all work over the same eight
 * fields, so two requests with equal field values act as the same key.
 */
package com.e2p.network._openapigen.dordaria._api

import com.e2p.network._openapigen.dordaria._enum.AudienceAgeRange
import com.e2p.network._openapigen.dordaria._enum.DordaRiaCategory
import com.e2p.network._openapigen.discoverv3._enum.Gender
import kotlinx.serialization.Serializable

@Serializable
public class CurrentInterestsPostRequest @JvmOverloads constructor(
    public val category: DordaRiaCategory? = null,
    public val filterLocationPoint: LocationPoint? = null,
    public val audienceGender: Gender? = null,
    public val audienceAgeRange: AudienceAgeRange? = null,
    public val signalInterestIds: List<String>? = null,
    public val includeMissingImages: Boolean,
    public val pageSize: Int,
    public val pageIndex: Int? = null,
) {
    /**
     * Two requests are equal only when all eight fields match; signalInterestIds is compared
     * element by element through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
           return true
        }
        if (other !is CurrentInterestsPostRequest) {
            return false
        }
        if (this.category != other.category) {
            return false
        }
        if (this.filterLocationPoint != other.filterLocationPoint) {
            return false
        }
        if (this.audienceGender != other.audienceGender) {
            return false
        }
        if (this.audienceAgeRange != other.audienceAgeRange) {
            return false
        }
        if (this.signalInterestIds != other.signalInterestIds) {
            return false
        }
        if (this.includeMissingImages != other.includeMissingImages) {
            return false
        }
        if (this.pageSize != other.pageSize) {
            return false
        }
        if (this.pageIndex != other.pageIndex) {
            return false
        }
        return true
    }

    /**
     * Null fields hash to 0 through Kotlin's nullable hashCode. Example with only pageSize 20 and
     * includeMissingImages false set: the result stays 0 through the four filters and the list,
     * becomes 1237 for false, 31*1237+20 = 38367 for pageSize, then 1189377 for the null
     * pageIndex.
     */
    override fun hashCode(): Int {
        var result = this.category.hashCode()
        result = 31 * result + this.filterLocationPoint.hashCode()
        result = 31 * result + this.audienceGender.hashCode()
        result = 31 * result + this.audienceAgeRange.hashCode()
        result = 31 * result + this.signalInterestIds.hashCode()
        result = 31 * result + this.includeMissingImages.hashCode()
        result = 31 * result + this.pageSize
        result = 31 * result + this.pageIndex.hashCode()

        return result
    }

    /**
     * Null fields print as "null", and the ID list prints through its own toString.
     */
    override fun toString(): String {
        return "CurrentInterestsPostRequest(category=${this.category}, filterLocationPoint=${this.filterLocationPoint}, audienceGender=${this.audienceGender}, audienceAgeRange=${this.audienceAgeRange}, signalInterestIds=${this.signalInterestIds}, includeMissingImages=${this.includeMissingImages}, pageSize=${this.pageSize}, pageIndex=${this.pageIndex})"
    }
}
