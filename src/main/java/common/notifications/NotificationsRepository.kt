/*
 * Runs create, update, delete and list operations for plant notifications against the authorized
 * GraphQL API. Each suspend method builds an Apollo mutation or query from its arguments and sends
 * it through AuthorizedApi. On success it maps the data with PlantNotificationMapper, or reads the
 * delete flag. It returns any failure unchanged. The callback variants launch the matching suspend
 * method on GlobalScope with applicationDispatcher and pass its result to the callback. Nothing is
 * held besides the api.
 */
package common.notifications

import com.apollographql.apollo3.api.Optional
import common.CreateNotificationMutation
import common.DeleteNotificationMutation
import common.GetNotificationsQuery
import common.UpdateNotificationMutation
import common.api.AuthorizedApi
import common.api.response.ApiResponse
import common.notifications.model.PlantNotification
import common.notifications.model.PlantNotificationMapper
import common.notifications.model.request.CreateNotificationRequest
import common.notifications.model.request.UpdateNotificationRequest
import common.type.ErrorMessageSchedulerCreateInput
import common.type.ErrorMessageSchedulerFilter
import common.type.ErrorMessageSchedulerUpdateInput
import crossplatform.coroutines.applicationDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NotificationsRepository(private val api: AuthorizedApi) {

    suspend fun createNotification(request: CreateNotificationRequest): ApiResponse<PlantNotification> {
        val response = api.mutateWithResponse(
            CreateNotificationMutation(
                input = ErrorMessageSchedulerCreateInput(
                    notificationTypes = request.errorClasses,
                    userIds = request.userIds,
                    messageName = request.messageName,
                    objectId = request.plantId.toLong(),
                    status = request.status,
                    transmissionTime = request.transmissionTime
                )
            )
        )
        return when (response) {
            is ApiResponse.Success -> {
                ApiResponse.success(PlantNotificationMapper.map(response.data))
            }
            is ApiResponse.Failure -> {
                // The failure is passed through unchanged, so the caller sees the API's own error
                // rather than a mapped one.
                response
            }
        }
    }

    suspend fun updateNotification(request: UpdateNotificationRequest): ApiResponse<PlantNotification> {
        val response = api.mutateWithResponse(
            UpdateNotificationMutation(
                input = ErrorMessageSchedulerUpdateInput(
                    notificationTypes = Optional.presentIfNotNull(request.errorClasses),
                    userIds = Optional.presentIfNotNull(request.userIds),
                    id = request.id,
                    messageName = Optional.presentIfNotNull(request.messageName),
                    status = Optional.presentIfNotNull(request.status),
                    transmissionTime = Optional.presentIfNotNull(request.transmissionTime)
                )
            )
        )
        return when (response) {
            is ApiResponse.Success -> {
                ApiResponse.success(PlantNotificationMapper.map(response.data))
            }
            is ApiResponse.Failure -> {
                response
            }
        }
    }

    suspend fun deleteNotification(id: Long): ApiResponse<Boolean> {
        val response =
            api.mutateWithResponse(DeleteNotificationMutation(id = id))
        return when (response) {
            is ApiResponse.Success -> ApiResponse.success(
                response.data?.deleteErrorMessageScheduler?.deleteResult ?: false
            )
            is ApiResponse.Failure -> {
                response
            }
        }
    }

    suspend fun getNotifications(plantId: String): ApiResponse<List<PlantNotification>> {
        // "42" becomes Optional.Present(42), while a non-numeric id like "abc" becomes Absent, so
        // the query is sent with no objectId filter at all.
        val plantIdFilter = Optional.presentIfNotNull(plantId.toLongOrNull())
        val filters = ErrorMessageSchedulerFilter(objectId = plantIdFilter)
        val response = api.queryWithResponse(
            GetNotificationsQuery(filter = filters)
        )
        return when (response) {
            is ApiResponse.Success -> {
                ApiResponse.success(PlantNotificationMapper.map(response.data))
            }
            is ApiResponse.Failure -> {
                response
            }
        }
    }

    // Callback-based wrappers for callers outside of coroutines

    fun createNotificationAsync(
        request: CreateNotificationRequest,
        callback: (ApiResponse<PlantNotification>) -> Unit
    ) {
        // The coroutine is not tied to any caller lifecycle, so it keeps running after the caller
        // goes away. If createNotification throws, for example from toLong, the callback is never
        // invoked. The callback runs on applicationDispatcher.
        GlobalScope.launch(applicationDispatcher) {
            callback(createNotification(request))
        }
    }

    fun updateNotificationAsync(
        request: UpdateNotificationRequest,
        callback: (ApiResponse<PlantNotification>) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            // As with create, the callback runs on applicationDispatcher and is skipped if
            // updateNotification throws.
            callback(updateNotification(request))
        }
    }

    fun deleteNotificationAsync(id: Long, callback: (ApiResponse<Boolean>) -> Unit) {
        GlobalScope.launch(applicationDispatcher) {
            // The delete result reaches the callback only after the mutation completes; the launch
            // returns immediately.
            callback(deleteNotification(id))
        }
    }

    fun getNotificationsAsync(
        plantId: String,
        callback: (ApiResponse<List<PlantNotification>>) -> Unit
    ) {
        GlobalScope.launch(applicationDispatcher) {
            // Callers receive the list asynchronously, so any ordering between repeated calls
            // depends on when each request completes.
            callback(getNotifications(plantId))
        }
    }

}
