/*
 * Loads module definitions into an AppScope. At construction it takes the property store,
 * definition registry, route tree and instance factory from the scope and its resolver, so
 * everything registered here lands in the objects the resolver resolves from. loadModules calls
 * each factory with the scope and walks the returned module tree depth-first through
 * declareModule. declareModule registers each module path in the route tree and each definition,
 * rebased to that path, in both the instance factory and the definition registry.
 * declareDefinition registers single definitions without rebasing. The logger is static, so one
 * logger serves every loader.
 */
package app.container;

import app.arguments.Arguments;
import app.config.PropertyStore;
import app.definition.BeanDefinition;
import app.instance.InstanceFactory;
import app.logging.LogSink;
import app.logging.Logger;
import app.registry.DefinitionRegistry;
import app.route.RouteTree;
import app.timing.TimingKt;
import java.util.Collection;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import module.ModuleDefinition;
import qualifiedname.QualifiedName;

/**
 * Handles registration of modules into the container.
 */
public final class ModuleLoader {

    public static final Companion Companion = new Companion();

    /**
     * Static and mutable: setLogger through either the class or the companion changes logging for
     * every loader.
     */
    private static Logger logger = new LogSink();

    private final AppScope context;
    private final PropertyStore properties;
    private final DefinitionRegistry definitions;
    private final RouteTree routeTree;
    private final InstanceFactory instanceFactory;

    /**
     * Object holding factory method for this class
     */
    public static final class Companion {
        private Companion() {
        }

        public final ModuleLoader create() {
            // The no-argument form builds a new scope around a new InstanceFactory, so each call
            // gets its own separate container.
            return create(AppScope.Companion.create(new InstanceFactory()));
        }

        public final ModuleLoader create(final AppScope koinContext) {
            Intrinsics.checkParameterIsNotNull(koinContext, "koinContext");
            return new ModuleLoader(koinContext);
        }

        public final Logger getLogger() {
            return ModuleLoader.getLogger();
        }

        public final void setLogger(final Logger logger) {
            Intrinsics.checkParameterIsNotNull(logger, "<set-?>");
            ModuleLoader.setLogger(logger);
        }
    }

    /**
     * Fields are captured once. getInstanceResolver returns a final field, so the three reads
     * below all come from the same resolver.
     */
    private ModuleLoader(final AppScope context) {
        this.context = context;
        this.properties = context.getProperties();
        this.definitions = context.getInstanceResolver().getDefinitions();
        this.routeTree = context.getInstanceResolver().getRouteTree();
        this.instanceFactory = context.getInstanceResolver().getInstanceFactory();
    }

    public static final ModuleLoader create() {
        return Companion.create();
    }

    public static final Logger getLogger() {
        return logger;
    }

    public static final void setLogger(final Logger logger) {
        ModuleLoader.logger = logger;
    }

    private void declareModule(final ModuleDefinition current,
                               final ModuleDefinition parent,
                               final QualifiedName parentPath) {
        // Resolves the module's path relative to its parent's path; top-level modules pass null
        // for the parent.
        QualifiedName fullTypePath = routeTree.resolve(current.getPath(),
                parent != null ? parent.getPath() : null);

        // For nested modules the resolved path is placed under parentPath. For a top-level call
        // parentPath is root and this step is skipped.
        if (!parentPath.equals(QualifiedName.factory.root())) {
            fullTypePath = QualifiedName.child$default(fullTypePath, null, parentPath, 1, null);
        }

        // The path is registered before any definition and even when the module has no
        // definitions.
        routeTree.register(fullTypePath);

        for (final BeanDefinition<?> definition : current.getDefinitions()) {
            // The module flag wins only when it is true. A module marked created-at-start forces
            // every definition in it to be eager, but a false module flag leaves each definition's
            // own setting. The same rule applies to override below.
            final boolean eager = current.isCreatedAtStart() ?
                    current.isCreatedAtStart() : definition.isEager();
            final boolean allowOverride = current.isOverride() ? current.isOverride()
                    : definition.getAllowOverride();
            // A non-empty definition name is kept as is. An empty name becomes the type name,
            // prefixed with the path text and a dot unless the path is root. If the path prints as
            // "net" and the type name is "Api", the qualifier is "net.Api"; at root it is just
            // "Api".
            final String qualifier =
                    definition.getName().length() == 0
                            ? (fullTypePath.equals(QualifiedName.factory.root()) ? "" :
                            fullTypePath + ".") + definition.getTypeName() : definition.getName();

            // Builds the definition that gets registered from the original plus the computed
            // qualifier, path, eager and override values.
            final BeanDefinition<?> rebased = BeanDefinition.copyWithDefaults(definition,
                    qualifier, null, null, fullTypePath, null,
                    eager, allowOverride, null, null, 406, null
            );

            // Factory first, then registry, the same order declareDefinition uses.
            instanceFactory.register(rebased);
            definitions.register(rebased);
        }

        // Includes recurse with this module as parent and its full path as parentPath, so their
        // paths nest under this one.
        for (final ModuleDefinition sub : current.getIncludes()) {
            declareModule(sub, current, fullTypePath);
        }
    }

    /**
     * Overloads with optional parameters
     */
    private void declareModule(final ModuleDefinition def,
                               final ModuleDefinition parent) {
        // Entry point for a top-level module: parentPath starts at root, so no extra nesting is
        // applied.
        declareModule(def, parent, QualifiedName.factory.root());
    }

    private void declareModule(final ModuleDefinition def) {
        declareModule(def, null);
    }

    public final void createEagerInstances(final Function0<Arguments> defaultParameters) {
        Intrinsics.checkParameterIsNotNull(defaultParameters, "defaultParameters");
        // Only forwards the defaults to the resolver; which definitions count as eager comes from
        // what was registered.
        context.getInstanceResolver().createEagerInstances(defaultParameters);
    }

    /**
     * Registers the definition exactly as given, with no path rebasing and no merging of module
     * flags.
     */
    public final <T> void declareDefinition(final BeanDefinition<? extends T> definition) {
        Intrinsics.checkParameterIsNotNull(definition, "definition");
        instanceFactory.register(definition);
        definitions.register(definition);
    }

    public final DefinitionRegistry getDefinitions() {
        return definitions;
    }

    public final InstanceFactory getInstanceFactory() {
        return instanceFactory;
    }

    public final AppScope getContext() {
        return context;
    }

    public final PropertyStore getProperties() {
        return properties;
    }

    public final ModuleLoader withProperties(final Map<String, ?> props) {
        Intrinsics.checkParameterIsNotNull(props, "props");
        // An empty map is skipped. The method returns this either way, so calls can be chained.
        if (!props.isEmpty()) {
            properties.putAll(props);
        }
        return this;
    }

    /**
     * Loads a set of module factories into the container.
     */
    public final ModuleLoader loadModules(
            final Collection<? extends Function1<? super AppScope, ModuleDefinition>> factories) {
        Intrinsics.checkParameterIsNotNull(factories, "modules");

        // Times the whole loading block. The logged count is the registry's total entries, so it
        // includes definitions registered before this call.
        final double elapsedMs = TimingKt.measureMillis(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                for (Function1<? super AppScope, ModuleDefinition> factory : factories) {
                    // Each factory receives the loader's scope. The module it returns is declared
                    // as a top-level module with no parent.
                    declareModule(factory.invoke(getContext()));
                }
                Companion.getLogger().logWarning("[modules] loaded " + getDefinitions().getEntries().size() + " definitions");
                return Unit.INSTANCE;
            }
        });

        // Uses the same static logger the companion returns, so both messages go to one sink.
        logger.logWarning("[modules] loaded in " + elapsedMs + " ms");

        return this;
    }

}
