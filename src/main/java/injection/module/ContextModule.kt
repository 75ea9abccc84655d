package injection.module

import android.content.Context

import com.quatefen.solarapp.android.App

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.migration.DisableInstallInCheck
import dagger.hilt.components.SingletonComponent

/** The application for the hand-held AppComponent; AppModule and NetworkModule take it as Context. */
@Module
@DisableInstallInCheck
class ContextModule(private val app: App) {

    @Provides
    fun providesApplication(): App = app

    @Provides
    fun providesContext(): Context = app
}

/** The same Context binding in Hilt's graph. */
@Module
@InstallIn(SingletonComponent::class)
object ApplicationContextModule {

    @Provides
    fun providesContext(@ApplicationContext context: Context): Context = context
}
