@file:OptIn(InternalResourceApi::class)

package gardanor.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * a collection of all [DrawableResource] items in Res class, keyed by resource name.
 * The map is initialized lazily on first access.
 */
@ExperimentalResourceApi
val Res.allDrawableResources: Map<String, DrawableResource> by lazy {
    // Reading this map runs every drawable's lazy initializer, and map.put keeps the last entry if
    // two share a name.
    mutableMapOf<String, DrawableResource>().apply {
        _collectCommonMainDrawable0Resources(this)
    }
}

/**
 * a collection of all [StringResource] items in Res class. The map is initialized lazily
 * on first access.
 */
@ExperimentalResourceApi
val Res.allStringResources: Map<String, StringResource> by lazy {
    // Nothing is added, so this map is always empty and every lookup returns null.
    mutableMapOf<String, StringResource>().apply {
    }
}

/**
 * a collection of all [StringArrayResource] items in Res class. The map is initialized lazily
 * on first access.
 */
@ExperimentalResourceApi
val Res.allStringArrayResources: Map<String, StringArrayResource> by lazy {
    mutableMapOf<String, StringArrayResource>().apply {
    }
}

/**
 * a collection of all [PluralStringResource] items in Res class. The map is initialized lazily
 * on first access.
 */
@ExperimentalResourceApi
val Res.allPluralStringResources: Map<String, PluralStringResource> by lazy {
    mutableMapOf<String, PluralStringResource>().apply {
    }
}

/**
 * a collection of all [FontResource] items in Res class, keyed by resource name.
 * The map is initialized lazily on first access.
 */
@ExperimentalResourceApi
val Res.allFontResources: Map<String, FontResource> by lazy {
    mutableMapOf<String, FontResource>().apply {
        // Keys are the bare file names, for example "inter_bold" rather than the id
        // "font:inter_bold".
        _collectCommonMainFont0Resources(this)
    }
}
