package app.model;

import java.io.Serializable;

import app.contract.ScreenArgs;

/**
 * Has no fields, so every instance serializes to the same empty form.
 */
public final class SerializableMarker implements ScreenArgs, Serializable { }
