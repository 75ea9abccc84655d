package common.api.service

import common.model.featureflag.FeatureFlags
import common.restApi.SimpleClient
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import logger.Logger

class FeatureFlagService(
    private val simpleClient: SimpleClient,
    private val apiLevelUrl: String
) {

    // An update is needed only when the server answers with 426 Upgrade Required.
    suspend fun getFeatureFlags(): FeatureFlags {

        // The status is read without checking for success, so any non-426 answer, including
        // errors, yields isUpgradeRequired false.
        val response: HttpResponse = simpleClient.execute(apiLevelUrl)

        Logger.d(LOG_TAG, "response $response")

        return FeatureFlags(
            isUpgradeRequired = response.status == HttpStatusCode.UpgradeRequired
        )
    }

    companion object {
        private const val LOG_TAG = "FeatureFlagService"
    }

}
