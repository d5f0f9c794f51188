/*
 * Runnable wrapper that lets a cleaner invoke a Disposable's destroy method when it runs.
 */
package uniffi.gardanor

internal class UniffiCleanerAction(private val disposable: Disposable) : Runnable {
    override fun run() {
        disposable.destroy()
    }
}
