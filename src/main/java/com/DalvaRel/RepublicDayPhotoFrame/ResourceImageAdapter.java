/*
 * Grid adapter that shows each drawable resource id in its own item_5 cell and inflates a fresh
 * cell on every getView call.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ResourceImageAdapter extends BaseAdapter {
	
	/**
	 * Built once, when this class is initialised, by joining ImagePagerAdapter.pre and
	 * ShaderImageAdapter.tag; later changes to those fields do not change it.
	 */
	public static  String tag1= ImagePagerAdapter.pre+ShaderImageAdapter.tag;


	Context
			context =
			null;
	int [] imageIds = null;

	/**
	 * Leaves imageIds null, so getCount needs the two-argument constructor.
	 */
	public ResourceImageAdapter() {}

	public ResourceImageAdapter(Context c, int [] imageIds) {
		this.context = c;
		this.imageIds = imageIds;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return imageIds.length;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		return null;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_5, parent, false);
		ImageView imgShaderItem = view.findViewById(R.id.imgShaderItem);
		// setImageResource loads the drawable on the UI thread as each cell is built.
		imgShaderItem.setImageResource(imageIds[position]);
		return view;
	}

}
