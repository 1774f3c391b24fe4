package io.wondrous.sns.api.parse.auth;

import nj.h_2;

/**
 * Supplies the token used for authenticating with the Parse client.
 */
public interface RxParseTokenProvider {

    h_2<String> token();
}
