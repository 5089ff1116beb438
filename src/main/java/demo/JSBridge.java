package demo;

import android.app.Activity;

/**
 * Static calls that the game's JavaScript makes through the engine.
 */
public class JSBridge {
    /**
     * Set only outside this class; nothing here reads it.
     */
    public static Activity mMainActivity = null;

    /**
     * Called by the game once it has loaded; the engine calls from its own thread, so the splash
     * is dismissed on the main thread.
     */
    public static void hideSplash() {
        // Needs MainActivity's handler and splash to exist before the game calls this.
        MainActivity.m_Handler.post(new Runnable() {
            @Override
            public void run() {
                MainActivity.mSplashDialog.dismissSplash();
            }
        });
    }
}
