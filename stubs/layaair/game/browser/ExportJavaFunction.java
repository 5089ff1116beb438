package layaair.game.browser;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the LayaAir engine's callback into JavaScript: no script runs; each callback is
 * logged and kept in callBacks as "Class.method(value)".
 */
public class ExportJavaFunction {
    public static final List<String> callBacks = new ArrayList<>();

    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        String call = cls.getSimpleName() + "." + method + "(" + value + ")";
        callBacks.add(call);
        Log.i("LayaAir", "CallBackToJS " + call);
    }
}
