/*
 * Closed set of one-off effects for the articles list, covering completion, loading, empty and an
 * error that carries its Throwable. Subclasses reach the private constructor through the marker
 * constructor, passing null. Unlike the actions and events, it implements no MVI interface. The
 * data-free effects are single shared instances compared by identity.
 */
package app.article.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ArticlesListEffect {

    private ArticlesListEffect() {
    }

    public ArticlesListEffect(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class CompletedEffect extends ArticlesListEffect {

        public static final CompletedEffect INSTANCE = new CompletedEffect();

        private CompletedEffect() {
            super(null);
        }
    }

    public static final class ErrorEffect extends ArticlesListEffect {

        private final Throwable error;

        public ErrorEffect(Throwable error) {
            super(null);
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        /**
         * Hashing and equality delegate to the Throwable, which by default uses identity, so two
         * errors with the same message are unequal unless their Throwable type overrides equals.
         */
        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            return "Error(error=" + this.error + ")";
        }

        public final Throwable getError() {
            return this.error;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ErrorEffect)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.error, ((ErrorEffect) obj).error)) {
                return false;
            }
            return true;
        }
    }

    public static final class LoadingEffect extends ArticlesListEffect {

        public static final LoadingEffect INSTANCE = new LoadingEffect();

        private LoadingEffect() {
            super(null);
        }
    }

    public static final class EmptyEffect extends ArticlesListEffect {

        public static final EmptyEffect INSTANCE = new EmptyEffect();

        private EmptyEffect() {
            super(null);
        }
    }
}
