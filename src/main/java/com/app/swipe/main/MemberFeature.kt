package com.app.swipe.main

/** Features the server lists as enabled for the member; [value] is matched lowercased. */
enum class MemberFeature(val value: String) {
    AdFree("AdFree"),
    AdvancedFilters("AdvancedFilters"),
    AdvancedSeekFilters("AdvancedSeekFilters"),
    InterestReceived("InterestReceived"),
    PrivateMode("PrivateMode"),
    ReadReceipt("ReadReceipt"),
    Rewind("Rewind"),
    SendMessage("SendMessage"),
}
