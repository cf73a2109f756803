/*
 * Starts the engine, then hands a receiver for native calls to the bridge, and offers the
 * connectivity check and the interstitial load and show steps.
 */
package com.quarelin.FashionGirlsHairstyle;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher: starts the engine and registers the NDKReciever with the bridge.
 */
public class AppActivity extends Cocos2dxActivity
{
	InterstitialAd interstitial;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AppsConsts.contxt = this;
		AndroidNDKHelper.SetNDKReciever(new NDKReciever(this));
	}

	public boolean isConnectingToInternet(Context context)
	{
		ConnectivityManager connectivity = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// A missing active network gives false instead of failing on null.
		return info != null && info.isConnected();
	}

	public void interAdLoader()
	{
		// Each call replaces the previous ad, so isLoaded then reflects only the newest request.
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(AppsConsts.AD_MOB_INTERSTITIAL_ID);
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public void displayInterstitial()
	{
		if (interstitial != null && interstitial.isLoaded())
		{
			interstitial.show();
		}
	}
}
