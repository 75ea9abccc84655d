package common.restApi

import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.cache.storage.CachedResponseData
import io.ktor.http.Url
import io.ktor.util.collections.ConcurrentSet

class MemoryCache: CacheStorage {
    private val store = HashMap<Url, MutableSet<CachedResponseData>>()
    fun clear(){
        store.clear()
    }
    override suspend fun find(url: Url, varyKeys: Map<String, String>): CachedResponseData? = store
        .getOrDefault(url) { ConcurrentSet() }
        .find { varyKeys.all { (key, value) -> it.varyKeys[key] == value } }

    /**
     * An unknown URL yields an empty set, never null.
     */
    override suspend fun findAll(url: Url): Set<CachedResponseData> = store[url] ?: emptySet()

    override suspend fun store(url: Url, data: CachedResponseData) {
        val set = store.getOrDefault(url) { ConcurrentSet() }
        // Replace an equal entry so the newest data is kept
        if (!set.add(data)) {
            set.remove(data)
            set.add(data)
        }
    }
}
