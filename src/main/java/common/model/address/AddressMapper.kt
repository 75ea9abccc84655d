/*
 * Converts an address from the REST API into the domain Address, filling every missing value with
 * a default.
 */
package common.model.address

object AddressMapper {
    /**
     * Null strings become empty strings and null coordinates take the Address defaults, so the
     * result holds no nulls.
     */
    fun map(from: common.restApi.Address): Address {
        return Address(
            city = from.city.orEmpty(),
            country = from.country.orEmpty(),
            latitude = from.latitude ?: Address.DEFAULT_LATITUDE,
            longitude = from.longitude ?: Address.DEFAULT_LONGITUDE,
            postCode = from.postCode.orEmpty(),
            state = from.state.orEmpty(),
            street = from.street.orEmpty(),
            streetNumber = from.streetNumber.orEmpty(),
        )
    }
}
