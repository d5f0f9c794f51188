package uniffi.gardanor

/**
 * The converters read and write java.nio.ByteBuffer in its default big-endian order.
 */
typealias ByteBuffer = java.nio.ByteBuffer
