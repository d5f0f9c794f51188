/*
 * JNA callback through which a native future delivers a RustBuffer result for callbackData.
 */
package uniffi.gardanor

public interface UniffiForeignFutureCompleteRustBuffer : com.sun.jna.Callback {
    public fun callback(`callbackData`: Long, `result`: UniffiForeignFutureStructRustBufferStruct.UniffiByValue, )
}
