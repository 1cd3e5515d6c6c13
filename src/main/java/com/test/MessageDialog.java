/*
 * Builds a Dialog from the dialog_message layout with a title, a message and left and right
 * buttons. With a listener set, button clicks only notify it, and closing is up to the listener
 * through dismiss; without one, either button dismisses. The second-named setters and the show and
 * dismiss variants just forward to their counterparts, so the behaviour lives in one place.
 */
package com.test;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;

/**
 * 标题+消息+左右两个按钮的消息框，按钮是否关闭对话框由监听者决定
 */
public class MessageDialog {

    private Context context;
    private Dialog dialog;
    private TextView tvTitle;
    private TextView tvMessage;

    public MessageDialog(Context context, boolean cancelable) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message, null);
        tvTitle = view.findViewById(R.id.tv_message_dialog_title);
        tvMessage = view.findViewById(R.id.tv_message_dialog_message);
        TextView tvLeft = view.findViewById(R.id.tv_message_dialog_left);
        TextView tvRight = view.findViewById(R.id.tv_message_dialog_right);
        // The lambdas read the listener when clicked, so it may be set after construction.
        tvLeft.setOnClickListener(v -> onLeftClick(v));
        tvRight.setOnClickListener(v -> onRightClick(v));
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
    }

    private void onLeftClick(View view) {
        if (listener != null) {
            listener.onLeftClick(this);
        } else {
            dialog.dismiss();
        }
    }

    private void onRightClick(View view) {
        if (listener != null) {
            listener.onRightClick(this);
        } else {
            dialog.dismiss();
        }
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    public void setTitleVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden title takes no space in the layout.
        tvTitle.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setMessageText(String message) {
        setMessage(message);
    }

    /**
     * Can be changed after construction, overriding the value given to the constructor.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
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
        void onLeftClick(MessageDialog dialog);

        void onRightClick(MessageDialog dialog);
    }

    private ButtonListener listener;

    public void setButtonListener(ButtonListener listener) {
        this.listener = listener;
    }

}
