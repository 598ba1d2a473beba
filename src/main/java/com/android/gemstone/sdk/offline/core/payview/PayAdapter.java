/*
 * Adapts a list of PayMethod entries into ListView rows, each showing an icon and a centered name.
 * Layout, view and drawable ids are looked up by name at runtime through GemIdentifierGetter.
 * Inflated rows are reused through a holder stored as the row's tag, so the findViewById lookups
 * run once per row view.
 */
package com.android.gemstone.sdk.offline.core.payview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.gemstone.sdk.offline.utils.GemIdentifierGetter;

import java.util.ArrayList;

public class PayAdapter extends BaseAdapter {

	private ArrayList<PayMethod> items = new ArrayList<PayMethod>();
	
	private final Context mContext;
	
	/**
	 * Keeps the caller's list reference rather than a copy, so changes to that list appear once
	 * the list is redrawn.
	 */
	public PayAdapter(ArrayList<PayMethod> payMethods, Context context) {
		items = payMethods;
		mContext = context;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public PayMethod getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so ids change if the list is reordered.
		return position;
	}
	
	/**
	 * Holds the two child views of an inflated row so a recycled row skips findViewById.
	 */
	private class ViewHolder {
		private ImageView img;
		private TextView text;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHold;
		// A null convertView means no recycled row is available, so a new one is inflated and its
		// holder attached as the tag; otherwise the holder is read back from the tag.
		if (convertView == null) {
			viewHold = new ViewHolder();
			convertView = View.inflate(mContext, GemIdentifierGetter.getLayoutIdentifier(mContext, "gem_item_layout"), null);
			viewHold.img = convertView.findViewById(GemIdentifierGetter.getViewIdentifier(mContext, "gem_item_icon"));
			viewHold.text = convertView.findViewById(GemIdentifierGetter.getViewIdentifier(mContext, "gem_item_name"));
			convertView.setTag(viewHold);
		} else
			viewHold = (ViewHolder)convertView.getTag();
		// The icon comes from the entry's resource name, e.g. "gem_alipay_icon" for the default
		// Alipay entry.
		viewHold.img.setImageResource(GemIdentifierGetter.getDrawableIdentifier(mContext, getItem(position).getResString()));
		viewHold.text.setText(getItem(position).getPayName());
		viewHold.text.setGravity(Gravity.CENTER);
		return convertView;
	}
	
}
