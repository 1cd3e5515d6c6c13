/*
 * Builds a non-cancelable loading dialog from a layout resource, with an animated image and an
 * optional tip message that is hidden when empty.
 */
package com.test;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.peltevia.app.R;

public class LoadingDialogHelper {
    public static Dialog createLoadingDialog(Context context, @Nullable String msg) {
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading,null);
        LinearLayout layout = v.findViewById(R.id.dialog_view);
        ImageView iv = v.findViewById(R.id.img);
        TextView tv = v.findViewById(R.id.tipTextView);

        // The animation starts before the dialog is shown and is not stopped here.
        iv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dialog_loading));
        // Null and empty messages both hide the tip view; setText still runs, so a null message
        // clears the text.
        tv.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        tv.setText(msg);

        Dialog dlg = new Dialog(context,R.style.loading_dialog);
        // Neither the back key nor a touch outside can cancel it, so the caller has to dismiss it.
        dlg.setCancelable(false);
        dlg.setContentView(layout, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return dlg;
    }
}
