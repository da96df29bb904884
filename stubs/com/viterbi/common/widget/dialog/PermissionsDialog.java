// Stand-in for the maker's base UI library: the privacy consent dialog.
package com.viterbi.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionsDialog extends Dialog {
    private final Callback callback;

    public PermissionsDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
        setCancelable(false);
        SpannableString text = new SpannableString("请阅读《隐私政策》和《用户协议》，同意后开始使用。");
        text.setSpan(new Action(0), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new Action(1), 10, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        TextView tv = new TextView(context);
        tv.setPadding(40, 40, 40, 40);
        tv.setText(text);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(tv);
        for (int i = 2; i < 4; i++) {
            Button b = new Button(context);
            b.setText(i == 2 ? "同意" : "不同意");
            b.setOnClickListener(new Action(i));
            layout.addView(b);
        }
        setContentView(layout);
    }

    // Both a link (0 privacy, 1 agreement) and a button listener (2 yes, 3 no).
    private class Action extends ClickableSpan implements View.OnClickListener {
        private final int which;

        Action(int which) {
            this.which = which;
        }

        @Override
        public void onClick(View v) {
            if (which == 0) {
                callback.onYinsi();
            } else if (which == 1) {
                callback.onXieyi();
            } else {
                dismiss();
                if (which == 2) {
                    callback.onYes();
                } else {
                    callback.onNo();
                }
            }
        }
    }

    public interface Callback {
        void onYes();

        void onNo();

        void onYinsi();

        void onXieyi();
    }
}
