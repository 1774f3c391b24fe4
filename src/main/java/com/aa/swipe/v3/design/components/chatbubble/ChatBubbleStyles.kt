/*
 * Declares ChatBubbleStyles as a singleton object with no members.
 */
package com.aa.swipe.v3.design.components.chatbubble

object ChatBubbleStyles
