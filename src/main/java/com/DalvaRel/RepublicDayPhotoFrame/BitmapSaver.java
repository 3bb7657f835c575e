/*
 * Writes a bitmap as a PNG, named by the caller plus .png, into a fixed folder on external
 * storage, and creates the folder when it is absent; returns false if opening or writing the file
 * throws.
 */
package com.DalvaRel.RepublicDayPhotoFrame;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

public class BitmapSaver {

	public static boolean saveBitmapToFile(Bitmap bitmap, int width, int height, String s) {
		File newFolder = new File(Environment.getExternalStorageDirectory() + "/2131099730/");
		if (!newFolder.exists()) {
			newFolder.mkdirs();
		}

		// The stream is closed on every path, a failed write included.
		try (FileOutputStream out = new FileOutputStream(new File(newFolder, s + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.flush();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}
}
