/*
 * A plain exception that carries only a message, with no cause.
 */
package uniffi.gardanor

class InternalException(message: String) : kotlin.Exception(message)
