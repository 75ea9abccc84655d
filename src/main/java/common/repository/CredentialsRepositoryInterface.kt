/*
 * Abstract contract for fetching credentials or refreshing them, where either may yield null.
 */
package common.repository

import common.user.Credentials

abstract class CredentialsRepositoryInterface {
    abstract fun refreshCredentials(): Credentials?
    abstract fun getCredentials(): Credentials?
}
