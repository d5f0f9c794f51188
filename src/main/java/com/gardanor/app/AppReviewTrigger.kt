/*
 * Lists the events that can trigger an app review, each with a lowercase source string.
 */
package com.gardanor.app

enum class AppReviewTrigger(val source: String) {
    EXPORT("export"),
    APP_RETURN("app_return"),
}
