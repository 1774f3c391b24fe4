/*
 * Screen states: which gender radio option was checked, or the result of choosing identities
 * (their ids and joined names, or none).
 */
package com.aa.swipe.editprofile.gender.model

sealed class MyGenderState {
    class Default : MyGenderState()
    class ShowMyProfileMen : MyGenderState()
    class MyGenderMan : MyGenderState()
    class ShowMyProfileWomen : MyGenderState()
    class MyGenderWoman : MyGenderState()
    class GenderIdentitiesReturned(val genderIdentityIds: List<Int>, val identities: String) : MyGenderState()
    class NoGenderIdentitiesSelected : MyGenderState()
}
