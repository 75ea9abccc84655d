/*
 * Converts the REST DTO of a user's public info into the UserLimited model.
 */
package common.model.user

import common.restApi.UserPublicInfoDTO

object UserLimitedMapper {

    /**
     * Missing names and email address become empty strings.
     */
    fun map(from: UserPublicInfoDTO?): UserLimited? {
        // A null DTO gives a null result, not an empty user. id and terminalId are copied
        // unchanged.
        return from?.let {
            UserLimited(
                id = it.id,
                emailAddress = it.emailAddress.orEmpty(),
                terminalId = it.terminalId,
                firstName = it.firstName.orEmpty(),
                lastName = it.lastName.orEmpty(),
            )
        }
    }
}
