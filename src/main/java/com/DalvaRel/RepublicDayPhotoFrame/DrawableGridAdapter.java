/*
 * Supplies grid cells for an array of drawable resource ids. Each image is loaded asynchronously
 * by the shared Universal Image Loader instance, with a loading placeholder and a gallery icon on
 * failure. Every cell's ImageView takes its drawable id as its view id, so ItemClickListener can
 * read it back and hand it to the OnSelectionListener. setResourceIds, or performAction with an
 * ActionType's set, replaces the whole array and redraws.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class DrawableGridAdapter extends BaseAdapter {
	public void setResourceIds(int [] resourceIds) {
		this.resourceIds = resourceIds;
		// Tells the grid to query getCount and getView again for the new array.
		notifyDataSetChanged();
	}

	/**
	 * Shows the sticker set of the given action.
	 */
	public void performAction(ActionType action) {
		setResourceIds(action.resourceIds);
	}

	Context context;
	private int [] resourceIds;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	OnSelectionListener listener;

	private int itemLayoutId = 0;

	public DrawableGridAdapter(Context context, int itemLayoutId, int [] resourceIds, OnSelectionListener listener) {
		this.context = context;
		this.listener = listener;
		this.itemLayoutId = itemLayoutId;
		this.resourceIds = resourceIds;

		this.imageLoader = ImageLoader.getInstance();

		this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_loader1).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).build();
	}

	@Override
	public int getCount() {
		// resourceIds must be non-null; an empty array gives an empty grid.
		return resourceIds.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View v = LayoutInflater.from(context).inflate(R.layout.item_10, parent, false);
		ImageView iv = v.findViewById(R.id.imgProgressViews);
		// ItemClickListener relies on this view id carrying the resource id.
		iv.setId(resourceIds[position]);
		imageLoader.displayImage("drawable://" + resourceIds[position], iv, options);
		iv.setOnClickListener(new ItemClickListener(this,iv));
		return v;
	}

}
