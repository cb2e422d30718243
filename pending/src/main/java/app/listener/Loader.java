package app.listener;

import q4.i_2;

public interface Loader {

    /**
     * Token is an empty marker type, so any implementation can be passed to register.
     */
    void register(Token token);

    i_2<String> getText();

    String getLabel();

    interface Token {}
}
