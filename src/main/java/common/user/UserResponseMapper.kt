/*
 * Converts five identity shapes, from the current-identity, identity and SSO types and the
 * register and update mutation results, into the single UserResponse model, with one overload per
 * source. Each overload returns null for null input. Each uses an empty string for a missing name
 * or country, and resolves the locale through Language.fromCode, so unknown locales become
 * ENGLISH. Arguments are passed by position, so their order must track the UserResponse
 * constructor. Slots a source lacks get null, and the first boolean is always false.
 */
package common.user

import common.RegisterMutation
import common.UpdateUserMutation
import common.model.UserResponse
import common.model.plant.mappers.PermissionTypeMapper
import common.restApi.user.CurrentIdentityDTO
import common.restApi.user.IdentityDTO
import common.restApi.user.SsoCurrentIdentityDTO

object UserResponseMapper {

    fun map(currentIdentity: CurrentIdentityDTO?): UserResponse? {
        // A missing nested user also yields null; every field is read from that nested user, not
        // the outer identity.
        val user = currentIdentity?.user ?: return null

        // This source has no timezone, mobile number, state, street number, company or url, so
        // those positions get null.
        return UserResponse(
            user.id.toString(),
            user.emailAddress ?: "",
            user.contact?.firstName ?: "",
            user.contact?.lastName ?: "",
            user.contact?.address?.country ?: "",
            Language.fromCode(user.locale),
            false,
            false,
            null,
            user.contact?.address?.city,
            null,
            user.contact?.phoneNumber,
            user.contact?.address?.postCode,
            null,
            user.contact?.address?.street,
            null,
            null,
            null,
            user.permissions.mapNotNull { PermissionTypeMapper.map(it.name) }
        )
    }

    /**
     * Fills every slot, including timezone and the full address. The email is passed without a
     * fallback, and permissions that PermissionTypeMapper maps to null are dropped.
     */
    fun map(identity: IdentityDTO?): UserResponse? {
        identity ?: return null

        return UserResponse(
            identity.id.toString(),
            identity.emailAddress,
            identity.contact?.firstName ?: "",
            identity.contact?.lastName ?: "",
            identity.contact?.address?.country ?: "",
            Language.fromCode(identity.locale),
            false,
            false,
            identity.timezone,
            identity.contact?.address?.city,
            identity.contact?.mobileNumber,
            identity.contact?.phoneNumber,
            identity.contact?.address?.postCode,
            identity.contact?.address?.state,
            identity.contact?.address?.street,
            identity.contact?.address?.streetNumber,
            identity.contact?.company,
            identity.contact?.url,
            identity.permissions.mapNotNull { PermissionTypeMapper.map(it.name) }
        )
    }

    /**
     * The user that registration answers with; it carries roles, not permissions, so the
     * permission list keeps the constructor's default.
     */
    fun map(user: RegisterMutation.User?): UserResponse? {
        user ?: return null

        // The second boolean carries termsOfUseAccepted here, where the identity mappings pass
        // false, and marketingOptIn is passed by name rather than position.
        return UserResponse(
            user.id.toString(),
            user.emailAddress,
            user.contact?.firstName ?: "",
            user.contact?.lastName ?: "",
            user.contact?.address?.country ?: "",
            Language.fromCode(user.locale),
            false,
            user.termsOfUseAccepted,
            user.timezone,
            user.contact?.address?.city,
            user.contact?.mobileNumber,
            user.contact?.phoneNumber,
            user.contact?.address?.postCode,
            user.contact?.address?.state,
            user.contact?.address?.street,
            user.contact?.address?.streetNumber,
            user.contact?.company,
            user.contact?.url,
            marketingOptIn = user.marketingOptIn
        )
    }

    /**
     * The user that a profile update answers with, mapped as the registered user is.
     */
    fun map(user: UpdateUserMutation.User?): UserResponse? {
        user ?: return null

        return UserResponse(
            user.id.toString(),
            user.emailAddress,
            user.contact?.firstName ?: "",
            user.contact?.lastName ?: "",
            user.contact?.address?.country ?: "",
            Language.fromCode(user.locale),
            false,
            user.termsOfUseAccepted,
            user.timezone,
            user.contact?.address?.city,
            user.contact?.mobileNumber,
            user.contact?.phoneNumber,
            user.contact?.address?.postCode,
            user.contact?.address?.state,
            user.contact?.address?.street,
            user.contact?.address?.streetNumber,
            user.contact?.company,
            user.contact?.url,
            marketingOptIn = user.marketingOptIn
        )
    }

    /**
     * Reads flat fields straight off the SSO identity rather than a nested contact, and leaves the
     * same six positions null as the current-identity mapping.
     */
    fun map(currentIdentity: SsoCurrentIdentityDTO?): UserResponse? {
        currentIdentity ?: return null
        // Permissions keep the constructor's default.
        return UserResponse(
            currentIdentity.id.toString(),
            currentIdentity.emailAddress ?: "",
            currentIdentity.firstName ?: "",
            currentIdentity.lastName ?: "",
            currentIdentity.country ?: "",
            Language.fromCode(currentIdentity.locale),
            false,
            false,
            null,
            currentIdentity.city,
            null,
            currentIdentity.phoneNumber,
            currentIdentity.postCode,
            null,
            currentIdentity.street,
            null,
            null,
            null,
        )
    }
}
