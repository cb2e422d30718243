/*
 * Exercises the dependency container with one test module that holds three definitions. The first
 * is a single Hello that is also bound to Greeter. The second is a factory Hello named GUEST,
 * which takes its name from the call's arguments. The third is a Session that lives in
 * SESSION_SCOPE. The tests load the module through ModuleLoader or KoinHolder and check four
 * things: singles are shared, factories are rebuilt on every call, scoped instances last until
 * their scope closes, and an unknown type raises IllegalStateException.
 */
package app.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.definition.BeanDefinition;
import app.definition.DefinitionKind;
import app.di2.KoinHolder;
import app.scope.ModuleKt;
import app.scope2.Scope;
import app.scope2.ScopeKt;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import module.ModuleDefinition;
import org.junit.Test;

public class ContainerTest {
    interface Greeter {
        String greet();
    }

    static final class Hello implements Greeter {
        final String name;

        Hello(String name) {
            this.name = name;
        }

        public String greet() {
            return "hello " + name;
        }
    }

    static final class Session {
    }

    /**
     * Wraps a factory lambda in a BeanDefinition with only a name, a type and a kind set; every
     * definition in the test module is built here.
     */
    private static <T> BeanDefinition<T> define(String name, Class<T> type, DefinitionKind kind, Function1<Arguments, T> create) {
        return new BeanDefinition<>(name, Reflection.getOrCreateKotlinClass(type), null, null, kind, false, false, null, create, 140, null);
    }

    // Declared the way the app's module files declare theirs: the module builder, definitions added to the module.
    private static List<Function1<AppScope, ModuleDefinition>> modules() {
        Function1<ModuleDefinition, Unit> body = module -> {
            // bind adds Greeter as a second type, so resolving Greeter returns this same single
            // Hello.
            module.getDefinitions().add(define("", Hello.class, DefinitionKind.Single, args -> new Hello("world")).bind(Reflection.getOrCreateKotlinClass(Greeter.class)));
            // The factory reads the greeted name from the first argument, so calls with different
            // arguments give different instances.
            module.getDefinitions().add(define("GUEST", Hello.class, DefinitionKind.Factory, args -> new Hello(args.first())));
            BeanDefinition<Session> session = define("", Session.class, DefinitionKind.Scope, args -> new Session());
            // Attaching the Session definition to SESSION_SCOPE makes it resolvable only while a
            // scope of that name is open.
            ScopeKt.setScope(session, "SESSION_SCOPE");
            module.getDefinitions().add(session);
            return Unit.INSTANCE;
        };
        return Collections.singletonList(ModuleKt.module$default(null, false, false, body, 7, null));
    }

    @Test
    public void resolvesSinglesByTypeAndFactoriesByName() {
        AppScope koin = ModuleLoader.create().loadModules(modules()).getContext();
        Greeter greeter = koin.resolveInstance("", Reflection.getOrCreateKotlinClass(Greeter.class), null, ArgumentsKt.factory());
        assertEquals("hello world", greeter.greet());
        // A single is created once, so a second lookup by the same type returns the very same
        // instance.
        assertSame(greeter, koin.resolveInstance("", Reflection.getOrCreateKotlinClass(Greeter.class), null, ArgumentsKt.factory()));

        // The argument supplier runs on each call, so two resolves with different first arguments
        // yield two greetings, one for each argument.
        Hello first = koin.resolveInstance("GUEST", Reflection.getOrCreateKotlinClass(Hello.class), null, () -> ArgumentsKt.of("ann"));
        Hello second = koin.resolveInstance("GUEST", Reflection.getOrCreateKotlinClass(Hello.class), null, () -> ArgumentsKt.of("bob"));
        assertEquals("hello ann", first.greet());
        assertEquals("hello bob", second.greet());
    }

    @Test
    public void scopedInstancesLiveUntilTheScopeCloses() {
        AppScope koin = KoinHolder.INSTANCE.startKoinWith(modules()).getContext();
        // Before any SESSION_SCOPE exists, asking for the scoped Session fails with
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> koin.resolveInstance("", Reflection.getOrCreateKotlinClass(Session.class), null, ArgumentsKt.factory()));

        Scope scope = koin.createScope("SESSION_SCOPE");
        // The lookup passes no scope, yet it finds the Session in the scope that was just opened.
        Session session = koin.resolveInstance("", Reflection.getOrCreateKotlinClass(Session.class), null, ArgumentsKt.factory());
        assertSame(session, koin.resolveInstance("", Reflection.getOrCreateKotlinClass(Session.class), null, ArgumentsKt.factory()));

        // Closing the scope drops its Session, so a new scope with the same name builds a fresh
        // instance.
        scope.close();
        koin.createScope("SESSION_SCOPE");
        assertNotSame(session, koin.resolveInstance("", Reflection.getOrCreateKotlinClass(Session.class), null, ArgumentsKt.factory()));
    }

    @Test
    public void missingDefinitionIsAnError() {
        AppScope koin = ModuleLoader.create().loadModules(modules()).getContext();
        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> koin.resolveInstance("", Reflection.getOrCreateKotlinClass(Runnable.class), null, ArgumentsKt.factory()));
        // Only the prefix of the message is checked; the rest of the text is free to vary.
        assertEquals(true, error.getMessage().startsWith("No definition found"));
    }
}
