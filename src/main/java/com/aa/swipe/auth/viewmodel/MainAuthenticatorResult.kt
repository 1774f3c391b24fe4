/*
 * Authenticator result type that carries no data beyond its type.
 */
package com.aa.swipe.auth.viewmodel

class MainAuthenticatorResult : AuthenticatorResult
