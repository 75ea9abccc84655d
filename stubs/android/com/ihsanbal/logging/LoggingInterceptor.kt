// Stand-in for ihsanbal's LoggingInterceptor (com.github.ihsanbal:LoggingInterceptor, not served by
// Maven): an OkHttp interceptor that adds the builder's headers to every request and, when
// loggable, logs each request's method and URL at the given Android log priority.
package com.ihsanbal.logging

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

enum class Level { NONE, BASIC, HEADERS, BODY }

class LoggingInterceptor private constructor(
    private val headers: Map<String, String>,
    private val loggable: Boolean,
    private val level: Level,
    private val priority: Int,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply { headers.forEach { (name, value) -> header(name, value) } }.build()
        if (loggable && level != Level.NONE) Log.println(priority, "LoggingI", "${request.method} ${request.url}")
        return chain.proceed(request)
    }

    class Builder {
        private val headers = linkedMapOf<String, String>()
        private var loggable = false
        private var level = Level.BASIC
        private var priority = Log.INFO

        fun loggable(loggable: Boolean) = apply { this.loggable = loggable }
        fun setLevel(level: Level) = apply { this.level = level }
        fun log(priority: Int) = apply { this.priority = priority }
        fun addHeader(name: String, value: String) = apply { headers[name] = value }
        fun build() = LoggingInterceptor(headers.toMap(), loggable, level, priority)
    }
}
