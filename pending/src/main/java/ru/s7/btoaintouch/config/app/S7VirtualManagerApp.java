package ru.s7.btoaintouch.config.app;

import android.app.Application;

import app.di3.AllModules;
import app.service.AppService;

import articles.ImageLoader;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import ya.d_2;

public final class S7VirtualManagerApp extends Application {

    private final Lazy serviceLazy;

    private final AppService getService() {
        return (AppService) serviceLazy.getValue();
    }

    private ImageLoader appComponent;

    private final mb.b_2 createLogger() {
        return new mb.a_2();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Called before both lookups below, which go through sa.a_2.a(this) and rely on the
        // modules passed here.
        sa.a_2.c(this, this, AllModules.INSTANCE.getModules(), null, false, createLogger(), 12, null);
        getService().initialize();
        Function0 parameters = ab.b_2.a();
        // appComponent is resolved only after the service has been initialized, with an empty
        // qualifier and no scope.
        this.appComponent = (ImageLoader) sa.a_2.a(this).b().n(new d_2("", Reflection.getOrCreateKotlinClass(ImageLoader.class), null, parameters));
    }

    public S7VirtualManagerApp() {
        Function0<ab.a_2> parameters = ab.b_2.a();
        // Construction only stores an AppServiceProvider; its a() performs the AppService lookup.
        this.serviceLazy = LazyKt.lazy(new AppServiceProvider(this, "", null, parameters));
    }
}
