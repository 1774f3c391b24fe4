package com.aa.swipe.editprofile.main.viewmodel

import com.aa.swipe.data.request.UpdateSearchCriteriaRequest
import com.aa.swipe.data.request.UpdateUserRequest
import com.aa.swipe.data.request.UserPreferences
import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.model.User
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.settings.viewmodel.SettingsRepository

import nj.f_2

import api.ApiClient
import api.ApiResponse

import pk.b_2

import requests.GetUserRequest

/**
 * Single shared instance. Its subjects pass update results to every subscriber.
 */
object EditUserManager {

  private val userUpdatedSubject = b_2.p2<User>()

  private val searchCriteriaUpdatedSubject = b_2.p2<Boolean>()

  private val userPreferencesUpdatedSubject = b_2.p2<Boolean>()

  private val TAG = EditUserManager::class.java.name

  fun getUserUpdatedSubject(): f_2<User> {
    return userUpdatedSubject
  }

  fun getSearchCriteriaUpdatedSubject(): f_2<Boolean> {
    return searchCriteriaUpdatedSubject
  }

  /* User Preferences */
  fun getUserPreferencesUpdatedSubject(): f_2<Boolean> {
    return userPreferencesUpdatedSubject
  }

  private fun handleUserUpdateResponse(updateResponse: ApiResponse<User>) {
    if (updateResponse.isSuccessful()) {
      zo.a_2.h("UserUpdate updated successfully")
      userUpdatedSubject.onNext(updateResponse.getData())
    } else {
      // The !! throws if a failed response carries no error message.
      val errorMessage = updateResponse.getErrorMessage()!!
      zo.a_2.h("UserUpdate update failed: $errorMessage")
    }
  }

  fun updateSearchCriteria(criteria: SearchCriteria) {
    ApiClient.getInstance()
      .execute(UpdateSearchCriteriaRequest(criteria))
      .A1(ok.a_2.c())
      .P0(qj.a_2.a())
      .v1 { updateResponse ->
        searchCriteriaUpdatedSubject.onNext(true)
        zo.a_2.h("Update search criteria - success: " + updateResponse.isSuccessful())
      }
  }

  /**
   * Subscribers get the refetched User, not the update response. A failed refetch is only logged.
   */
  fun updateUser(userUpdate: UserUpdateDTO) {
    // On a successful update the user is fetched again and published
    ApiClient.getInstance()
      .execute(UpdateUserRequest(userUpdate))
      .d0 { updateResponse: ApiResponse<Boolean> -> updateResponse.isSuccessful() }
      .h0 { updateResponse: ApiResponse<Boolean> ->
        ApiClient.getInstance().executeRequest(GetUserRequest(), true)
      }
      .A1(ok.a_2.c())
      .P0(ok.a_2.c())
      .v1 { updatedUser -> handleUserUpdateResponse(updatedUser) }
  }

  /**
   * The callback value from SettingsRepository goes to subscribers unchanged.
   */
  fun updateUserPreferences(userPreferences: UserPreferences) {
    SettingsRepository.updateUserPreferences(userPreferences) {
      userPreferencesUpdatedSubject.onNext(it)
    }
  }
}
