package demo;

import android.app.Dialog;
import android.content.Context;

import com.telvevia.union.huawei.R;

/**
 * Full-screen splash over the game while it loads; only the game's hideSplash closes it.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        // The back key cannot close it, so it stays up until dismissSplash.
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        // A second hideSplash, or one after the splash has closed, does nothing.
        if (isShowing()) {
            dismiss();
        }
    }
}
