/*
 * Converts network affinity profile attributes, with their nested responses, into view models,
 * replacing nullable fields with defaults; toAttributeView maps each response through
 * toSelectionView.
 */
package app.mapping2

import com.aa.swipe.profile.attributes.model.view.ProfileAttributeSelectionView
import com.aa.swipe.profile.attributes.model.view.ProfileAttributeView
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileAttribute
import com.e2p.network._openapigen.affinitypresentation._api.AffinityProfileAttributeResponse

fun AffinityProfileAttribute.toAttributeView(
    contextTrackingId: String? = null
): ProfileAttributeView {
    // A null text becomes empty, a null category becomes -1, and null responses or icons become
    // empty; id, displayOrder, isPublicVisible and the tracking id pass through unchanged.
    return ProfileAttributeView(
        id = this.id,
        text = this.text.orEmpty(),
        category = this.category?.value ?: -1,
        displayOrder = this.displayOrder,
        isPublicVisible = this.isPublicVisible,
        responses = this.responses
            ?.map { it.toSelectionView() }
            ?: emptyList(),
        icons = this.icons.orEmpty(),
        contextTrackingId = contextTrackingId
    )
}


fun AffinityProfileAttributeResponse.toSelectionView(): ProfileAttributeSelectionView {
    // Only icons gets a default here; name, text, value, isMutual and url are passed through as
    // they come.
    return ProfileAttributeSelectionView(
        name = this.name,
        text = this.text,
        value = this.value,
        isMutual = this.isMutual,
        icons = this.icons.orEmpty(),
        url = this.url
    )
}
