package ui;

public interface ScreenRoutable {
    void route(String str);
}
