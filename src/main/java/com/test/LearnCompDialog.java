/*
 * Dialog that is not cancelable and offers cancel, continue, next and graduation. Each of the last
 * three calls the matching LearnCompListener method and then dismisses, while cancel only
 * dismisses. The listener is registered through setOnDealClickListener, and until one is set, the
 * three action buttons ignore clicks.
 */
package com.test;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garrafen.whj_learn.R;

public class LearnCompDialog {

    private Context context;
    private Dialog dialog;

    public LearnCompDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_learn_comp_state, null);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvContinue = view.findViewById(R.id.tv_continue);
        TextView tvNext = view.findViewById(R.id.tv_next);
        TextView tvGraduation = view.findViewById(R.id.tv_graduation);
        tvCancel.setOnClickListener(v -> onCancelClick(v));
        tvContinue.setOnClickListener(v -> onContinueClick(v));
        tvNext.setOnClickListener(v -> onNextClick(v));
        tvGraduation.setOnClickListener(v -> onGraduationClick(v));
        // Back presses and outside taps cannot close it, so a button press is needed.
        dialog.setCancelable(false);
        dialog.setContentView(view);
    }

    private void onCancelClick(View view) {
        dialog.dismiss();
    }

    private void onContinueClick(View view) {
        // With no listener the click is ignored and the dialog stays open. Next and graduation
        // follow the same rule.
        if (listener != null) {
            listener.onContinue();
            dialog.dismiss();
        }
    }

    private void onNextClick(View view) {
        if (listener != null) {
            // The listener runs before the dismiss, so it still sees the dialog showing.
            listener.onNext();
            dialog.dismiss();
        }
    }

    private void onGraduationClick(View view) {
        if (listener != null) {
            listener.onGraduation();
            dialog.dismiss();
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public interface LearnCompListener {
        void onContinue();

        void onNext();

        void onGraduation();
    }

    private LearnCompListener listener;

    /**
     * Replaces any earlier listener. Passing null makes the action buttons inert again.
     */
    public void setOnDealClickListener(LearnCompListener listener) {
        this.listener = listener;
    }

}
