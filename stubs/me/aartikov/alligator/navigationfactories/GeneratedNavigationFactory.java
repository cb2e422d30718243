// Stand-in for the Alligator navigation library (no registry serves it), written from the app's callers.
package me.aartikov.alligator.navigationfactories;

/** The base the app's factory extends; no annotation processor runs here, so the subclass registers every screen itself. */
public class GeneratedNavigationFactory extends RegistryNavigationFactory {
}
