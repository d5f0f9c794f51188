/*
 * Caches decoded waveform envelopes in least-recently-used order, capped at 64 entries and 16 MiB
 * estimated at 24 bytes per peak. A single-permit semaphore serializes loads, so the map and byte
 * total are not changed concurrently.
 */
package com.gardanor.app

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import uniffi.gardanor.WaveformEnvelope
import uniffi.gardanor.waveformEnvelope

class SourceWaveformCache(
    private val decode: (String) -> WaveformEnvelope = ::waveformEnvelope,
    private val version: (String) -> String = ::timelineThumbnailSourceVersion,
) {
    private val permit = Semaphore(1)
    private val entries = linkedMapOf<String, WaveformEnvelope>()
    private var bytes = 0L

    suspend fun load(path: String): WaveformEnvelope {
        // The key includes the source version, so a changed file decodes afresh while its old
        // entry waits for eviction.
        val key = withContext(Dispatchers.IO) { "$path:${version(path)}" }
        return permit.withPermit {
            withContext(Dispatchers.Default) {
                // A hit is removed and reinserted so it moves to the end of insertion order as the
                // most recent.
                entries.remove(key)?.also { entries[key] = it; return@withContext it }
                val value = decode(path)
                val weight = value.peaks.size * 24L
                // Evict least recently used entries until the new envelope fits the byte and count limits.
                while (entries.isNotEmpty() && (bytes + weight > 16L shl 20 || entries.size >= 64)) {
                    bytes -= entries.remove(entries.keys.first())!!.peaks.size * 24L
                }
                entries[key] = value
                bytes += weight
                value
            }
        }
    }
}
