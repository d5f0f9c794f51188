package com.gardanor.app

import com.sun.jna.Library
import com.sun.jna.Native
import java.io.File
import java.nio.file.Files

/**
 * The core's documents root lies under $HOME: tests point HOME at a fresh folder so they never
 * see or touch the user's projects, and put it back afterwards.
 */
internal class TestHome {
    private interface LibC : Library {
        fun setenv(name: String, value: String, overwrite: Int): Int
    }

    private val libc = Native.load("c", LibC::class.java)
    private val saved = System.getenv("HOME")
    val dir: File = Files.createTempDirectory("gardanor-home").toFile()

    init {
        libc.setenv("HOME", dir.path, 1)
    }

    fun close() {
        if (saved != null) libc.setenv("HOME", saved, 1)
        dir.deleteRecursively()
    }
}
