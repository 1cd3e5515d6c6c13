/*
 * Wraps a Dialog inflated from the tip layout and keeps its title, content, cancel and confirm
 * text views. A button click goes to the ButtonListener when one is set, and the listener decides
 * whether to dismiss; without a listener either button just dismisses. The setters change the
 * views directly, so they work before or after show, and the methods ending in Dialog only forward
 * to their shorter twins.
 */
package com.test;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;

/**
 * 标题+内容+取消/确定的提示框，按钮是否关闭对话框由监听者决定
 */
public class TipDialog {

    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvCancel;
    private TextView tvConfirm;

    public TipDialog(Context context, boolean cancelable) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        tvTitle = view.findViewById(R.id.tv_tip_dialog_title);
        tvContent = view.findViewById(R.id.tv_tip_dialog_content);
        tvCancel = view.findViewById(R.id.tv_tip_dialog_cancel);
        tvConfirm = view.findViewById(R.id.tv_tip_dialog_confirm);
        // The lambdas read listener at click time, so setButtonListener may be called after
        // construction.
        tvCancel.setOnClickListener(v -> onCancelClick(v));
        tvConfirm.setOnClickListener(v -> onConfirmClick(v));
        // Decides whether the back key closes the dialog; the two buttons are not affected.
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            // The listener receives this wrapper and must call dismiss itself if the dialog should
            // close.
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

    public void setDialogTitle(String title) {
        setTitle(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }

    public void setContentVisible(boolean visible) {
        // GONE, not INVISIBLE, so hidden content takes no space in the layout.
        tvContent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setCancelText(String text) {
        tvCancel.setText(text);
    }

    public void setConfirmText(String text) {
        tvConfirm.setText(text);
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    public interface ButtonListener {
        void onCancel(TipDialog dialog);

        void onConfirm(TipDialog dialog);
    }

    private ButtonListener listener;

    public void setButtonListener(ButtonListener listener) {
        this.listener = listener;
    }

}
