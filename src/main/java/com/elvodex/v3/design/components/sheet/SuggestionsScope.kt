package com.elvodex.v3.design.components.sheet

/** Receiver of the AI suggestion components (SuggestionsRow, SuggestionsMenu). */
interface SuggestionsScope

/** The message sheet's suggestion components: MessagingSheet.SuggestionsRow(...), MessagingSheet.SuggestionsMenu(...). */
object MessagingSheet : SuggestionsScope
