/*
 * Exposes the GraphQL object type SiteManageDataSourcePayload as a companion ObjectType.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

class SiteManageDataSourcePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteManageDataSourcePayload").build()
  }
}
