/*
 * Encodes an AccountRecord as three length-prefixed UTF-8 strings (id, email, name) and decodes
 * them in that order, passing them by position to the constructor, so the read and write order
 * must match.
 */
package uniffi.gardanor

@Suppress("INLINE_FROM_HIGHER_PLATFORM")
public object FfiConverterTypeAccountRecord: FfiConverterRustBuffer<AccountRecord> {
    override fun read(buf: ByteBuffer): AccountRecord {
        return AccountRecord(
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
            FfiConverterString.read(buf),
        )
    }

    /**
     * This is an upper bound: each string reserves 4 bytes plus 3 per UTF-16 char, so id "a1"
     * reserves 10 bytes but writes only 6.
     */
    override fun allocationSize(value: AccountRecord): ULong {
        return FfiConverterString.allocationSize(value.id) +
            FfiConverterString.allocationSize(value.email) +
            FfiConverterString.allocationSize(value.name)
    }

    override fun write(value: AccountRecord, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterString.write(value.email, buf)
        FfiConverterString.write(value.name, buf)
    }
}
