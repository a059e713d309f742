/*
 * Modal dialog that passes taps on its two links and two buttons to a ClockResult. The buttons
 * dismiss the dialog before calling back, while the links leave it open.
 */
package com.torlavel.app.widget.dialog;

import android.app.Dialog;
import android.content.Context;

import com.torlavel.app.R;

/** 用户协议与隐私政策的确认框 */
public class XieyiDialog extends Dialog {

    public interface ClockResult {
        void onNo();

        void onYes();

        // type: 1 用户协议，2 隐私政策
        void onLookxieyi(int type);
    }

    public XieyiDialog(Context context, final ClockResult result) {
        super(context);
        setContentView(R.layout.dialog_xieyi);
        // A back press can still cancel the dialog, and that calls neither onNo nor onYes.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_xieyi_user).setOnClickListener(v -> result.onLookxieyi(1));
        findViewById(R.id.tv_xieyi_privacy).setOnClickListener(v -> result.onLookxieyi(2));
        findViewById(R.id.btn_xieyi_no).setOnClickListener(v -> {
            dismiss();
            result.onNo();
        });
        findViewById(R.id.btn_xieyi_yes).setOnClickListener(v -> {
            dismiss();
            result.onYes();
        });
    }
}
