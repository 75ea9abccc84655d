/*
 * Exposes a companion ObjectType named UserUpdatePayload, built with only its name set.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class UserUpdatePayload {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "UserUpdatePayload").build()
    }
}
