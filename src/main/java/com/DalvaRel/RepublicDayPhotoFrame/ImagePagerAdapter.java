/*
 * Pages through an array of drawable resources, showing one centred ImageView per page; each page
 * is created on demand and removed when the pager discards it.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.app.Activity;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ImagePagerAdapter extends PagerAdapter {
	Activity act;
	int[]  images;
	/**
	 * ResourceImageAdapter reads this when it builds its tag1 string.
	 */
	public static String pre="shree";

	public ImagePagerAdapter(Activity act, int[] images) {

		this.images=images;
		this.act=act;

	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page view itself as the page key, so an identity comparison
		// matches the two.
		return view == object;
	}

	@Override
	public Object instantiateItem(View container, int position) {

		ImageView imageView=new ImageView(act);
		imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		imageView.setImageResource(images[position]);
		((ViewPager)container).addView(imageView, 0);
		return imageView;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager)container).removeView((View)object);
	}

	@Override
	public Parcelable saveState() {
		// Returning null means the pager has no adapter state to restore.
		return null;
	}

}
