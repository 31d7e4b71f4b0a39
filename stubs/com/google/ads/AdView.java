/*
 * Stand-in for the old ad SDK's banner view, which no package registry serves: a plain View that
 * the layout inflates and that shows no ad.
 */
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The stand-in fetches and shows nothing. */
	public void loadAd(AdRequest request) {
	}
}
