package uniffi.gardanor

data class ProjectSummary (
    var `id`: kotlin.String,
    var `name`: kotlin.String,
    var `modifiedAtEpoch`: kotlin.Long,
    var `duration`: kotlin.Double,
    var `clipCount`: kotlin.UInt,
    var `thumbnailSource`: kotlin.String?
) {
    companion object
}
