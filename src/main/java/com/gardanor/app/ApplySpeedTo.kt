package com.gardanor.app

import uniffi.gardanor.EditOutcome
import uniffi.gardanor.EditorSession
import uniffi.gardanor.SpeedPointRecord

/**
 * Apply a speed + ramp to **one** clip or **all** clips. [speed] and [points] (the
 * speed ramp) are applied to the clip [id], or to every clip when [all] is set (an
 * empty id list). Returns the engine's outcome.
 */
internal suspend fun EditorSession.applySpeedTo(
    all: Boolean,
    id: String,
    speed: Double,
    points: List<SpeedPointRecord>,
): EditOutcome = applySpeed(
    if (all) emptyList() else listOf(id),
    speed,
    points,
)
