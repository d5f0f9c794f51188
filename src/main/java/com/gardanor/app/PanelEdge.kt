package com.gardanor.app

/** Which edge a side panel slides from. */
enum class PanelEdge { Start, End }
