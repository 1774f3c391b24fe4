/*
 * Marker type for the rows a prompt selection list can hold.
 */
package com.aa.swipe.prompts.selectprompt.model

interface SelectPromptItem {}
