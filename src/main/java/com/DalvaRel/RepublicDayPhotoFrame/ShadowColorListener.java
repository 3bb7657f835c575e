package com.DalvaRel.RepublicDayPhotoFrame;

class ShadowColorListener implements yuku.ambilwarna.i {
	final ShadowColorClickListener owner;
	ShadowColorListener(ShadowColorClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void a(yuku.ambilwarna.a dialog) {
	}

	@Override
	public void a(yuku.ambilwarna.a dialog, int color) {
		// Shadow offset is 3 px left and 3 px down with a near-zero radius, giving a hard-edged
		// shadow.
		owner.activity.previewTextView.setShadowLayer(.01f, -3, 3, color);
	}
}
