/*
 * Exposes a GraphQL ObjectType named SiteMetadata through the companion type property.
 */
package common.type

import com.apollographql.apollo3.api.ObjectType

/**
 * 提供站点元数据的详细信息。
 */
class SiteMetadata {
  companion object {
    val type: ObjectType = ObjectType.Builder("SiteMetadata").build()
  }
}
