package com.aa.swipe.v3.design.components.sheet

/** Receiver of the design system's sheet components: Sheet.MessageBottomSheet, Sheet.Photo, Sheet.Prompt ... */
object Sheet
