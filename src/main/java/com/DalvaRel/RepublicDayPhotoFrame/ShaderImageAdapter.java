/*
 * Grid adapter like ResourceImageAdapter, except that each cell's image is decoded into a
 * full-size Bitmap with BitmapFactory on every getView call instead of being set by resource id.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class ShaderImageAdapter extends BaseAdapter {
	/**
	 * ResourceImageAdapter reads this when it builds tag1.
	 */
	public static String tag="hari";
	Context context=null;
	int [] resourceIds = null;
	
	public ShaderImageAdapter() {}
	
	public ShaderImageAdapter(Context context, int [] resourceIds) {
		this.context = context;
		this.resourceIds = resourceIds;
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
		return position;
	}

	
	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_5, parent, false);
		ImageView imgShaderItem = view.findViewById(R.id.imgShaderItem);
		// Decoding happens on the UI thread each time a cell is built; no decoded bitmap is kept
		// or reused.
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceIds[position]);
		imgShaderItem.setImageBitmap(bitmap);	
		return view;
	}

}
