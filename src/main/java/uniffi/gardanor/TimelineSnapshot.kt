/*
 * Captures one project's timeline: identity, name, duration, frame rate, canvas size and its
 * tracks' snapshots.
 */
package uniffi.gardanor

data class TimelineSnapshot (
    var `projectId`: kotlin.String, 
    var `name`: kotlin.String, 
    var `duration`: kotlin.Double, 
    var `frameRate`: kotlin.Double, 
    var `canvasWidth`: kotlin.Double, 
    var `canvasHeight`: kotlin.Double, 
    var `tracks`: List<TrackSnapshot>
) {
    companion object
}
