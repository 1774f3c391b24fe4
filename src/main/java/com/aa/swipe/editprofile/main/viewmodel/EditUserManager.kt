/*
 * Sends profile, search-criteria and preference updates and broadcasts their outcome through three
 * PublishSubjects exposed by the getters. Each update method fires its request and returns
 * nothing, so results arrive only on the matching subject. A PublishSubject passes on only events
 * emitted after subscription, so callers must subscribe before starting an update. As a singleton
 * object, every subscriber shares the same subjects.
 */
package com.aa.swipe.editprofile.main.viewmodel

import com.aa.swipe.data.request.UpdateSearchCriteriaRequest
import com.aa.swipe.data.request.UpdateUserRequest
import com.aa.swipe.data.request.UserPreferences
import com.aa.swipe.model.SearchCriteria
import com.aa.swipe.model.User
import com.aa.swipe.model.UserUpdateDTO
import com.aa.swipe.settings.viewmodel.SettingsRepository

import io.reactivex.Observable

import network.ApiClient
import com.aa.swipe.network.retrofit.ApiResponse

import io.reactivex.subjects.PublishSubject

import app.core.common.network.request.SelfUserRequest
import com.aa.swipe.network.retrofit.EmptyResponse

object EditUserManager {

  /**
   * Receives the user refetched after a successful updateUser; a failed update emits nothing here.
   */
  private val userUpdatedSubject = PublishSubject.create<User>()

  private val searchCriteriaUpdatedSubject = PublishSubject.create<Boolean>()

  private val userPreferencesUpdatedSubject = PublishSubject.create<Boolean>()

  private val TAG = EditUserManager::class.java.name

  /**
   * Returned as Observable so callers can listen but cannot push events.
   */
  fun getUserUpdatedSubject(): Observable<User> {
    return userUpdatedSubject
  }

  fun getSearchCriteriaUpdatedSubject(): Observable<Boolean> {
    return searchCriteriaUpdatedSubject
  }

  /* User Preferences */
  fun getUserPreferencesUpdatedSubject(): Observable<Boolean> {
    return userPreferencesUpdatedSubject
  }

  /**
   * Called on an io thread, so userUpdatedSubject subscribers receive the user off the main thread
   * unless they observe elsewhere.
   */
  private fun handleUserUpdateResponse(updateResponse: ApiResponse<User>) {
    if (updateResponse.isSuccessful) {
      timber.log.Timber.d("UserUpdate updated successfully")
      userUpdatedSubject.onNext(updateResponse.data!!)
    } else {
      val errorMessage = updateResponse.message!!
      timber.log.Timber.d("UserUpdate update failed: $errorMessage")
    }
  }

  /**
   * Each response yields one true or false event, delivered on the main thread.
   */
  fun updateSearchCriteria(criteria: SearchCriteria) {
    ApiClient.getInstance()
      .execute(UpdateSearchCriteriaRequest(criteria))
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe { updateResponse ->
        searchCriteriaUpdatedSubject.onNext(updateResponse.isSuccessful)
        timber.log.Timber.d("Update search criteria - success: " + updateResponse.isSuccessful)
      }
  }

  fun updateUser(userUpdate: UserUpdateDTO) {
    // On a successful update the user is fetched again and published
    ApiClient.getInstance()
      .execute(UpdateUserRequest(userUpdate))
      .filter { updateResponse: ApiResponse<EmptyResponse> -> updateResponse.isSuccessful }
      .flatMap { updateResponse: ApiResponse<EmptyResponse> ->
        ApiClient.getInstance().request(SelfUserRequest(), true)
      }
      .subscribeOn(io.reactivex.schedulers.Schedulers.io())
      .observeOn(io.reactivex.schedulers.Schedulers.io())
      .subscribe { updatedUser -> handleUserUpdateResponse(updatedUser) }
  }

  /**
   * Forwards whatever Boolean the SettingsRepository callback reports to
   * userPreferencesUpdatedSubject.
   */
  fun updateUserPreferences(userPreferences: UserPreferences) {
    SettingsRepository.updateUserPreferences(userPreferences) {
      userPreferencesUpdatedSubject.onNext(it)
    }
  }
}
