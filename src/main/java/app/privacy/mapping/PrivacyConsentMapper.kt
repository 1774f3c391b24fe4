/*
 * Extension functions that convert privacy-consent data between app DTOs, generated OpenAPI types
 * and domain models. The save path goes from toRequest to toItemRequest to toConsentRequest and
 * maps each list element in order. The read path goes from toConsentResult or toConsentResultDto
 * to toConsentItem, then toConsentDetail, then toMetadata. On the read side, a null list in a
 * response becomes an empty list.
 */
package app.privacy.mapping

import com.aa.swipe.network.affinitynetwork.model.PrivacyConsentsResponseDto
import com.aa.swipe.network.domains.privacy.dto.SaveConsentItemContentDto
import com.aa.swipe.network.domains.privacy.dto.SaveConsentItemDto
import com.aa.swipe.network.domains.privacy.dto.SaveConsentListDto
import com.aa.swipe.network.domains.privacy.model.PrivacyConsentDetail
import com.aa.swipe.network.domains.privacy.model.PrivacyConsentItem
import com.aa.swipe.network.domains.privacy.model.PrivacyConsentMetadata
import com.aa.swipe.network.domains.privacy.model.PrivacyConsentResult
import com.e2p.network._openapigen.marketing._api.PrivacyConsentsGetResponse
import com.e2p.network._openapigen.marketing._api.PrivacyConsentsGetResponseConsent
import com.e2p.network._openapigen.marketing._api.PrivacyConsentsGetResponseItem
import com.e2p.network._openapigen.marketing._api.PrivacyConsentsPostRequest
import com.e2p.network._openapigen.marketing._api.PrivacyConsentsPostRequestConsent
import com.e2p.network._openapigen.marketing._api.PrivacyConsentsPostRequestItem
import com.e2p.network._openapigen.interaction._api.TSPMetadataObject

fun SaveConsentItemContentDto.toConsentRequest(): PrivacyConsentsPostRequestConsent =
    PrivacyConsentsPostRequestConsent(
        consentId = consentId,
        selectedValue = selectedValue,
    )

fun SaveConsentItemDto.toItemRequest(): PrivacyConsentsPostRequestItem =
    PrivacyConsentsPostRequestItem(
        categoryId = categoryId,
        defaultValue = defaultValue,
        selectedValue = selectedValue,
        consents = consents.map { it.toConsentRequest() },
    )

/**
 * The first constructor argument is passed as null by position, so only items carries data, with
 * one request item for each DTO item.
 */
fun SaveConsentListDto.toRequest(): PrivacyConsentsPostRequest =
    PrivacyConsentsPostRequest(null, items = items.map { it.toItemRequest() })

/**
 * selectedValue takes the server's enabled flag when present and otherwise uses defaultValue:
 * enabled=null with defaultValue=true gives true. enabled itself is still copied, so null stays
 * distinguishable. metadata is a nested list whose inner lists are mapped element by element, and
 * a null outer list becomes empty.
 */
fun PrivacyConsentsGetResponseConsent.toConsentDetail(): PrivacyConsentDetail =
    PrivacyConsentDetail(
        consentId = consentId,
        title = title,
        selectedValue = enabled ?: defaultValue,
        isEditable = isEditable,
        requiresInput = requiresInput,
        metadata = metadata?.map { metaList -> metaList.map { it.toMetadata() } } ?: emptyList(),
        enabled = enabled,
    )

/**
 * Uses the same enabled-over-default rule for selectedValue as toConsentDetail, and a null
 * consents list yields an empty list.
 */
fun PrivacyConsentsGetResponseItem.toConsentItem(): PrivacyConsentItem =
    PrivacyConsentItem(
        categoryId = categoryId,
        title = title,
        description = description,
        defaultValue = defaultValue,
        selectedValue = enabled ?: defaultValue,
        isEditable = isEditable,
        requiresInput = requiresInput,
        isDefaultValueEditable = isDefaultValueEditable,
        consents = consents?.map { it.toConsentDetail() } ?: emptyList(),
    )

/**
 * Carries the server's key, value and url over as they are.
 */
fun TSPMetadataObject.toMetadata(): PrivacyConsentMetadata =
    PrivacyConsentMetadata(
        key = key,
        value = value,
        url = url,
    )

/**
 * showRejectAll follows requiresRejectAll, with null treated as false.
 */
fun PrivacyConsentsResponseDto.toConsentResultDto(): PrivacyConsentResult =
    PrivacyConsentResult(
        requiresInput = requiresInput,
        maxResults = maxResults,
        totalItems = totalItems,
        items = items?.map { it.toConsentItem() } ?: emptyList(),
        responseHash = responseHash,
        showRejectAll = requiresRejectAll ?: false,
    )

/**
 * Matches toConsentResultDto except that showRejectAll is fixed to false, whatever the response
 * holds.
 */
fun PrivacyConsentsGetResponse.toConsentResult(): PrivacyConsentResult =
    PrivacyConsentResult(
        requiresInput = requiresInput,
        maxResults = maxResults,
        totalItems = totalItems,
        items = items?.map { it.toConsentItem() } ?: emptyList(),
        responseHash = responseHash,
        showRejectAll = false,
    )
