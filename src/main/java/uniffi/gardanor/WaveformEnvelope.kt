package uniffi.gardanor

/**
 * Peak envelope of an audio waveform.
 */
data class WaveformEnvelope(
    var peaks: List<Float>,
    var samplesPerPeak: UInt,
    var sampleRate: UInt,
    var duration: Double
) {
    /**
     * This empty companion object lets extension functions hang off `WaveformEnvelope`.
     */
    companion object
}
