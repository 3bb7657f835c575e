/*
 * Lists asset font files as rows, each showing the words Text Font in that file's typeface.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class FontAdapter extends BaseAdapter {
	Context context = null;
	String [] fontFiles = null;
	
	/**
	 * Leaves context and fontFiles null, so getCount and getView need the other constructor.
	 */
	public FontAdapter() {}
	
	public FontAdapter(Context context, String [] fontFiles){
		this.context = context;
		this.fontFiles = fontFiles;
	}
	
	@Override
	public int getCount() {
		return fontFiles.length;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_4, parent, false);
		TextView tv = view.findViewById(R.id.tvItem);
		// This file-name text is replaced two lines down, so only the typeface tells rows apart.
		tv.setText(fontFiles[position]);
		// Loads the font from assets on every call, using the array entry as the asset path.
		Typeface tf = Typeface.createFromAsset(context.getAssets(), fontFiles[position]);
		tv.setTypeface(tf);
		tv.setText("Text Font");
		return view;
	}

}
