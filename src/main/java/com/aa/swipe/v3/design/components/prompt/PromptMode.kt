package com.aa.swipe.v3.design.components.prompt

/**
 * How a [PromptCard] is used: PROMPT_PICK is a slot whose prompt is picked from the list and then
 * answered inline.
 */
enum class PromptMode {
    PROMPT_PICK,
}
