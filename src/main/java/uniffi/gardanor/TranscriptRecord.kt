/*
 * Holds one transcript's full text, its language and its per-word records.
 */
package uniffi.gardanor

public data class TranscriptRecord (
        public var `text`: kotlin.String,
        public var `language`: kotlin.String,
        public var `words`: List<WordRecord>) {
    public companion object
}
