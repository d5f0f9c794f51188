/*
 * JNA struct that pairs a future's handle with the callback used to free it.
 */
package uniffi.gardanor

import com.sun.jna.Structure

/**
 * FieldOrder fixes the native layout, so handle must precede free to match the native struct.
 */
@Structure.FieldOrder("handle", "free")
public open class UniffiForeignFutureStruct(
    @JvmField public var `handle`: Long = 0.toLong(),
    @JvmField public var `free`: UniffiForeignFutureFree? = null,
) : Structure() {
    /**
     * ByValue subclass lets JNA pass this struct by value rather than by pointer.
     */
    public class UniffiByValue(
        handle: Long,
        free: UniffiForeignFutureFree?,
    ): UniffiForeignFutureStruct(handle, free,), Structure.ByValue
}
