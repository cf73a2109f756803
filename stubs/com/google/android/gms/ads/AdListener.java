package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdListener: the events an ad reports, each doing nothing here.
 */
public abstract class AdListener
{
	public void onAdLoaded()
	{
	}

	public void onAdOpened()
	{
	}

	public void onAdClosed()
	{
	}

	public void onAdLeftApplication()
	{
	}
}
