/*
 * Application entry point that starts the dependency container on creation, then initializes the
 * AppService and resolves an ImageLoader. The AppService sits behind a Lazy built in the
 * constructor, so its lookup runs on first access inside onCreate, after the container has
 * started.
 */
package ru.s7.btoaintouch.config.app;

import androidext.ComponentCallbacksKt;
import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.logging.LogSink;
import app.logging.Logger;
import android.app.Application;

import app.di3.AllModules;
import app.service.AppService;

import articles.ImageLoader;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.instance.InstanceRequest;

public final class S7VirtualManagerApp extends Application {

    /**
     * The Lazy resolves on its first getValue and reuses that instance afterwards; getService
     * casts the result to AppService.
     */
    private final Lazy serviceLazy;

    private final AppService getService() {
        return (AppService) serviceLazy.getValue();
    }

    private ImageLoader appComponent;

    private final Logger createLogger() {
        return new LogSink();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called before both lookups below, which go through ComponentCallbacksKt.getKoin(this) and rely on the
        // modules passed here.
        ComponentCallbacksKt.startKoin$default(this, this, AllModules.INSTANCE.getModules(), null, false, createLogger(), 12, null);
        getService().initialize();
        Function0 parameters = ArgumentsKt.factory();
        // This request uses the same empty qualifier, null scope and fresh parameter factory as
        // the AppService one, and the result is kept in appComponent.
        this.appComponent = (ImageLoader) ComponentCallbacksKt.getKoin(this).getInstanceResolver().resolve(new InstanceRequest("", Reflection.getOrCreateKotlinClass(ImageLoader.class), null, parameters));
    }

    public S7VirtualManagerApp() {
        Function0<Arguments> parameters = ArgumentsKt.factory();
        // Construction only stores an AppServiceProvider; its invoke() performs the AppService lookup.
        this.serviceLazy = LazyKt.lazy(new AppServiceProvider(this, "", null, parameters));
    }
}
