package app.mercury2

import android.content.Context
import app.interstitial2.InterstitialDialogFactory
import app.interstitial2.InterstitialFactory

/**
 * The engine's [RendererFactory]: an interstitial message is rendered as the dialog the
 * [InterstitialDialogFactory] builds, a sheet as the one the [InterstitialFactory] builds. A failure of
 * either, or a message of another kind, is returned as [RendererFactory.RendererResult.Fail].
 */
class MessageRendererFactory(
    private val interstitialDialogFactory: InterstitialDialogFactory,
    private val interstitialFactory: InterstitialFactory,
) : RendererFactory {
    override fun createRenderer(
        context: Context,
        message: MercuryMessage,
        displayLocation: String,
        onClose: () -> Unit,
    ): RendererFactory.RendererResult = when (message) {
        is MercuryInterstitial -> when (
            val result = interstitialDialogFactory.create(context, message, displayLocation, onClose = onClose)
        ) {
            is InterstitialDialogFactory.InterstitialDialogState.Created ->
                RendererFactory.RendererResult.Created(Renderer.DialogFragmentRenderer(result.dialog))
            is InterstitialDialogFactory.InterstitialDialogState.Fail -> RendererFactory.RendererResult.Fail(result.error)
        }

        is MercurySheet -> when (val result = interstitialFactory.create(context, message, displayLocation, onClose)) {
            is InterstitialFactory.InterstitialResult.Created ->
                RendererFactory.RendererResult.Created(Renderer.DialogFragmentRenderer(result.dialog))
            is InterstitialFactory.InterstitialResult.Fail -> RendererFactory.RendererResult.Fail(result.error)
        }

        else -> RendererFactory.RendererResult.Fail(
            IllegalArgumentException("No renderer for message ${message.messageId}"),
        )
    }
}
