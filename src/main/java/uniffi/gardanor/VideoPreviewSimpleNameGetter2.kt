package uniffi.gardanor

import kotlin.jvm.internal.PropertyReference0Impl
import kotlin.reflect.KClass

// Bound reference to the receiver class's simpleName property
internal class VideoPreviewSimpleNameGetter2(receiver: Any?) :
    PropertyReference0Impl(receiver, KClass::class.java, "simpleName", "getSimpleName()Ljava/lang/String;", 0) {
    /**
     * The cast fails for a receiver that is not a KClass. simpleName is null for anonymous
     * classes.
     */
    override fun get(): kotlin.Any? = (receiver as KClass<*>).simpleName
}
