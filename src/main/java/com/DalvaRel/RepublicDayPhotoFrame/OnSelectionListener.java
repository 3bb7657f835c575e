package com.DalvaRel.RepublicDayPhotoFrame;

/**
 * Custom listener on item selection
 * 
 */
public interface OnSelectionListener {
	/**
	 * The value passed is a drawable resource id, not a list position.
	 */
	public void onSelected(int resourceId);
}
