/*
 * Converts a DesktopLicenseRecord to and from a byte buffer shared with native code by encoding
 * its twelve fields one after another, each with the converter for its type. allocationSize gives
 * the total bytes that write will need, so a buffer can be sized before writing. read must consume
 * the fields in exactly the order write emits them.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
object FfiConverterTypeDesktopLicenseRecord : FfiConverterRustBuffer<DesktopLicenseRecord> {
    override fun read(buf: ByteBuffer): DesktopLicenseRecord {
        // Arguments are positional, so this order must match both the record's constructor
        // parameters and the write sequence below. Swapping two fields of the same type, such as
        // the two leading booleans, would decode without any error but put the values in the wrong
        // properties.
        return DesktopLicenseRecord(
            FfiConverterBoolean.read(buf), 
            FfiConverterString.read(buf), 
            FfiConverterBoolean.read(buf), 
            FfiConverterString.read(buf), 
            FfiConverterLong.read(buf), 
            FfiConverterLong.read(buf), 
            FfiConverterLong.read(buf), 
            FfiConverterBoolean.read(buf), 
            FfiConverterString.read(buf), 
            FfiConverterLong.read(buf), 
            FfiConverterString.read(buf), 
            FfiConverterBoolean.read(buf), 
        )
    }

    /**
     * The sum has to cover every field written below, or write would run past the end of a buffer
     * sized from this value.
     */
    override fun allocationSize(value: DesktopLicenseRecord) = (
            FfiConverterBoolean.allocationSize(value.signedIn) +
            FfiConverterString.allocationSize(value.email) +
            FfiConverterBoolean.allocationSize(value.canExport) +
            FfiConverterString.allocationSize(value.status) +
            FfiConverterLong.allocationSize(value.validUntil) +
            FfiConverterLong.allocationSize(value.serverTime) +
            FfiConverterLong.allocationSize(value.trialDays) +
            FfiConverterBoolean.allocationSize(value.trialEligible) +
            FfiConverterString.allocationSize(value.priceId) +
            FfiConverterLong.allocationSize(value.unitAmount) +
            FfiConverterString.allocationSize(value.currency) +
            FfiConverterBoolean.allocationSize(value.lifetime)
    )

    override fun write(value: DesktopLicenseRecord, buf: ByteBuffer) {
            FfiConverterBoolean.write(value.signedIn, buf)
            FfiConverterString.write(value.email, buf)
            FfiConverterBoolean.write(value.canExport, buf)
            FfiConverterString.write(value.status, buf)
            FfiConverterLong.write(value.validUntil, buf)
            FfiConverterLong.write(value.serverTime, buf)
            FfiConverterLong.write(value.trialDays, buf)
            FfiConverterBoolean.write(value.trialEligible, buf)
            FfiConverterString.write(value.priceId, buf)
            FfiConverterLong.write(value.unitAmount, buf)
            FfiConverterString.write(value.currency, buf)
            FfiConverterBoolean.write(value.lifetime, buf)
    }
}
