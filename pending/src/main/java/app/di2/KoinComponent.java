package app.di2;

import wa.b_2;

public interface KoinComponent {

    b_2 getKoin();

    final class KoinComponentDefaults {
        /**
         * Ignores the receiver and always returns the process-wide container, so every component
         * shares one instance.
         */
        public static b_2 getKoin(KoinComponent receiver) {
            return KoinKt.getGlobalKoin();
        }
    }
}
