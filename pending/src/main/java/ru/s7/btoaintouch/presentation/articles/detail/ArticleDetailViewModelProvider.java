package ru.s7.btoaintouch.presentation.articles.detail;

import android.content.ComponentCallbacks;

import app.scope2.b_2;

import articles.ImageLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import ya.d_2;

public final class ArticleDetailViewModelProvider extends Lambda implements Function0 {
    final ComponentCallbacks callbacks;
    final String name;
    final b_2 scope;
    final Function0 parameters;

    public ArticleDetailViewModelProvider(ComponentCallbacks callbacks, String name, b_2 scope, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.name = name;
        this.scope = scope;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return sa.a_2.a(callbacks).b().n(new d_2(name, Reflection.getOrCreateKotlinClass(ImageLoader.class), scope, parameters));
    }
}
