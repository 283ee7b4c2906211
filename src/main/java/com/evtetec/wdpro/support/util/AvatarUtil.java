/*
 * Loads an avatar URL into an ImageView as a circle-cropped image through Picasso, or shows the
 * placeholder when there is no URL.
 */
package com.evtetec.wdpro.support.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.evtetec.wdpro.support.widget.CropCircleTransformation;
import com.squareup.picasso.Picasso;

public class AvatarUtil {

	private AvatarUtil() {
		throw new IllegalStateException("Utility class");
	}
	
	/**
	 * The placeholder drawable shows while loading, on load failure, and directly when avatarUrl
	 * is null or empty.
	 */
	public static void loadAvatar(ImageView avatarImage, String avatarUrl, int placeHolderAsset) {
		// fit() defers the request until the ImageView is laid out and resizes the image to its
		// bounds before the circle transform.
		if (!TextUtils.isEmpty(avatarUrl)) {
			// set placeholder and circle crop
			Picasso.get().load(avatarUrl).placeholder(placeHolderAsset)
					.error(placeHolderAsset).fit().transform(new CropCircleTransformation()).into(avatarImage);
		} else {
			avatarImage.setImageResource(placeHolderAsset);
		}

	}
}
