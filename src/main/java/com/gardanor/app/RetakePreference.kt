/*
 * Maps each retake option to its wire string, title and explanation, and fromWire turns a stored
 * or received string back into an option.
 */
package com.gardanor.app

/** How the cut treats the same sentence spoken more than once — a "retake". */
internal enum class RetakePreference(
    val wireValue: String,
    val title: String,
    val explanation: String,
) {
    KeepLast(
        "keep_last",
        "Keep the last take",
        "Remove earlier attempts, keep the final one.",
    ),
    KeepFirst(
        "keep_first",
        "Keep the first take",
        "Remove later attempts, keep the first one.",
    ),
    Ignore(
        "ignore",
        "Don't cut repeats",
        "Leave repeated sentences untouched.",
    );

    companion object {
        /**
         * A null or unknown string, such as "keep_middle", falls back to KeepLast.
         */
        fun fromWire(value: String?): RetakePreference =
            entries.firstOrNull { it.wireValue == value } ?: KeepLast
    }
}
