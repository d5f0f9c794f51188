/*
 * Holds one account's id, email and name as mutable fields.
 */
package uniffi.gardanor

data class AccountRecord (
    
    var id: kotlin.String,
    
    var email: kotlin.String,
    
    var name: kotlin.String
) {
    companion object
}
