/*
 * Wraps a Dialog that is not cancelable and has a confirm and a cancel button. The caller sets an
 * ExamDealListener and then calls show. Cancel only dismisses, while confirm runs onDeal and then
 * dismisses.
 */
package com.test;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;

public class ExamDialog {

    private Context context;
    private Dialog dialog;

    public ExamDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gradation_exam, null);
        TextView tvConfirm = view.findViewById(R.id.tv_btn_2);
        TextView tvCancel = view.findViewById(R.id.tv_btn_3);
        tvCancel.setOnClickListener(v -> onCancelClick(v));
        tvConfirm.setOnClickListener(v -> onConfirmClick(v));
        // Because the dialog is not cancelable, back presses and outside taps do not close it, so
        // only the buttons can.
        dialog.setCancelable(false);
        dialog.setContentView(view);
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    private void onConfirmClick(View view) {
        // With no listener set, confirm does nothing and the dialog stays open. The cancel button
        // is then the only way out.
        if (listener != null) {
            listener.onDeal();
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface ExamDealListener {
        void onDeal();
    }

    private ExamDealListener listener;

    public void setOnDealClickListener(ExamDealListener listener) {
        this.listener = listener;
    }

}
