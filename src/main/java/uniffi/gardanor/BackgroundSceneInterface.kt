/*
 * Empty interface whose companion object gives a place to hang extension members.
 */
package uniffi.gardanor

interface BackgroundSceneInterface {
    
    companion object
}
