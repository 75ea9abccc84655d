/*
 * Creates one Ktor Android client engine when the file loads, shared by every reader.
 */
package crossplatform.httpClient

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android

val platformHttpEngine: HttpClientEngine = Android.create()
