package com.dorrorix.pieceful_android.lib.ui.common;

import android.widget.ImageView;

import com.dorrorix.pieceful_android.lib.R;

/**
 * 呈现交通工具类型
 */
public class TrafficToolsTypeView {

	/**
	 * Maps tag 0, 1 and 2 to the departure, train and car drawables; any other tag clears the
	 * image view.
	 */
	public static void setImageView(ImageView imageView, int tag) {
		switch (tag) {
			case 0:
				imageView.setImageResource(R.drawable.traffic_departure);
				break;
			case 1:
				imageView.setImageResource(R.drawable.traffic_train);
				break;
			case 2:
				imageView.setImageResource(R.drawable.traffic_car);
				break;
			default:
				imageView.setImageDrawable(null);
				break;
		}
	}

}
