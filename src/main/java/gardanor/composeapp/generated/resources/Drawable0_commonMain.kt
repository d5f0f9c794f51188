/*
 * Defines two drawable resources: each init_ function builds a DrawableResource from an id and one
 * PNG path, CommonMainDrawable0 caches it lazily, the Res.drawable getters return that cached
 * object, and the collector copies both into a name-keyed map.
 */
@file:OptIn(InternalResourceApi::class)

package gardanor.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  // The key drops the "drawable:" prefix of the id, so "drawable:gardanor_icon" is stored as
  // "gardanor_icon".
  map.put("gardanor_icon", CommonMainDrawable0.gardanor_icon)
  map.put("safe_zones_socials", CommonMainDrawable0.safe_zones_socials)
}

public val Res.drawable.gardanor_icon: DrawableResource
  get() = CommonMainDrawable0.gardanor_icon

/**
 * Builds a new DrawableResource on every call, so the lazy delegate in CommonMainDrawable0 is what
 * keeps a single shared instance.
 */
internal fun init_gardanor_icon(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:gardanor_icon",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/gardanor.composeapp.generated.resources/drawable/gardanor_icon.png", -1, -1),
    )
)

public val Res.drawable.safe_zones_socials: DrawableResource
  get() = CommonMainDrawable0.safe_zones_socials

internal fun init_safe_zones_socials(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:safe_zones_socials",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/gardanor.composeapp.generated.resources/drawable/safe_zones_socials.png", -1, -1),
    )
)
