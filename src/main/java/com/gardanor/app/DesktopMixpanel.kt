package com.gardanor.app

/**
 * Builds JSON text for analytics values. Map keys become strings, and a null map value throws.
 */
fun analyticsJson(value: Any): String =
    when (value) {
        is String -> buildString {
            append('"')
            value.forEach {
                when (it) {
                    '\\' -> append("\\\\")
                    '"' -> append("\\\"")
                    '\n' -> append("\\n")
                    '\r' -> append("\\r")
                    '\t' -> append("\\t")
                    else -> if (it.code < 32) append("\\u").append(it.code.toString(16).padStart(4, '0')) else append(it)
                }
            }
            append('"')
        }

        is Map<*, *> -> value.entries.joinToString(",", prefix = "{", postfix = "}") {
            "${analyticsJson("${it.key}")}:${analyticsJson(it.value!!)}"
        }

        is Boolean, is Int, is Long, is Double, is Float -> value.toString()
        else -> error("Unsupported analytics property type")
    }
