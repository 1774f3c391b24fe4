/*
 * Declares a singleton object that has no members.
 */
package com.meetme.util.android

object ViewFinder
