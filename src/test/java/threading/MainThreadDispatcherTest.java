package threading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import testing.AppRunner;

@RunWith(AppRunner.class)
public class MainThreadDispatcherTest {
    @Test
    public void listenersMayUnregisterOrRegisterDuringTheFlush() {
        MainThreadDispatcher dispatcher = MainThreadDispatcher.getInstance();
        List<String> calls = new ArrayList<>();
        MainThreadDispatcher.FlushListener[] again = new MainThreadDispatcher.FlushListener[1];
        again[0] = () -> {
            if (!calls.contains("again")) dispatcher.register(again[0]);
            calls.add("again");
        };
        MainThreadDispatcher.FlushListener once = new MainThreadDispatcher.FlushListener() {
            public void onFlush() {
                calls.add("once");
                dispatcher.unregister(this);
            }
        };
        dispatcher.register(once);
        dispatcher.register(again[0]);
        shadowOf(Looper.getMainLooper()).idle();

        // Both ran in the first flush, and the listener registered again ran in a second one.
        assertEquals(3, calls.size());
        assertEquals(2, calls.stream().filter("again"::equals).count());
    }
}
