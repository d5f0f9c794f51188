/*
 * Pairs a start and end value, compared by value as a data class.
 */
package uniffi.gardanor

data class TimeRange (
    var `start`: kotlin.Double, 
    var `end`: kotlin.Double
) {
    companion object
}
