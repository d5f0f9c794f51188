/*
 * Caches the four Inter fonts in lazy properties, so each init_ builder runs on first read and
 * later reads share that object.
 */
package gardanor.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource

internal object CommonMainFont0 {
  val inter_bold: FontResource by lazy { init_inter_bold() }

  val inter_medium: FontResource by lazy { init_inter_medium() }

  val inter_regular: FontResource by lazy { init_inter_regular() }

  val inter_semibold: FontResource by lazy { init_inter_semibold() }
}
