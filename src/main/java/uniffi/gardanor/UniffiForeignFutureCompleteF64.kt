/*
 * JNA callback through which a native future delivers its Double result, tagged with callbackData.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompleteF64 : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructF64Struct.UniffiByValue, )
}
