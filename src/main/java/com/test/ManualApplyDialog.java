/*
 * Shows the dialog_manual_apply dialog with cancel and apply buttons. Cancel simply dismisses.
 * Apply calls the single stored listener and then dismisses; with no listener set it does nothing,
 * and the dialog stays open.
 */
package com.test;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;

/**
 * 手动申请结业提示框
 */
public class ManualApplyDialog {

    private Context context;
    private Dialog dialog;

    public ManualApplyDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_manual_apply, null);
        TextView tvCancel = view.findViewById(R.id.tv_manual_cancel);
        TextView tvApply = view.findViewById(R.id.tv_manual_apply);
        tvCancel.setOnClickListener(v -> onCancelClick(v));
        tvApply.setOnClickListener(v -> onApplyClick(v));
        // The back key and outside taps cannot close it, so one of the two buttons must be
        // pressed.
        dialog.setCancelable(false);
        dialog.setContentView(view);
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    private void onApplyClick(View view) {
        // The listener runs before dismiss, while the dialog is still showing.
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

    public interface ManualDealListener {
        void onDeal();
    }

    /**
     * 课程详情页使用的回调名
     */
    public interface ManualApplyListener {
        void onApply();
    }

    private ManualDealListener listener;

    public void setOnDealClickListener(ManualDealListener listener) {
        this.listener = listener;
    }

    public void setOnDealClickListener(ManualApplyListener listener) {
        // Wraps the other listener type into the same field, so whichever setter is called last
        // wins.
        this.listener = () -> listener.onApply();
    }

}
