package uniffi.gardanor

/**
 * Runs [block] with this object and destroys the object afterwards.
 * Errors thrown while destroying it are ignored.
 */
public inline fun <T: Disposable?, R> T.use(block: (T) -> R) =
    try {
        block(this)
    } finally {
        try {
            // With a null receiver, destroy is skipped; block still receives null.
            this?.destroy()
        } catch (e: Throwable) {
        }
    }
