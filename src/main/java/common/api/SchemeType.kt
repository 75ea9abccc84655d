/*
 * URL schemes, each serialized as the same lowercase text it holds in value.
 */
package common.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SchemeType(val value: String) {
  @SerialName("http")
  HTTP("http"),

  @SerialName("https")
  HTTPS("https");
}
