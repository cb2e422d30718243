/*
 * Takes a Token registration and supplies a label and an asynchronous text Task.
 */
package app.listener;

import com.google.android.gms.tasks.Task;

public interface Loader {

    void register(Token token);

    Task<String> getText();

    String getLabel();

    interface Token {}
}
