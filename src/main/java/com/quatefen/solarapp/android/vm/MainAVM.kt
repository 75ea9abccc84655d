/*
 * Drives the main screen's startup: construction injects dependencies, stores the pro flag in
 * settings and immediately loads the user on an IO coroutine. Once the session holds a user, news
 * may be fetched, while plants are loaded on request either from the list handed in or from the
 * repository. Results reach the UI through three private mutable LiveData holders exposed
 * read-only by the getters, and failures are posted as DataResponse.Error with a network error.
 */
package com.quatefen.solarapp.android.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.extension.error
import app.core.helper.BaseAVM
import app.core.helper.Event
import app.core.util.DataResponse

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppVersion
import com.quatefen.solarapp.android.NewsRepository
import com.quatefen.solarapp.android.achievements.AchievementsWorkManager
import com.quatefen.solarapp.android.data.getNetworkError
import com.quatefen.solarapp.android.network.model.StaticPage
import com.quatefen.solarapp.android.user.AppSettings
import com.quatefen.solarapp.android.weather.WeatherWorkManager

import common.model.Plant
import common.model.UserResponse
import common.repository.PlantsRepository
import common.repository.UserRepository
import common.user.QuatefenSession

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MainAVM(
    app: App,
    private val intentPlants: List<Plant>,
    appVersion: AppVersion,
    private val isInitialLoad: Boolean
) : BaseAVM(app) {
    @Inject
    lateinit var session: QuatefenSession

    @Inject
    lateinit var newsRepository: NewsRepository

    @Inject
    lateinit var weatherWorkManager: WeatherWorkManager

    @Inject
    lateinit var achievementsWorkManager: AchievementsWorkManager

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var plantsRepository: PlantsRepository

    @Inject
    lateinit var settings: AppSettings

    private val plantsLiveData = MutableLiveData<DataResponse<List<Plant>>>()
    private val userLiveData = MutableLiveData<DataResponse<UserResponse>>()
    private val newsLiveData = MutableLiveData<Event<List<StaticPage>>>()

    init {
        // Injection has to run first, because the lateinit settings and repositories used on the
        // next lines would otherwise throw on access.
        app.appComponent.inject(this)
        settings.setProMode(appVersion == AppVersion.Pro)
        fetchUser()
    }

    fun loadPlants() {
        launch {
            // A non-empty list passed in skips the repository call entirely, while an empty one
            // falls through to fetchPlants.
            if (intentPlants.isNotEmpty()) {
                plantsLiveData.postValue(DataResponse.Success(intentPlants))
                showProgress(false)
            } else {
                fetchPlants()
            }
        }
    }

    private fun fetchPlants() {
        launch {
            showProgress(true)
            val response = plantsRepository.getPlants()
            // A null result from the repository is the only failure case here and becomes a
            // network error.
            if (response != null) {
                plantsLiveData.postValue(DataResponse.Success(response))
            } else {
                showProgress(false)

                plantsLiveData.postValue(
                    DataResponse.Error(
                        getNetworkError()
                    )
                )
            }
        }
    }

    fun reload() {
        // getHasUser is compared with true, so a null answer counts as no user and triggers a user
        // fetch instead of a plant fetch.
        if (session.getHasUser() == true) {
            fetchPlants()
        } else {
            fetchUser()
        }
    }

    fun calculateAchievementsAndWeathers(plants: List<Plant>) {
        // background tasks
        achievementsWorkManager.checkAchievements(plants)
        weatherWorkManager.estimateWeathers(plants)
    }

    fun setFirstRun(firstRun: Boolean) {
        settings.setFirstRun(firstRun)
    }

    fun isFirstRun(): Boolean {
        return settings.isFirstRun()
    }

    private fun fetchUser() {
        launch(Dispatchers.IO) {
            showProgress(true)
            try {
                // A null user leaves the session untouched, so a user already stored there still
                // passes the check below.
                userRepository.getUser()?.let {
                    session.setUser(it)
                }

                if (session.getHasUser() == true) {
                    // News is fetched only on the initial load and only once a user exists.
                    if (isInitialLoad) {
                        loadNews()
                    }

                    // postValue is used because this runs on the IO dispatcher, not the main
                    // thread.
                    userLiveData.postValue(DataResponse.Success(session.getUser()!!))
                } else {
                    userLiveData.postValue(DataResponse.Error(getNetworkError()))
                    showProgress(false)
                }
            } catch (e: Exception) {
                error(this, e)
                userLiveData.postValue(DataResponse.Error(getNetworkError()))
                showProgress(false)
            }
        }
    }

    private fun loadNews() {
        launch(Dispatchers.IO) {
            val newsList = newsRepository.getNews()

            // Null or empty news lists post nothing, so observers get no update.
            if (newsList?.isNotEmpty() == true) {
                newsLiveData.postValue(Event(newsList))
            }
        }
    }

    fun getPlants(): LiveData<DataResponse<List<Plant>>> {
        return plantsLiveData
    }

    fun getUser(): LiveData<DataResponse<UserResponse>> {
        return userLiveData
    }

    fun getNews(): LiveData<Event<List<StaticPage>>> {
        return newsLiveData
    }

}
