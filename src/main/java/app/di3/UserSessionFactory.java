/*
 * Builds the UserSession registered by ServiceModuleDefinition. Each invoke resolves a Context and
 * a StringCipher through the captured module's container and passes both to a new UserSessionImpl.
 */
package app.di3;

import android.content.Context;

import appsettings.UserSession;
import appsettings.UserSessionImpl;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;

import app.crypto.StringCipher;

import app.instance.InstanceRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import module.ModuleDefinition;

final class UserSessionFactory extends Lambda<UserSession> implements Function1<Arguments, UserSession> {
    /**
     * Nothing is resolved at construction time. Both lookups through this module happen inside
     * invoke.
     */
    final ModuleDefinition module;

    UserSessionFactory(ModuleDefinition moduleDefinition) {
        super(1);
        this.module = moduleDefinition;
    }

    @Override
    public final UserSession invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The Context is resolved first and the StringCipher second, in the order of the
        // UserSessionImpl constructor.
        return new UserSessionImpl((Context) module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(Context.class), null, ArgumentsKt.factory())), (StringCipher) this.module.getKoinContext().getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(StringCipher.class), null, ArgumentsKt.factory())));
    }
}
