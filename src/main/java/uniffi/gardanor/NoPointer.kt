/*
 * Memberless singleton object; every reference to NoPointer denotes one shared instance.
 */
package uniffi.gardanor

object NoPointer
