package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Google Mobile Ads' banner: a View as high as its AdSize, that reports a load a
 * little after it is asked for one, and an open when it is tapped.
 */
public class AdView extends View
{
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context)
	{
		super(context);
		setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				adListener.onAdOpened();
			}
		});
	}

	public void setAdSize(AdSize adSize)
	{
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void setAdListener(AdListener adListener)
	{
		this.adListener = adListener;
	}

	/**
	 * Always reports a load 500 ms later without fetching; the library's banner fetches and can
	 * fail.
	 */
	public void loadAd(AdRequest request)
	{
		postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				adListener.onAdLoaded();
			}
		}, 500);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec),
				resolveSize(Math.round(adSize.heightDp * getResources().getDisplayMetrics().density), heightMeasureSpec));
	}
}
