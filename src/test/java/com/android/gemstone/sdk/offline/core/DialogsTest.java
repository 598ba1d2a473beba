/*
 * Shows the pay-choose and login-choose dialogs on a plain Robolectric activity and checks their
 * rows, icons and click handling. Selections from either dialog's listener collect in one shared
 * list, which each test asserts at the end.
 */
package com.android.gemstone.sdk.offline.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.gemstone.sdk.offline.core.loginview.LoginChooseDialog;
import com.android.gemstone.sdk.offline.core.payview.PayChooseDialog;
import com.android.gemstone.sdk.offline.core.payview.PayMethod;
import com.cyvonor.FlyMan.juhe.R;
import com.milebex.flyman.Launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * A bare activity with no SDK started hosts both dialogs.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> selected = new ArrayList<>();

    @Test
    public void payChooseDialogListsThePayMethodsHandsTheChosenOneOnAndCancels() {
        ArrayList<PayMethod> methods = new ArrayList<>();
        methods.add(PayMethod.getDefaultAlipay("alipay"));
        methods.add(PayMethod.getDefaultWxPay("wxpay"));
        PayChooseDialog dialog = new PayChooseDialog(activity);
        dialog.initPayMethod(methods, new PayChooseDialog.PayChooseSelecter() {
            @Override
            public void getSelected(Object payMethod) {
                selected.add(payMethod);
            }
        });
        dialog.show();
        Launcher.idle();

        ListView list = dialog.findViewById(R.id.gem_choose_list);
        assertEquals(2, list.getAdapter().getCount());
        // The pixel at (24, 24) of each row's icon bitmap must equal that row's expected colour
        // value.
        int[] colours = {0xFF1E88E5, 0xFF43A047};
        String[] names = {"支付宝", "微信支付"};
        for (int row = 0; row < 2; row++) {
            View view = list.getAdapter().getView(row, null, list);
            assertEquals(names[row], ((TextView) view.findViewById(R.id.gem_item_name)).getText().toString());
            BitmapDrawable icon = (BitmapDrawable) ((ImageView) view.findViewById(R.id.gem_item_icon)).getDrawable();
            assertEquals(colours[row], icon.getBitmap().getPixel(24, 24));
        }
        // Clicking row 1 hands on the tag its PayMethod was built with, here "wxpay", and the
        // dialog stays open; only the cancel view closes it.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(List.of("wxpay"), selected);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.gem_choose_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void loginChooseDialogSelectsQqOrWeChatAndCloses() {
        // Each pass builds a fresh dialog, clicks one platform button and expects the dialog to
        // close; QQ reports type 2 and WeChat type 3.
        for (int id : new int[] {R.id.gem_login_qq, R.id.gem_login_wx}) {
            LoginChooseDialog dialog = new LoginChooseDialog(activity, new LoginChooseDialog.LoginPlatformListener() {
                @Override
                public void selectPlatform(int type) {
                    selected.add(type);
                }
            });
            dialog.show();
            // The button must already show an image before it is clicked.
            assertNotNull(((ImageView) dialog.findViewById(id)).getDrawable());
            dialog.findViewById(id).performClick();
            assertFalse(dialog.isShowing());
        }
        assertEquals(List.of(2, 3), selected);
    }
}
