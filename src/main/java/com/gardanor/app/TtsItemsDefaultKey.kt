package com.gardanor.app

// items() için varsayılan fonksiyon: her öğe için null döner.
object TtsItemsDefaultKey : (Any?) -> Nothing? {
    /**
     * Always null whatever the item; the return type allows nothing else.
     */
    override fun invoke(it: Any?): Nothing? = null
}
