// Stand-in for the ad library's banner view: an empty view that layouts hold. It serves no ad and
// never calls its listener back, so a listener that reloads on failure does not loop.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	/**
	 * Attributes reach only View; the library's view reads its ad settings from them.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
	}

	public void stopLoading() {
	}

	public void destroy() {
	}
}
