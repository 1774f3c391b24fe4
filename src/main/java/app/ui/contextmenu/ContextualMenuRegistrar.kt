package app.ui.contextmenu

/** Registers a contextual menu provider. */
interface ContextualMenuRegistrar {
    fun registerProvider(contextualMenuProvider: ContextualMenuProvider)
}
