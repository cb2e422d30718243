/*
 * Round-trips a Java Serializable through a byte array using standard object streams; deserialize
 * yields a Serializable that callers must cast.
 */
package app.ui.extensions

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

internal fun Serializable.serialize(): ByteArray =
    ByteArrayOutputStream().use { bos ->
        val out = ObjectOutputStream(bos)
        out.writeObject(this)
        // Pushes buffered bytes into bos before copying them.
        out.flush()
        bos.toByteArray()
    }

internal fun ByteArray.deserialize(): Serializable =
    ObjectInputStream(ByteArrayInputStream(this)).use { it.readObject() as Serializable }
