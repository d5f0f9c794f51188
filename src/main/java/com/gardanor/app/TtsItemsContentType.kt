package com.gardanor.app

// Takes the item at the index and hands it to the contentType function.
class TtsItemsContentType<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    /**
     * Unlike the key function, contentType may give null for an item.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
