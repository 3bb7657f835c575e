package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;

public class DrawableGridAdapter extends BaseAdapter {
	/**
	 * Swaps the whole list and redraws the grid.
	 */
	public void setResourceIds(int [] resourceIds) {
		this.resourceIds = resourceIds;
		notifyDataSetChanged();
	}

	Context context;
	private int [] resourceIds;
	private g_2 imageLoader;
	private d_2 options;

	OnSelectionListener listener;

	/**
	 * Stored but not read in getView.
	 */
	private int itemWidth = 0;

	public DrawableGridAdapter(Context context, int itemWidth, int [] resourceIds, OnSelectionListener listener) {
		this.context = context;
		this.listener = listener;
		this.itemWidth = itemWidth;
		this.resourceIds = resourceIds;

		this.imageLoader = g_2.a();

		this.options = new f_2().a(R.drawable.image_loader1).c(android.R.drawable.ic_menu_gallery).b(android.R.drawable.ic_menu_gallery).a();
	}

	@Override
	public int getCount() {
		return resourceIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = LayoutInflater.from(context).inflate(R.layout.item_10, parent, false);
		ImageView iv = (ImageView) v.findViewById(R.id.imgProgressViews);
		// The view id holds the drawable id so the click listener can pass it to the selection
		// listener.
		iv.setId(resourceIds[position]);
		imageLoader.a("drawable://" + resourceIds[position], iv, options);
		iv.setOnClickListener(new ItemClickListener(this,iv));
		return v;
	}

}
