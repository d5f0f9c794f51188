/*
 * Defines the contract every converter follows; allocationSize and write must agree, so a buffer
 * sized by one fits what the other writes.
 */
package uniffi.gardanor

/**
 * Moves a Kotlin value across the FFI: lift/lower for the FFI value itself, read/write for its
 * place inside a serialized buffer.
 */
public interface FfiConverter<KotlinType, FfiType> {
    fun lift(value: FfiType): KotlinType

    fun lower(value: KotlinType): FfiType

    fun read(buf: ByteBuffer): KotlinType

    /**
     * An upper bound of the bytes write needs.
     */
    fun allocationSize(value: KotlinType): ULong

    fun write(value: KotlinType, buf: ByteBuffer)
}
