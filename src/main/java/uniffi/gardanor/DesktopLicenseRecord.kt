/*
 * Carries a desktop license state as one mutable data value: sign-in, export right, status,
 * validity and server times, trial terms and pricing.
 */
package uniffi.gardanor

public data class DesktopLicenseRecord (
    public var `signedIn`: kotlin.Boolean, 
    public var `email`: kotlin.String, 
    public var `canExport`: kotlin.Boolean, 
    public var `status`: kotlin.String, 
    public var `validUntil`: kotlin.Long, 
    public var `serverTime`: kotlin.Long, 
    public var `trialDays`: kotlin.Long, 
    public var `trialEligible`: kotlin.Boolean, 
    public var `priceId`: kotlin.String, 
    public var `unitAmount`: kotlin.Long, 
    public var `currency`: kotlin.String, 
    public var `lifetime`: kotlin.Boolean
) {
    /**
     * Empty companion, so extension members can be declared on the type itself.
     */
    public companion object
}
