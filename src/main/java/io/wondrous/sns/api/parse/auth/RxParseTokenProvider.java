/*
 * Supplies a token string asynchronously as an RxJava Single.
 */
package io.wondrous.sns.api.parse.auth;

import io.reactivex.Single;

public interface RxParseTokenProvider {

    Single<String> token();
}
