/*
 * Wraps an Android Dialog that shows a bottom-centred, content-sized panel whose root is an empty
 * RelativeLayout that callers fill through getView. The constructor builds the dialog in
 * getDialog, lets initDialog override its size, flags, cancel rules and background, then installs
 * the root layout as content in initView. show and dismiss delegate to the dialog, and dismiss
 * also empties the root layout so the panel can be refilled and shown again.
 */
package com.lanvelor.fnsdk.tool.adv;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class BannerDialog {
    private RelativeLayout mLayoutAll;
    /**
     * Created once in the constructor and never reassigned in this class; subclasses can reach it
     * directly.
     */
    protected Dialog mDialog;

    public BannerDialog(Context ctx) {
        mDialog = initDialog(ctx);
        initView(ctx);
    }

    /**
     * Runs after getDialog has set its defaults, so the width, height, flags and cancel settings
     * below replace the ones set there, for example MATCH_PARENT width becomes WRAP_CONTENT.
     */
    private Dialog initDialog(Context context) {
        Dialog dialog = getDialog(context);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // Flags are assigned, not OR'd, so any flag set earlier is dropped; NOT_FOCUSABLE keeps
        // key input with the window behind, and NOT_TOUCH_MODAL lets touches outside the panel
        // reach that window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        layoutParams.alpha = 1.0f;
        window.setAttributes(layoutParams);
        // White by default; setBackGroundTransparent swaps this for a transparent drawable after
        // construction.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        dialog.onWindowAttributesChanged(layoutParams);
        // Together with the empty onBackPressed, this means neither the back key nor an outside
        // touch closes the panel; only dismiss does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        return dialog;
    }

    public void setBackGroundTransparent() {
        if (mDialog != null && mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Returns the window's live params object; edits to it are pushed to the dialog by passing it
     * to setDialogAttributes.
     */
    public WindowManager.LayoutParams getAttributes() {
        if (mDialog != null) {
            return mDialog.getWindow().getAttributes();
        }
        return null;
    }

    public void setDialogAttributes(WindowManager.LayoutParams lps) {
        if (mDialog != null) {
            mDialog.onWindowAttributesChanged(lps);
        }
    }

    /**
     * Also called from the constructor; calling it again replaces the root with a new empty
     * layout, and views added to the old root are no longer shown.
     */
    public void initView(Context ctx) {
        mLayoutAll = new RelativeLayout(ctx);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mLayoutAll.setLayoutParams(lp);
        if (mDialog != null) {
            mDialog.setContentView(mLayoutAll);
        }
    }

    public RelativeLayout getView() {
        return mLayoutAll;
    }

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            // Clears the children first, so content added through getView before the next show
            // starts from an empty layout.
            mLayoutAll.removeAllViews();
            mDialog.dismiss();
        }
    }

    public Dialog getDialog(Context ctx) {
        Dialog dialog = new Dialog(ctx, 0) {
            @Override
            public void onBackPressed() {
                // back key is ignored
            }
        };
        Window window = dialog.getWindow();
        // Requested before initView calls setContentView, as Android requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        window.setFlags(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        lp.horizontalMargin = 0f;
        lp.verticalMargin = 0f;
        lp.horizontalWeight = 0f;
        lp.verticalWeight = 0f;
        lp.alpha = 1f;
        window.setAttributes(lp);
        // With a null window background and a transparent, zero-padding decor view, the content
        // sits flush against the window edges.
        window.setBackgroundDrawable(null);

        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);

        View decorView = window.getDecorView();// 获取DecorView
        decorView.setBackgroundColor(Color.TRANSPARENT);
        decorView.setPadding(0, 0, 0, 0);
        return dialog;
    }

    /**
     * Returns the same layout as getView.
     */
    public ViewGroup getDialogLayout() {
        return mLayoutAll;
    }
}
