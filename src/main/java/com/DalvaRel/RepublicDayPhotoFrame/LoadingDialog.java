/*
 * Wraps a non-cancellable translucent dialog that shows an animated image and an optional message.
 * The constructor builds the dialog once. show starts the animation and displays the dialog,
 * showMessage reveals the text, and dismiss stops the animation and hides the dialog.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog {
	 
	private Dialog dialog = null;
	private Activity activity = null;
	
	private AnimationDrawable animation = null;
	private ImageView processImage = null;
	private TextView loadingText = null;
	
	public LoadingDialog(Activity activity){
		this.activity = activity;
		initDialog();
	}
	 
	@SuppressLint("InflateParams")
	private void initDialog(){
		dialog =  new Dialog(activity, android.R.style.Theme_Translucent);
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The platform requires window features to be requested before setContentView below.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        View dialogView = activity.getLayoutInflater().inflate(R.layout.item_8, null);
        dialog.setContentView(dialogView);
        // Back presses cannot close the dialog, so callers must call dismiss.
        dialog.setCancelable(false);
       
        processImage = dialog.findViewById(R.id.itemProcess);
        loadingText = dialog.findViewById(R.id.txtLoading);
        
        // The image in item_8 must hold an AnimationDrawable, or this cast throws.
        animation = (AnimationDrawable) processImage.getDrawable();
        animation.setCallback(processImage);
    	animation.setVisible(true, true);
    }
	
	public void show(){
		
		if(animation != null){
			// Returning early stops a second show call from restarting the animation.
			if(dialog.isShowing()){
				//dialog is currently showing!!
				return;
			}
			animation.start();
			dialog.show();
		}
	}
	
	
	public void showMessage(String message){
		if(loadingText != null){
			loadingText.setVisibility(View.VISIBLE);
			loadingText.setText(message);
		}
	}
	
	public void dismiss(){
		if(animation != null) animation.stop();
		dialog.dismiss();
	}
	 
}
