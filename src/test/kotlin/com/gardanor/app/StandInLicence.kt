/*
 * Lets a test set or clear the licence held by the native gardanor library through a JNA
 * direct-mapped function, passing status (null to clear) and validUntil through unchanged.
 */
package com.gardanor.app

import com.sun.jna.Native

/** A test's own call into the core stand-in: sets (or with null clears) its licence. */
object StandInLicence {
    /**
     * Registration runs on first access to the object, before any external call can be made.
     */
    init { Native.register(StandInLicence::class.java, "gardanor") }

    @JvmStatic external fun gardanor_stand_in_set_test_licence(status: String?, validUntil: Long)

    fun set(status: String?, validUntil: Long) = gardanor_stand_in_set_test_licence(status, validUntil)
}
