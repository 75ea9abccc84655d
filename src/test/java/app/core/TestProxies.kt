package app.core

import java.lang.reflect.Proxy

/** An instance of interface [type] answering only the named getters/functions; any other call fails. */
fun <T> answering(type: Class<T>, vararg answers: Pair<String, Any?>): T = type.cast(
    Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        answers.toMap().getOrElse(method.name) { throw UnsupportedOperationException(method.name) }
    }
)
