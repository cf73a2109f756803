/*
 * Shared static values: a static activity reference, AdMob banner and interstitial unit ids, the
 * project name, the JSON key that sendInAppMsgToCpp wraps values under, and two ad method-name
 * strings.
 */
package com.quarelin.FashionGirlsHairstyle;

public class AppsConsts {

	public static AppActivity contxt;

	public static final String AD_MOB_BANNER_ID = "YOUR_ADMOB_BANNER_AD_UNIT_ID";
	public static final String AD_MOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID";
	
	public static final String PROJECT_NAME = "FashionGirlsHairstyle";
	
	
	
	public static final String BUNDLE_ID = "bundleid";

	public static final String LOAD_ADMOB = "loadADMob";
	public static final String LOAD_ADMOB_INTER = "loadAdmobInter";
	
	
}
