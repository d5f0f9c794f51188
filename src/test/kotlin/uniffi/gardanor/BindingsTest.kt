package uniffi.gardanor

import java.io.File
import kotlin.test.Test
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class BindingsTest {
    @Test
    fun callsReachTheNativeCoreAndErrorsComeBackAsTheirKind() {
        assertTrue(coreVersion().startsWith("gardanor-core"))
        assertTrue(File(defaultDocumentsRoot()).isAbsolute)
        assertFailsWith<CoreException.NotFound> { probeMedia("/no/such/video.mp4") }
    }
}
