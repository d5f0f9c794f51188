package uniffi.gardanor

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

// Bound reference to the receiver class's simpleName property
internal class VideoPreviewSimpleNameGetter1(receiver: Any?) :
    PropertyReference0Impl(receiver, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    /**
     * A receiver that is not a KClass throws ClassCastException. Anonymous classes yield null.
     */
    override fun get(): kotlin.Any? = (receiver as KClass<*>).simpleName
}
