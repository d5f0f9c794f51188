/*
 * Defines a closed set of error kinds, each a subclass carrying only a message, so callers can
 * match them exhaustively with a when expression.
 */
package uniffi.gardanor

import androidx.compose.runtime.internal.StabilityInferred

/**
 * Because the class is sealed, every subclass sits here, and adding one breaks existing exhaustive
 * when expressions over CoreException.
 */
sealed class CoreException(message: String): Exception(message) {
        
        @StabilityInferred(parameters = 1)
        class License(message: String): CoreException(message)
        
        @StabilityInferred(parameters = 1)
        class NotFound(message: String): CoreException(message)
        
        @StabilityInferred(parameters = 1)
        class UnsupportedMedia(message: String): CoreException(message)
        
        @StabilityInferred(parameters = 1)
        class Media(message: String): CoreException(message)
        
        @StabilityInferred(parameters = 1)
        class InvalidArgument(message: String): CoreException(message)
        
        @StabilityInferred(parameters = 1)
        class Store(message: String): CoreException(message)
        
        @StabilityInferred(parameters = 1)
        class Poisoned(message: String): CoreException(message)
        

        
    
}
