/*
 * Maps elements concurrently while keeping the input order in the result.
 */
package app.core.extension

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * If any call throws, coroutineScope cancels the rest and rethrows.
 */
suspend fun <A, B> Iterable<A>.asyncMap(f: suspend (A) -> B): List<B> = coroutineScope {
    map { async { f(it) } }.awaitAll()
}

suspend fun <A, B> Iterable<A>.asyncMapNotNull(f: suspend (A) -> B): List<B> = coroutineScope {
    map { async { f(it) } }.awaitAll().filterNotNull()
}
