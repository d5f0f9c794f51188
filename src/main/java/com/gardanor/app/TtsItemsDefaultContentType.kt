package com.gardanor.app

// The default contentType function for items(): null for every item.
object TtsItemsDefaultContentType : (Any?) -> Nothing? {
    /**
     * Always null whatever the item; the return type allows nothing else.
     */
    override fun invoke(item: Any?): Nothing? = null
}
