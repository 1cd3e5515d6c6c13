/*
 * A Dialog subclass that shows a bitmap in its image view; tapping outside closes it.
 */
package com.test;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.garrafen.whj_learn.R;

/**
 * 显示个人二维码的对话框，点外部关闭
 */
public class QrCodeDialog extends Dialog {

    private ImageView qrCodeView;

    public QrCodeDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_qr_code);
        setCanceledOnTouchOutside(true);
        // setContentView must come first, or findViewById would not find the image view.
        qrCodeView = findViewById(R.id.iv_qr_code);
    }

    public void setBitmap(Bitmap bitmap) {
        qrCodeView.setImageBitmap(bitmap);
    }
}
