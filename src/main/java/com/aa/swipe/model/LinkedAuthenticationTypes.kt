package com.aa.swipe.model

/**
 * The sign-in methods linked to the member's account (MemberInfo's linkedAuthenticationTypes). No
 * caller reads one of them yet, so it holds no fields.
 */
class LinkedAuthenticationTypes
