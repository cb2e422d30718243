/*
 * Gives implementers a default getKoin that ignores the receiver and returns
 * KoinKt.getGlobalKoin().
 */
package app.di2;

import app.container.AppScope;

public interface KoinComponent {

    default AppScope getKoin() {
        return DefaultImpls.getKoin(this);
    }

    final class DefaultImpls {
        public static AppScope getKoin(KoinComponent receiver) {
            return KoinKt.getGlobalKoin();
        }
    }
}
