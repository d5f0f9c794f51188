/*
 * Res is the root object: readBytes and getUri prepend the package's resource directory to a
 * relative path and pass it to the library, while the empty nested objects serve only as receivers
 * for resource extension properties.
 */
package gardanor.composeapp.generated.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

object Res {
  /**
   * path is appended to the fixed prefix unchanged, so "drawable/gardanor_icon.png" reaches the
   * icon's file.
   */
  @ExperimentalResourceApi
  @OptIn(InternalResourceApi::class)
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/gardanor.composeapp.generated.resources/" + path)

  /**
   * Same prefix rule as readBytes, but returns a URI string instead of loading the bytes.
   */
  @ExperimentalResourceApi
  @OptIn(InternalResourceApi::class)
  fun getUri(path: String): String =
      getResourceUri("composeResources/gardanor.composeapp.generated.resources/" + path)

  object drawable

  object string

  object array

  object plurals

  object font
}
