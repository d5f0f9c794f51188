package uniffi.gardanor

data class PlatformVideoSource (
    var `path`: kotlin.String,
    var `width`: kotlin.UInt,
    var `height`: kotlin.UInt,
    var `rotation`: kotlin.Int,
    var `transfer`: kotlin.UByte,
    var `wideGamut`: kotlin.Boolean
) {
    companion object
}
