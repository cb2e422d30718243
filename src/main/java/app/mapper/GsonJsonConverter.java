/*
 * Serializes attachment lists and integer id sets to JSON strings and parses them back with Gson.
 * The Gson instance is looked up through the dependency container the first time any of the four
 * conversion methods needs it. The lazy holder wraps a GsonProvider built with an empty qualifier,
 * no scope and the default argument supplier. getKoin supplies the container that the provider
 * queries.
 */
package app.mapper;

import app.arguments.ArgumentsKt;
import app.arguments.Arguments;
import app.container.AppScope;
import app.database.AttachmentDb;
import app.di2.KoinComponent;
import com.google.gson.Gson;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class GsonJsonConverter implements JsonConverter, KoinComponent {
    /**
     * The container is not queried until getValue is first called, and the Gson it returns is kept
     * for later calls.
     */
    private final Lazy gsonHolder;

    public GsonJsonConverter() {
        Function0<Arguments> parameters = ArgumentsKt.factory();
        gsonHolder = LazyKt.lazy(new GsonProvider(this, "", null, parameters));
    }

    private final Gson getGson() {
        return (Gson) gsonHolder.getValue();
    }

    public String attachmentsToString(List<AttachmentDb> attachmentsList) {
        Intrinsics.checkNotNullParameter(attachmentsList, "attachmentsList");
        String json = getGson().toJson(attachmentsList);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(attachmentsList)");
        return json;
    }

    public String idsToString(Set<Integer> intsSet) {
        Intrinsics.checkNotNullParameter(intsSet, "intsSet");
        String json = getGson().toJson(intsSet);
        Intrinsics.checkNotNullExpressionValue(json, "gson.toJson(intsSet)");
        return json;
    }

    public List<AttachmentDb> stringToAttachments(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        // A type token is needed because List.class alone loses the element type, and Gson would
        // then build maps instead of AttachmentDb objects.
        Type attachmentListType = (new AttachmentListType()).getType();
        Object result = getGson().fromJson(json, attachmentListType);
        // If the JSON is the literal null, Gson returns null and this check throws instead of
        // returning it.
        Intrinsics.checkNotNullExpressionValue(result, "gson.fromJson(json, listType)");
        return (List)result;
    }

    public Set<Integer> stringToIds(String json) {
        Intrinsics.checkNotNullParameter(json, "json");
        Type intSetType = (new IntSetType()).getType();
        Object result = getGson().fromJson(json, intSetType);
        Intrinsics.checkNotNullExpressionValue(result, "gson.fromJson(json, setType)");
        return (Set)result;
    }

    @Override
    public AppScope getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }

}
