/*
 * Lists FileItem entries as rows that show the file name and a thumbnail loaded from the file's
 * path by Universal Image Loader. The row view, text and image are held in instance fields rather
 * than locals, so each getView call overwrites the references from the previous call.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class FileItemAdapter extends ArrayAdapter {

	Context context=null;
	private ArrayList items;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	View v;
	TextView tt;
	ImageView iv;

	public FileItemAdapter(Context context, int textViewResourceId,
			ArrayList objects) {
		super(context, textViewResourceId, objects);

		this.context = context;
		this.items = objects;
		
		this.imageLoader = ImageLoader.getInstance();

		this.options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.text_dialog_loading).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).showImageOnFail(android.R.drawable.ic_menu_gallery).build();
		
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	@SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent){
		try {
			v = LayoutInflater.from(context).inflate(R.layout.item_9, parent, false);
			iv = v.findViewById(R.id.itemImg123);
			tt = v.findViewById(R.id.txtItem1);
			// The thumbnail is square at screen width divided by 2.5, e.g. 1080 px gives 432 px;
			// it is 0 until FrameApp.screenWidth has been set.
			iv.getLayoutParams().width = (int) (FrameApp.screenWidth / 2.5);
			iv.getLayoutParams().height = (int) (FrameApp.screenWidth / 2.5);
			

			// items is a raw list, so an element that is not a FileItem throws here, and the catch
			// below absorbs it.
			FileItem f = (FileItem) items.get(position);
			tt.setText(f.getName());
			imageLoader.displayImage("file://" + f.getPath(), iv, options);
		} catch (Exception e) {}

		return v;
	}
}
