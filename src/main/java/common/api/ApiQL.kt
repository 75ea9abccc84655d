package common.api

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.exception.ApolloException
import common.LoginUserMutation
import common.api.cache.QueryCacheReader
import common.api.cache.QueryCacheWriter
import common.api.response.ApiResponse
import common.api.response.ApiResponseErrorCode
import common.api.response.ApiResponseErrorMapper

/**
 * Runs GraphQL operations through [client] and turns their answers into [ApiResponse]s.
 * AuthorizedApi hands in its token handler and query cache; the mutations here use neither (its
 * client carries the token through TokenInterceptor).
 */
abstract class ApiQL(
    tokenHandler: TokenHandler? = null,
    queryCacheReader: QueryCacheReader? = null,
    queryCacheWriter: QueryCacheWriter? = null,
) {
    abstract val client: ApolloClient

    /**
     * The mutation's data on success; null when the server answers with errors or the call fails.
     */
    suspend fun <D : Mutation.Data> mutate(mutation: Mutation<D>): D? =
        mutateWithResponse(mutation).dataOrNull

    /**
     * GraphQL errors become a Failure holding them; a call that does not reach the server becomes
     * a NetworkError.
     */
    suspend fun <D : Mutation.Data> mutateWithResponse(mutation: Mutation<D>): ApiResponse<D?> = try {
        val response = client.mutation(mutation).execute()
        val errors = response.errors
        if (errors.isNullOrEmpty()) {
            ApiResponse.success(response.data)
        } else {
            ApiResponse.failure(ApiResponseErrorMapper.map(errors))
        }
    } catch (e: ApolloException) {
        ApiResponse.NetworkError(e.message)
    }

    suspend fun loginMutate(mutation: LoginUserMutation): LoginResponse =
        when (val response = mutateWithResponse(mutation)) {
            is ApiResponse.Success -> response.data?.loginUser?.let { LoginResponse.Success(it) }
                ?: LoginResponse.Error
            is ApiResponse.Failure ->
                if (response.errors.any { it.code == ApiResponseErrorCode.AUTH_NOT_AUTHORIZED }) {
                    LoginResponse.InvalidCredentials
                } else {
                    LoginResponse.Error
                }
        }
}
