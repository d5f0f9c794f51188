package com.gardanor.app

// İndeksteki öğeyi alıp anahtar fonksiyonuna verir.
class TtsItemsKey<T>(private val key: (T) -> Any, private val items: List<T>) : (Int) -> Any {
    /**
     * An index outside items throws; the key comes from the item itself.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
