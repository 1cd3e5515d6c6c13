/*
 * Builds a dialog_report Dialog with a text field and cancel and confirm buttons. A listener's
 * onConfirm usually reads getContent and then calls dismiss itself, since nothing closes the
 * dialog once a listener is set.
 */
package com.test;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrafen.whj_learn.R;

/**
 * 举报框：输入举报内容+取消/确定，按钮是否关闭对话框由监听者决定
 */
public class ReportDialog {

    private Dialog dialog;
    private EditText etContent;

    public ReportDialog(Context context, boolean cancelable) {
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_report, null);
        etContent = view.findViewById(R.id.et_report_dialog_content);
        TextView tvCancel = view.findViewById(R.id.tv_report_dialog_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_report_dialog_confirm);
        // Inside these lambdas, this is the ReportDialog rather than the view, and the listener is
        // read at click time.
        tvCancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel(this);
            } else {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onConfirm(this);
            } else {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(cancelable);
        dialog.setContentView(view);
    }

    /** 输入的举报内容（去掉首尾空白） */
    public String getContent() {
        // Whitespace-only input comes back as an empty string, so callers can check isEmpty to
        // reject a blank report.
        return etContent.getText().toString().trim();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface ButtonListener {
        void onCancel(ReportDialog dialog);

        void onConfirm(ReportDialog dialog);
    }

    private ButtonListener listener;

    public void setButtonListener(ButtonListener listener) {
        this.listener = listener;
    }
}
