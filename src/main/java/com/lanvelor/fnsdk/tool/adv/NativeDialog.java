package com.lanvelor.fnsdk.tool.adv;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * A BannerDialog whose ad container has a close bar laid over it: layout ad_native_dialog,
 * found by name, holding the Button ad_close_button.
 */
public class NativeDialog extends BannerDialog {

    public NativeDialog(Context ctx) {
        super(ctx);
    }

    /**
     * The close bar sits beside the container, not in it, so clearing the container keeps it.
     */
    @Override
    public void initView(Context ctx) {
        super.initView(ctx);
        // getIdentifier returns 0 when the layout is missing, and inflating id 0 throws.
        int layoutId = ctx.getResources().getIdentifier("ad_native_dialog", "layout", ctx.getPackageName());
        // addContentView adds the bar after the content that BannerDialog.initView set, so it is
        // drawn over the ad.
        mDialog.addContentView(LayoutInflater.from(ctx).inflate(layoutId, null),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Dialog getDialog() {
        return mDialog;
    }
}
