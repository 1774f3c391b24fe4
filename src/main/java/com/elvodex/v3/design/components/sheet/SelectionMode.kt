package com.elvodex.v3.design.components.sheet

/**
 * Whether a sheet's option list takes one option (SINGLE) or several (MULTI). No file held it;
 * written from its callers (the sheet action samples and the preference edit sheet).
 */
enum class SelectionMode {
    SINGLE,
    MULTI,
}
