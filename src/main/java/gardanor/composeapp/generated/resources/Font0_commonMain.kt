/*
 * Registers four Inter font resources: each init_ function builds a FontResource from a "font:" id
 * and one TTF path, CommonMainFont0 caches it lazily, the Res.font extension getters return that
 * cached object, and _collectCommonMainFont0Resources fills the name-keyed map behind
 * Res.allFontResources.
 */
@file:OptIn(InternalResourceApi::class)

package gardanor.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  // Reading each CommonMainFont0 property here runs its lazy initializer, so filling the map
  // builds all four fonts; keys are the ids without the "font:" prefix, e.g. "font:inter_bold"
  // becomes "inter_bold".
  map.put("inter_bold", CommonMainFont0.inter_bold)
  map.put("inter_medium", CommonMainFont0.inter_medium)
  map.put("inter_regular", CommonMainFont0.inter_regular)
  map.put("inter_semibold", CommonMainFont0.inter_semibold)
}

public val Res.font.inter_bold: FontResource
  get() = CommonMainFont0.inter_bold

/**
 * The single ResourceItem has no qualifiers, so this font has no locale or density variants.
 */
internal fun init_inter_bold(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:inter_bold",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/gardanor.composeapp.generated.resources/font/inter_bold.ttf", -1, -1),
    )
)

public val Res.font.inter_medium: FontResource
  get() = CommonMainFont0.inter_medium

internal fun init_inter_medium(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:inter_medium",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/gardanor.composeapp.generated.resources/font/inter_medium.ttf", -1, -1),
    )
)

public val Res.font.inter_regular: FontResource
  get() = CommonMainFont0.inter_regular

internal fun init_inter_regular(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:inter_regular",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/gardanor.composeapp.generated.resources/font/inter_regular.ttf", -1, -1),
    )
)

public val Res.font.inter_semibold: FontResource
  get() = CommonMainFont0.inter_semibold

internal fun init_inter_semibold(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:inter_semibold",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/gardanor.composeapp.generated.resources/font/inter_semibold.ttf", -1, -1),
    )
)
