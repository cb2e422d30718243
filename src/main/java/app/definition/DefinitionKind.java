package app.definition;

/**
 * Lists the kinds a BeanDefinition can have; its mask constructor falls back to Single.
 */
public enum DefinitionKind {
    Single,
    Factory,
    Scope
}
