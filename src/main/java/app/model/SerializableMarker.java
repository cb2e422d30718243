/*
 * An empty class that is both an alligator Screen and Serializable.
 */
package app.model;

import java.io.Serializable;

import me.aartikov.alligator.Screen;

public final class SerializableMarker implements Screen, Serializable { }
