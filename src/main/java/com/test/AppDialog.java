/*
 * Wraps a Dialog built from the dialog_app layout with a single button; a click first dismisses
 * the dialog, then tells the listener if one is set.
 */
package com.test;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;

/**
 * 启动页js不可用时的提示框，只有一个按钮
 */
public class AppDialog {

    private Context context;
    private Dialog dialog;

    public AppDialog(Context context, boolean cancelable) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_app, null);
        TextView tvButton = view.findViewById(R.id.tv_app_dialog_button);
        // The listener field is read at click time, so setButtonListener may be called after
        // construction.
        tvButton.setOnClickListener(v -> onButtonClick(v));
        // When false, the back key and outside taps cannot close it, which leaves the button as
        // the way out.
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
    }

    private void onButtonClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onButtonClick(this);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface ButtonListener {
        void onButtonClick(AppDialog dialog);
    }

    private ButtonListener listener;

    public void setButtonListener(ButtonListener listener) {
        this.listener = listener;
    }

}
