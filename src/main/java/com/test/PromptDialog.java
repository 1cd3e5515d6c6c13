/*
 * Wraps a dialog_prompt Dialog with a title, a message and cancel and confirm buttons. A click
 * goes to the listener when one is set, and the listener decides whether to dismiss; otherwise the
 * click just dismisses. setForce switches the dialog to a mode with no cancel button and no way to
 * cancel.
 */
package com.test;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;

/**
 * 版本更新提示框，强制更新时隐藏取消按钮且不可取消
 */
public class PromptDialog {

    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMessage;
    /**
     * Kept as a field because setForce shows or hides it; the confirm button is never hidden.
     */
    private TextView tvCancel;

    public PromptDialog(Context context, boolean cancelable) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_prompt, null);
        tvTitle = view.findViewById(R.id.tv_prompt_dialog_title);
        tvMessage = view.findViewById(R.id.tv_prompt_dialog_message);
        tvCancel = view.findViewById(R.id.tv_prompt_dialog_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_prompt_dialog_confirm);
        // The lambdas read the listener at click time, so setButtonListener may come after
        // construction.
        tvCancel.setOnClickListener(v -> onCancelClick(v));
        tvConfirm.setOnClickListener(v -> onConfirmClick(v));
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
    }

    private void onCancelClick(View view) {
        if (listener != null) {
            listener.onCancelClick(this);
        } else {
            dialog.dismiss();
        }
    }

    private void onConfirmClick(View view) {
        if (listener != null) {
            listener.onConfirmClick(this);
        } else {
            dialog.dismiss();
        }
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    /**
     * 强制更新：没有取消按钮，返回键和点外部都不能关闭
     */
    public void setForce(boolean force) {
        tvCancel.setVisibility(force ? View.GONE : View.VISIBLE);
        // Only true changes cancelability: setForce(false) shows the cancel button again, but the
        // dialog stays non-cancelable if an earlier call made it so.
        if (force) {
            dialog.setCancelable(false);
        }
    }

    public void showDialog() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnButtonClickListener {
        void onCancelClick(PromptDialog dialog);

        void onConfirmClick(PromptDialog dialog);
    }

    private OnButtonClickListener listener;

    public void setButtonListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

}
