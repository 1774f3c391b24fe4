/*
 * Abstract base that forwards RxParseTokenProvider calls to the wrapped delegate unless a subclass
 * overrides them.
 */
package io.wondrous.sns.live.auth

import io.wondrous.sns.api.parse.auth.RxParseTokenProvider

abstract class DelegateParseTokenProvider(private val delegate: RxParseTokenProvider) : RxParseTokenProvider by delegate
