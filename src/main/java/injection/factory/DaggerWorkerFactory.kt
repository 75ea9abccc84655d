/*
 * Creates WorkManager workers by class name through reflection. It then injects dependencies into
 * WeatherCalculationWorker by setting its properties. Returning null hands creation to
 * WorkManager's default fallback.
 */
package injection.factory

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.core.AppSettings
import com.quatefen.solarapp.android.db.DbRepository
import com.quatefen.solarapp.android.features.weather.WeatherCalculation
import com.quatefen.solarapp.android.features.weather.WeatherCalculationWorker
import com.quatefen.solarapp.android.features.weather.WeathersTiming
import common.repository.PlantsRepository
import common.user.QuatefenSession
import logger.Logger

class DaggerWorkerFactory(
    private val dbRepository: DbRepository,
    private val weatherCalculation: WeatherCalculation,
    private val weathersTiming: WeathersTiming,
    private val session: QuatefenSession,
    private val plantsRepository: PlantsRepository,
    private val appSettings: AppSettings,
) : WorkerFactory() {

    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters,
    ): ListenableWorker? {
        // asSubclass throws ClassCastException for classes that are not Worker subclasses. Those
        // classes are left to the default factory.
        val workerKlass = try {
            Class.forName(workerClassName).asSubclass(Worker::class.java)
        } catch (e: ClassNotFoundException) {
            // An unknown class name is logged before this returns null. A class that is not a
            // Worker returns null silently.
            Logger.e(e)
            return null
        } catch (e: ClassCastException) {
            return null
        }

        // This throws NoSuchMethodException if the worker lacks a (Context, WorkerParameters)
        // constructor. That exception and any newInstance failure propagate out uncaught.
        val constructor = workerKlass.getDeclaredConstructor(
            Context::class.java, WorkerParameters::class.java
        )
        val worker = constructor.newInstance(appContext, workerParameters)

        // The fields are set only after construction, so the worker's constructor cannot use them.
        // Every other Worker subclass is returned with no injection.
        if (worker is WeatherCalculationWorker) {
            worker.db = dbRepository
            worker.weatherCalculation = weatherCalculation
            worker.weatherTiming = weathersTiming
            worker.session = session
            worker.plantsRepository = plantsRepository
            worker.appSettings = appSettings
        }

        return worker
    }
}
