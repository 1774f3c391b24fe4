/*
 * An empty class whose only member is a bare companion object, which can serve as an extension
 * receiver.
 */
package io.wondrous.sns.api.parse.model

class ParseRemoveFromStreamReason {

    companion object
}
