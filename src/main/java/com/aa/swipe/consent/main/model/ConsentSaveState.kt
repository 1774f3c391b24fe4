package com.aa.swipe.consent.main.model

/** Whether there are unsaved consent changes (Enabled: save is offered and closing asks first). */
enum class ConsentSaveState {
    Enabled,
    Disabled,
}
