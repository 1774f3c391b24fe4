/*
 * Gives any implementing type a string id to tell instances apart.
 */
package com.aa.swipe.v3.discovery.domain.model

interface Identifiable {
    val id: String
}
