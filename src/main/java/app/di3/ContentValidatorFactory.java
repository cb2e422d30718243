/*
 * Stateless factory that returns a new DefaultContentValidator on every call, after checking that
 * the Arguments value is not null.
 */
package app.di3;

import app.arguments.Arguments;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import app.validation.ContentValidator;
import app.validation.DefaultContentValidator;

/**
 * Creates a new DefaultContentValidator; the container keeps it as a singleton.
 */
final class ContentValidatorFactory extends Lambda<ContentValidator> implements Function1<Arguments, ContentValidator> {
    /**
     * One shared INSTANCE is enough because the factory holds no fields.
     */
    public static final ContentValidatorFactory INSTANCE = new ContentValidatorFactory();

    ContentValidatorFactory() {
        super(1);
    }

    @Override
    public final ContentValidator invoke(Arguments arguments) {
        Intrinsics.checkNotNullParameter(arguments, "it");
        return new DefaultContentValidator();
    }
}
