package uniffi.gardanor

@Suppress("INLINE_FROM_HIGHER_PLATFORM")
public object FfiConverterString: FfiConverter<String, RustBufferByValue> {
    // Note: we don't inherit from FfiConverterRustBuffer, because we use a
    // special encoding when lowering/lifting.  We can use `RustBuffer.len` to
    // store our length and avoid writing it out to the buffer.
    override fun lift(value: RustBufferByValue): String {
        try {
            // The count must fit an Int because the buffer read takes an Int; toInt() on a larger
            // length would cut it short.
            require(value.len <= Int.MAX_VALUE) { "cannot handle RustBuffer longer than Int.MAX_VALUE bytes: length is ${value.len}" }
            val byteArr = ByteArray(value.len.toInt()).also { value.asByteBuffer()!!.get(it) }
            return byteArr.decodeToString()
        } finally {
            // Freed in finally so the buffer is released even when the check or decoding throws;
            // value must not be used after lift.
            RustBufferHelper.free(value)
        }
    }

    override fun read(buf: ByteBuffer): String {
        // Unlike lift, the length here is an Int prefix written by write.
        val len = buf.getInt()
        val byteArr = ByteArray(len).also { buf.get(it) }
        return byteArr.decodeToString()
    }

    override fun lower(value: String): RustBufferByValue {
        val byteArr = value.encodeToByteArray(throwOnInvalidSequence = true)
        val rbuf = RustBufferHelper.allocValue(byteArr.size.toULong())
        rbuf.asByteBuffer()!!.put(byteArr)
        return rbuf
    }

    // We aren't sure exactly how many bytes our string will be once encoded, as UTF-8.  Just
    // estimate a "large" value, the max of the bytes required in each UTF-8 encoding.
    override fun allocationSize(value: String) = (4UL + (value.length.toULong() * 3UL))

    override fun write(value: String, buf: ByteBuffer) {
        val byteArr = value.encodeToByteArray(throwOnInvalidSequence = true)
        // The prefix counts UTF-8 bytes, not chars: "é" writes 2.
        buf.putInt(byteArr.size)
        buf.put(byteArr)
    }
}
