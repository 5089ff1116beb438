package layaair.game.browser;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LayaAir engine's JavaScript runner: no script runs; each script it is asked
 * to run is logged and kept in runJSCalls.
 */
public class ConchJNI {
    public static final List<String> runJSCalls = new ArrayList<>();

    public static void RunJS(String script) {
        runJSCalls.add(script);
        Log.i("LayaAir", "RunJS " + script);
    }
}
