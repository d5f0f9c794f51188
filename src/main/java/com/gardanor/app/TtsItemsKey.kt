package com.gardanor.app

// Takes the item at the index and hands it to the key function.
class TtsItemsKey<T>(private val key: (T) -> Any, private val items: List<T>) : (Int) -> Any {
    /**
     * An index outside items throws; the key comes from the item itself.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
