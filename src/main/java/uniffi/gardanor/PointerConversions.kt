package uniffi.gardanor

import com.sun.jna.Pointer

internal val NullPointer: Pointer? = null

internal fun Long.toPointer(): Pointer = Pointer(this)

internal fun Pointer.toLong(): Long = Pointer.nativeValue(this)
