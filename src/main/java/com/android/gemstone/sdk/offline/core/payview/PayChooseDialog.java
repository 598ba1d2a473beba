/*
 * Shows a centered dialog listing payment choices and reports which one the user taps. The
 * constructor inflates the layout and wires the cancel button. initPayMethod must then be called
 * before showing, since it installs the adapter and the item click handler. That handler passes
 * the tapped entry's payMethod object to the caller's PayChooseSelecter. Back presses and outside
 * taps do not close the dialog.
 */
package com.android.gemstone.sdk.offline.core.payview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.android.gemstone.sdk.offline.utils.GemIdentifierGetter;

import java.util.ArrayList;

public class PayChooseDialog extends Dialog {

	private LinearLayout contentView;
	private ListView list;
	/**
	 * Stays null until initPayMethod runs.
	 */
	private PayAdapter adapter = null;
	
	public PayChooseDialog(Context context) {
		super(context);
		// 获取布局单元
		View inflate = View.inflate(context, GemIdentifierGetter.getLayoutIdentifier(context, "gem_choose_dialog_layout"), null);
		// 设置视图参数
		this.setContentView(inflate);
		// 查找单元
		list = inflate.findViewById(GemIdentifierGetter.getViewIdentifier(context, "gem_choose_list"));
		Button cancel = inflate.findViewById(GemIdentifierGetter.getViewIdentifier(context, "gem_choose_cancel"));
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Calls cancel() only while the dialog is showing.
				if (PayChooseDialog.this.isShowing()) {
					PayChooseDialog.this.cancel();
				}
			}
		});
		// 设置窗体的摆放位置
		Window window = this.getWindow();
		WindowManager.LayoutParams wmll = window.getAttributes();
		wmll.gravity = Gravity.CENTER;
		window.setAttributes(wmll);
		// 基本设置
		this.setCanceledOnTouchOutside(false);
		this.setCancelable(false);
		this.setTitle("选择支付方式");
	}
	
	public void initPayMethod(ArrayList<PayMethod> payMethods, final PayChooseSelecter selector) {
		adapter = new PayAdapter(payMethods, getContext());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Reads the entry through the list's adapter; selecting does not close the dialog,
				// so the selector must dismiss it if needed.
				PayMethod bean = (PayMethod)parent.getAdapter().getItem(position);
				selector.getSelected(bean.getPayMethod());
			}
		});
	}
	
	/**
	 * Receives the opaque payMethod object stored in the chosen PayMethod.
	 */
	public interface PayChooseSelecter {
		void getSelected(Object payMethod);
	}
	
}
