package com.e2p.network._openapigen.eepresentation._api

import kotlinx.serialization.Serializable

// This file shows part 4 of 8 of the class MatchesGetResponseItem. This part holds only
// the overloaded constructors that @JvmOverloads generates for default arguments, which are
// not source code. The primary constructor, which declares the properties and their default
// values, is in another part.
@Serializable
public class MatchesGetResponseItem {
}
