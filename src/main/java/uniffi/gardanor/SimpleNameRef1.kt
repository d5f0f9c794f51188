/*
 * Acts as a bound reference to a class's simpleName property, read from the receiver given at
 * construction.
 */
package uniffi.gardanor

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST") class SimpleNameRef1(receiver: Any?) : PropertyReference0Impl(
    receiver,
    KClass::class.java,
    "simpleName",
    "getSimpleName()Ljava/lang/String;",
    0,
) {
    override fun get(): Any? {

        // A receiver that is not a KClass throws ClassCastException, and a class with no simple
        // name yields null.
        return (this.receiver as KClass<out Any>).simpleName
    }
}
