/*
 * Holds the main screen's state: it pulls its dependencies from the app component when built, then
 * loads the signed-in user on demand and publishes it through the user LiveData. While getUser
 * runs it moves loadingEvent to Loading and back to Success on both the success and the exception
 * paths. On the initial load with no saved state, it also starts one news fetch, which posts to
 * news only when the list is non-empty.
 */
package com.quatefen.solarapp.android.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.AppSettings
import app.core.AppVersion
import app.core.event.UiEvent
import app.core.extension.error
import app.core.helper.BaseAVM
import app.core.helper.Event
import app.core.network.NetworkConnectivityResolver
import app.core.plant.PlantsCache
import app.core.util.DataResponse

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.data.networkError
import com.quatefen.solarapp.android.features.authentication.AuthenticationCache
import com.quatefen.solarapp.android.features.authentication.AuthenticationEvent
import com.quatefen.solarapp.android.features.news.NewsRepository
import com.quatefen.solarapp.android.network.model.StaticPage

import common.model.UserResponse
import common.repository.ServiceCodeRepository
import common.repository.UserRepository
import common.user.QuatefenSession

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import logger.Logger

class MainAVM(
    app: App,
    appVersion: AppVersion,
    private val isInitialLoad: Boolean
)
    : BaseAVM(app) {

    @Inject
    lateinit var session: QuatefenSession
    @Inject
    lateinit var settings: AppSettings
    @Inject
    lateinit var userRepository: UserRepository
    @Inject
    lateinit var serviceCodeRepository: ServiceCodeRepository
    @Inject
    lateinit var networkConnectivityResolver: NetworkConnectivityResolver
    @Inject
    lateinit var authenticationCache: AuthenticationCache

    @Inject
    lateinit var newsRepository: NewsRepository

    /**
     * Injection must come first, because the next line writes to the injected settings and any
     * earlier access to a lateinit field would throw.
     */
    init {

        app.appComponent.inject(this)
        settings.appVersion = appVersion
    }

    private val _user = MutableLiveData<DataResponse<UserResponse>>()
    val user: LiveData<DataResponse<UserResponse>> = _user

    @Inject
    lateinit var plantsCache: PlantsCache

    private val _news = MutableLiveData<Event<List<StaticPage>>>()
    val news: LiveData<Event<List<StaticPage>>> = _news

    /**
     * Milliseconds to wait after emitting Loading and before the user lookup starts.
     */
    private val delayToGetUser = 1000L

    fun getAuthenticationEvent(): Flow<AuthenticationEvent> {
        return authenticationCache.authenticationEvent
    }
    fun getUser(hasSavedState: Boolean? = false) {
        launch(Dispatchers.IO) {

            // With no network it returns before emitting Loading and posts no user value, so
            // observers keep their previous state.
            if (!networkConnectivityResolver.isNetworkAvailable()) return@launch

            _loadingEvent.emit(UiEvent.Loading)
            delay(delayToGetUser)
            try {
                val user = if (!session.hasActiveSession()) null else userRepository.getUserFromTerminal()
                user?.let {
                    // Handle the case where the second call returns null
                    val networkUser = userRepository.getUser()
                    // If the network call returns null, the permission types become an empty list
                    // and do not keep the terminal user's values.
                    val updatedPermissionTypes = networkUser?.permissionTypes ?: emptyList()

                    val updatedUser = user.copy(permissionTypes = updatedPermissionTypes)
                    session.user = updatedUser
                    val secureServiceCode = serviceCodeRepository.getServiceCode(session.userId!!)
                    // A service code is stored only when the lookup returns a non-empty value.
                    if (!secureServiceCode.isNullOrEmpty()) {
                        serviceCodeRepository.create(session.userId!!, secureServiceCode)
                    }
                }
                Logger.d(this::class.java.simpleName, "user $user")
                _user.postValue(
                    if (session.hasUser) {

                        // A null hasSavedState fails the == false check, so getUser(null) never
                        // loads news, just as getUser(true) does not.
                        if (isInitialLoad && hasSavedState == false) {
                            loadNews()
                        }

                        // The result depends only on session.hasUser, so a user already in the
                        // session is posted even when the refresh above was skipped because there
                        // was no active session.
                        DataResponse.Success(session.user!!)
                    } else {
                        DataResponse.Error(networkError)
                    }
                )
                _loadingEvent.emit(UiEvent.Success)
            } catch (ex: Exception) {
                // Any exception from the calls above posts the same networkError as the no-user
                // case and still resets the loading state.
                this.error(ex)
                _user.postValue(DataResponse.Error(networkError))
                _loadingEvent.emit(UiEvent.Success)
            }
        }
    }

    /**
     * Starts at Success, so the spinner state is idle until getUser emits Loading.
     */
    private val _loadingEvent = MutableStateFlow<UiEvent>(UiEvent.Success)
    val loadingEvent: StateFlow<UiEvent> = _loadingEvent

    private fun loadNews() {

        launch(Dispatchers.IO) {
            // A null or empty list posts nothing; the Event wrapper lets observers consume each
            // news list once.
            newsRepository.getNews()?.let {
                if (it.isNotEmpty()) {
                    _news.postValue(Event(it))
                }
            }
        }
    }

    fun setIsLoadingUiEvent(uiEvent: UiEvent) {
        launch(Dispatchers.IO) {
            _loadingEvent.emit(uiEvent)
        }
    }

}
