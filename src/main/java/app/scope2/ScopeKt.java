/*
 * Helpers that read and write a bean definition's scope attributes. The "scope" attribute holds a
 * scope id string and "added_to_scope" holds a flag. A missing value or one of the wrong type is
 * treated as absent.
 */
package app.scope2;

import app.definition.BeanDefinition;
import kotlin.jvm.internal.Intrinsics;

public final class ScopeKt {
    /**
     * A missing or non-String attribute yields "", meaning the definition has no scope.
     */
    public static final String getScope(BeanDefinition<?> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Object value = receiver.getAttributes().get("scope");
        Object maybeString = value instanceof String ? value : null;
        String scope = (String) maybeString;
        return scope != null ? scope : "";
    }

    /**
     * A missing or non-Boolean attribute yields false.
     */
    public static final boolean isAddedToScope(BeanDefinition<?> receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Object value = receiver.getAttributes().get("added_to_scope");
        Object maybeBoolean = value instanceof Boolean ? value : null;
        Boolean isAdded = (Boolean) maybeBoolean;
        if (isAdded != null) {
            return isAdded.booleanValue();
        } else {
            return false;
        }
    }

    /**
     * True when no scope is given, when the definition has no scope, or when the ids match. For
     * example, definition "a" with scope id "b" gives false, while definition "" gives true for
     * any scope.
     */
    public static final boolean isInScope(BeanDefinition<?> receiver, Scope scope) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");

        CharSequence receiverScope = getScope(receiver);

        return scope == null || receiverScope.length() == 0 || (receiverScope.length() > 0 && Intrinsics.areEqual(receiverScope, (Object) scope.getId()));
    }

    /**
     * Overwrites any earlier scope id on the definition.
     */
    public static final void setScope(BeanDefinition<?> receiver, String id) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(id, "id");
        receiver.getAttributes().put("scope", id);
    }
}
