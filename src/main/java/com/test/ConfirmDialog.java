/*
 * Builds a Dialog from the dialog_confirm layout and keeps its four text views so the setters can
 * change the title, message, button labels and confirm colour before or after show. Both buttons
 * go through the listener. When one is set, a click only notifies it, and the dialog stays open
 * until the listener calls dismiss. Without a listener, either button just dismisses.
 */
package com.test;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;

/**
 * 标题+消息+取消/确定的确认框，按钮是否关闭对话框由监听者决定
 */
public class ConfirmDialog {

    /**
     * Kept only to resolve colour resources in setConfirmTextColor.
     */
    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvCancel;
    private TextView tvConfirm;

    public ConfirmDialog(Context context, boolean cancelable) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        tvTitle = view.findViewById(R.id.tv_confirm_dialog_title);
        tvMessage = view.findViewById(R.id.tv_confirm_dialog_message);
        tvCancel = view.findViewById(R.id.tv_confirm_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_confirm_dialog_confirm);
        // The lambdas read the listener at click time, so it can be set after construction.
        tvCancel.setOnClickListener(v -> onCancelClick(v));
        tvConfirm.setOnClickListener(v -> onConfirmClick(v));
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
    }

    /**
     * A listener's onCancel must close the dialog itself; nothing here does it.
     */
    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancel(this);
        } else {
            dialog.dismiss();
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirm(this);
        } else {
            dialog.dismiss();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setConfirmText(String text) {
        tvConfirm.setText(text);
    }

    /**
     * @param colorRes 颜色资源id，如R.color.xxx
     */
    public void setConfirmTextColor(int colorRes) {
        // Takes a resource id, not a colour value: ContextCompat.getColor resolves it through the
        // stored context, so a raw ARGB int passed here would be looked up as an id.
        tvConfirm.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ButtonListener {
        void onCancel(ConfirmDialog dialog);

        void onConfirm(ConfirmDialog dialog);
    }

    private ButtonListener listener;

    public void setButtonListener(ButtonListener listener) {
        this.listener = listener;
    }

}
