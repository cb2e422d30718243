package app.di3;

import app.arguments.Arguments;
import app.arguments.ArgumentsKt;
import app.notificationlist.NotificationsListPresenter;
import article.mapping.ArticleMapper;
import app.scope2.Scope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import module.ModuleDefinition;
import screens.NotificationsView;
import app.instance.InstanceRequest;
import app.instance.InstanceResolver;

/**
 * Builds the list presenter. Its view comes from the list scope, while the mapper comes from the
 * root context.
 */
final
class NotificationsListPresenterFactory
extends Lambda<NotificationsListPresenter>
implements Function1<Arguments, NotificationsListPresenter> {

    private final ModuleDefinition module;

    NotificationsListPresenterFactory(ModuleDefinition module) {
        super(1);
        this.module = module;
    }

    @Override
    public final NotificationsListPresenter invoke(Arguments it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // This must match the name "NOTIFICATIONS_LIST_SCOPE" that NotificationsView is bound to.
        // With any other name, the view would not be found.
        Scope scope = module.getKoinContext().getScope("NOTIFICATIONS_LIST_SCOPE");
        InstanceResolver instanceResolver = module.getKoinContext().getInstanceResolver();
        KClass clazz = Reflection.getOrCreateKotlinClass(NotificationsView.class);
        // NotificationsView is a Scope definition, so every presenter built inside the same scope
        // gets the same instance.
        NotificationsView simpleScreenView = (NotificationsView) instanceResolver.resolve(new InstanceRequest("", clazz, scope, ArgumentsKt.factory()));
        InstanceResolver instanceResolver2 = module.getKoinContext().getInstanceResolver();
        KClass clazz2 = Reflection.getOrCreateKotlinClass(ArticleMapper.class);
        // A null scope means ArticleMapper comes from the root context.
        ArticleMapper articleMapper = (ArticleMapper) instanceResolver2.resolve(new InstanceRequest("", clazz2, null, ArgumentsKt.factory()));
        return new NotificationsListPresenter(simpleScreenView, articleMapper);
    }
}
