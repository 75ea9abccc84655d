package com.quatefen.solarapp.android

import android.app.Application

import androidx.lifecycle.ProcessLifecycleOwner

import app.core.ConfigInterface
import app.core.plant.PlantsCache

import com.quatefen.solarapp.android.features.authentication.login.LoginType
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsOptions

import common.restApi.RestHttpClient
import common.user.QuatefenSession

import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp

import injection.component.AppComponent
import injection.component.DaggerAppComponent
import injection.module.ContextModule

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    @Inject
    lateinit var config: ConfigInterface

    @Inject
    lateinit var session: QuatefenSession

    /** Lazy: the plants and the client are built when a session ends, not at start. */
    @Inject
    lateinit var plantsCache: Lazy<PlantsCache>

    @Inject
    lateinit var restHttpClient: Lazy<RestHttpClient>

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    /** The hand-held graph for the objects that Hilt does not create (view models built with App). */
    lateinit var appComponent: AppComponent
        private set

    private val logoutSubject = PublishSubject.create<LoginType>()

    /** Tells the open main screen to go to sign-in, and why. */
    val logoutChannel: Observable<LoginType> get() = logoutSubject

    override fun onCreate() {
        super.onCreate()
        appComponent = DaggerAppComponent.builder().contextModule(ContextModule(this)).build()
        Usercentrics.initialize(this, UsercentricsOptions(config.usercentricsSettingId))
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }

    fun clearSession() {
        session.clear()
        restHttpClient.get().clear()
        plantsCache.get().clearCache()
    }

    fun logout(loginType: LoginType) {
        clearSession()
        logoutSubject.onNext(loginType)
    }
}
