package testing;

import static org.robolectric.Shadows.shadowOf;
import static testing.App.idle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import backend.BackendServer;
import java.io.FileOutputStream;
import java.net.BindException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, in Robolectric (`mvn -B test -Pstart`): the stand-in back end on
 * the prod setting's port unless one listens there, the launcher activity and each activity that
 * the app starts from there; prints the screen it ends on with its visible texts and writes its
 * screenshot to target/start-screen.png.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        BackendServer server = null;
        try {
            server = App.backend(Paths.get(System.getProperty("backend.dir", "stubs/backend")));
            server.start();
        } catch (BindException e) {
            System.out.println("A back end already listens on the prod setting's port");
        }
        Activity screen = App.launch();
        long quiet = System.currentTimeMillis();
        while (System.currentTimeMillis() - quiet < 2000) {
            idle();
            Intent next = shadowOf(App.app()).getNextStartedActivity();
            if (next != null) {
                screen = App.start(next);
                quiet = System.currentTimeMillis();
            }
            Thread.sleep(50);
        }
        View root = screen.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Screen: " + screen.getClass().getName());
        texts.forEach(text -> System.out.println("  " + text));
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
        if (server != null) {
            server.stop();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
