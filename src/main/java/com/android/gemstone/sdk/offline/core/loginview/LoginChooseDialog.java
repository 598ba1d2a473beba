/*
 * Shows a centered, untitled dialog with QQ and WeChat image buttons whose layout and view IDs are
 * looked up by resource name. A tap dismisses the dialog and passes the matching GemLoginPlatform
 * constant to the listener.
 */
package com.android.gemstone.sdk.offline.core.loginview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import com.android.gemstone.sdk.offline.GemLoginPlatform;
import com.android.gemstone.sdk.offline.utils.GemIdentifierGetter;

/**
 * Choose login platform view
 */

public class LoginChooseDialog extends Dialog implements View.OnClickListener{

    private final LoginPlatformListener listener;

    public LoginChooseDialog(Context context, LoginPlatformListener listener) {
        super(context);
        this.listener = listener;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        View view = View.inflate(context, GemIdentifierGetter.getLayoutIdentifier(context,"gem_login_choose_layout") , null);
        this.setContentView(view);
        ImageButton qq = view.findViewById(GemIdentifierGetter.getViewIdentifier(context, "gem_login_qq"));
        ImageButton wx = view.findViewById(GemIdentifierGetter.getViewIdentifier(context, "gem_login_wx"));
        qq.setOnClickListener(this);
        wx.setOnClickListener(this);
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        win.setAttributes(lp);
        // Neither the back key nor a touch outside closes the dialog, so unless other code
        // dismisses it, it closes only through one of its buttons.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the listener runs. IDs are resolved by name on each
        // click, and a view that matches neither button calls nothing.
        if (this.isShowing()) {
            this.dismiss();
        }
        if (view.getId() == GemIdentifierGetter.getViewIdentifier(this.getContext(), "gem_login_qq")) {
            listener.selectPlatform(GemLoginPlatform.TENCENT_QQ);
        }
        if (view.getId() == GemIdentifierGetter.getViewIdentifier(this.getContext(), "gem_login_wx")) {
            listener.selectPlatform(GemLoginPlatform.TENCENT_WX);
        }
    }

    /**
     * Receives a GemLoginPlatform constant, TENCENT_QQ or TENCENT_WX, from onClick.
     */
    public interface LoginPlatformListener {
        void selectPlatform(int type);
    }
}
