/*
 * Keeps configuration values in a mutable string-keyed map; putProperties parses numeric values
 * first and returns how many entries it stored.
 */
package app.config

import app.util.NumberParsingKt
import java.util.Properties

// Converts properties to a string-keyed map, parsing numeric values.
private fun Properties.toMap(): Map<String, Any> = entries.map { (key, value) ->
        (key as String) to NumberParsingKt.parseIfNumeric(value as Any)
    }.toMap()

class PropertyStore {
    private val values = HashMap<String, Any>()

    fun put(key: String, value: Any) {
        // A later put replaces any earlier value under the same key.
        values += key to value
    }

    fun putAll(props: Map<String, Any>) = values.putAll(props)

    fun putProperties(properties: Properties): Int =
        properties.toMap().also { props ->
            props.forEach { (key, value) -> put(key, value) }
        }.size
}
