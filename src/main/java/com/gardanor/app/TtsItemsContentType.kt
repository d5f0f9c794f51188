package com.gardanor.app

// İndeksteki öğeyi alıp contentType fonksiyonuna verir.
class TtsItemsContentType<T>(private val contentType: (T) -> Any?, private val items: List<T>) : (Int) -> Any? {
    /**
     * Unlike the key function, contentType may give null for an item.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
