/*
 * Four parsers map a JSON payload to a nullable domain value or transfer id, while parseEvent is
 * declared to return a non-null EventDto. The serializers go the other way: each takes one bridge
 * result (config, coreg, more-sites, transfer or WorkState) and returns its JSON string, and
 * emptyResult supplies the string to send when there is no result.
 */
package app.webview.serializer

import app.briravik.StateSupplier
import app.dto.EventDto
import app.model.DomainCoregSubmission
import app.model.DomainMessageTransmitter
import app.model.NorlaDorGap
import app.model.SelectedMoreSitesCampaign
import app.scope2.WorkState
import app.session.ConfigResolver
import app.session.GetMoreSitesTransferState
import java.util.UUID

/**
 * Turns the web view's JSON payloads into domain values and the bridge's states and work results
 * into JSON for the web side.
 */
internal interface JsonSerializer {
    fun parseChooseMoreSites(json: String): SelectedMoreSitesCampaign?

    fun parseConfirmTransfer(json: String): NorlaDorGap?

    fun parseCoregSubmission(json: String): DomainCoregSubmission?

    fun parseTransferId(json: String): UUID?

    fun parseEvent(json: String): EventDto

    fun emptyResult(): String

    fun serializeCommonState(response: ConfigResolver.ConfigResult, displayLocation: String?): String

    fun serializeCoregState(response: StateSupplier.Outcome): String

    fun serializeMoreSitesState(response: GetMoreSitesTransferState.TransferState): String

    fun serializeTransferState(domainMessageTransmitter: DomainMessageTransmitter): String

    /**
     * The five WorkState serializers take the same type, so the caller picks the one for the
     * operation whose result is being sent.
     */
    fun serializeChooseMoreSitesWorkState(workState: WorkState): String

    fun serializeConfirmTransferWorkState(workState: WorkState): String

    fun serializeTokenWorkState(workState: WorkState): String

    fun serializeWorkState(workState: WorkState): String

    fun serializeCoregSubmitWorkState(workState: WorkState): String
}
