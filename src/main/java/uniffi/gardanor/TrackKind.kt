/*
 * Lists the two track kinds, video then audio, in wire order.
 */
package uniffi.gardanor

/**
 * The wire value is the ordinal plus one, so the order of these constants is the FFI format.
 */
enum class TrackKind {
    
    VIDEO,
    AUDIO;

    companion object
}
