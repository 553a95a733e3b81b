/*
 * Picks an icon by type: only 1 gives the country icon, and every other value, not just 2, gives
 * the city icon.
 */
package com.dorrorix.pieceful_android.lib.ui.common;

import android.widget.ImageView;

import com.dorrorix.pieceful_android.lib.R;

/**
 * 目的地类型图标：1为国家，2为城市
 */
public class DestinationTypeView {

	public static void setImageView(ImageView imageView, int type) {
		imageView.setImageResource(type == 1 ? R.drawable.destination_country : R.drawable.destination_city);
	}
}
