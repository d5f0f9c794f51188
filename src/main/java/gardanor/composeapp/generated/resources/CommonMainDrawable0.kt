/*
 * Holds each drawable resource in a lazy property, so its init_ builder runs once, on first read.
 */
package gardanor.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource

internal object CommonMainDrawable0 {
  val gardanor_icon: DrawableResource by lazy { init_gardanor_icon() }

  val safe_zones_socials: DrawableResource by lazy { init_safe_zones_socials() }
}
