/*
 * Bridges requests from the game to Android features. It shows one AdMob banner, hands
 * interstitial work to the activity, copies GalleryImageName.png from the app's files directory to
 * a timestamped JPEG, and sets that PNG as wallpaper. The constructor checks external storage once
 * and creates the folder; savePhoto depends on that flag and path. For the banner, adCalled limits
 * creation to one view and gates hide and show, while loaded makes sure the banner height is sent
 * back through sendInAppMsgToCpp only once.
 */
package com.quarelin.FashionGirlsHairstyle;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;
import org.json.JSONObject;

public class NDKReciever
{
	/**
	 * Supplies the window, toasts, ad calls and the package name used in file paths.
	 */
	AppActivity context;
	AdView adMobAdView;
	LinearLayout adLayout;
	/**
	 * Banner height in pixels, read after the ad loads and sent to native code.
	 */
	int height=0;
	/**
	 * adCalled becomes true when banner creation starts, so later loadAdMob calls do nothing;
	 * loaded limits the height report to the first onAdLoaded.
	 */
	boolean loaded = false, adCalled=false;
	private boolean isSdCardAvailable;
	private String FilePathTemp;
	private String toastString;

	public NDKReciever(AppActivity mainActivityRef)
	{
		context = mainActivityRef;
		
		// Set only here; a read-only mount does not equal MEDIA_MOUNTED, so it counts as
		// unavailable.
		isSdCardAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
		
		if(isSdCardAvailable){

			FilePathTemp = "/mnt/sdcard/FashionGirlsHairstyle";
			Log.d("Paths", "Folder Path: "+FilePathTemp);
			File folderTemp = new File(FilePathTemp);
			// The result is ignored, so a folder that already exists is fine.
			folderTemp.mkdirs();
		}
	}	

	/**
	 * This method loads the Admob
	 */
	public void loadAdMobBanner(JSONObject objParams)
	{
		loadAdMob();
	}
	/**
	 * This method shows the Admob interstitial
	 */

	public void loadAdMobInterstitial(JSONObject objParams)
	{
		context.displayInterstitial();	
	}
	public void requestAdMobInterstitial(JSONObject objParams)
	{
		context.interAdLoader();		
	}

	public void savePhoto(JSONObject prms){

		if(isSdCardAvailable){
			
			// If the PNG is missing or cannot be decoded, imageBitmap is null, compress throws,
			// and the catch block handles it.
			String FILE_PATH = "/data/data/"+context.getPackageName()+"/files/GalleryImageName.png";
			Log.d("Paths", "File Path = "+FILE_PATH);
			
			Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);

			// The quoted parts are literal, so the name is game_, then the date and time to the
			// second, then .jpg. Two saves in the same second get the same name, which is why any
			// existing file is deleted first.
			String fname = new SimpleDateFormat("'game_'yyyyMMdd_HHmmss'.jpg'").format(new Date());

			File file = new File(FilePathTemp, fname);

			if (file.exists ()) file.delete (); 
			// Try-with-resources closes the stream. Any exception deletes the partly written file
			// and shows the failure toast.
			try (FileOutputStream out = new FileOutputStream(file)) { 

				// JPEG quality 90 on the 0–100 scale.
				imageBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
				
				out.flush();
				
				// showToast reads this field, so it must be set before the call.
				toastString = "Image has been saved successfully in your device SD card.";
				showToast();
				
			} catch (Exception e) { 
				
				e.printStackTrace(); 
				file.delete();
				toastString = "Image could not be saved.";
				showToast();
			} 
		}
		else{

			toastString = "SD Card not found.";
			showToast();
		}
	}
	

	public void setWallpaper(JSONObject prms){

		
		WallpaperManager wallpaperManager=WallpaperManager.getInstance(context);
		
		try {
			
			String FILE_PATH = "/data/data/"+context.getPackageName()+"/files/GalleryImageName.png";
			Log.d("Paths", "File Path2: "+FILE_PATH);
			
			Bitmap imageBitmap = BitmapFactory.decodeFile(FILE_PATH);
			
			// Only IOException is caught here; other exceptions go to the caller.
			wallpaperManager.setBitmap(imageBitmap);

		} catch (IOException e) {

			e.printStackTrace();
		}

	}

	
	private void showToast(){
		
		try {
			
			// Any exception from building or showing the toast is swallowed.
			Toast.makeText(context, toastString, Toast.LENGTH_SHORT).show();
			
		} catch (Exception e) {
		}
	}


	/**
	 * This method loads Admob 
	 */
	private void loadAdMob()
	{
		try {
			
			// adCalled is set before the view is built, so a later call is skipped even if this
			// attempt throws partway.
			if(context.isConnectingToInternet(context) && adCalled==false)
			{
				adCalled=true;
				Log.d("AdMob", "Inside Admob");
				
				context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

				LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
						context.getWindowManager().getDefaultDisplay().getWidth(),
						-90);
				adParams.gravity = Gravity.TOP;

				adMobAdView = new AdView(context);
				adMobAdView.setAdSize (AdSize.SMART_BANNER);
				adMobAdView.setAdUnitId (AppsConsts.AD_MOB_BANNER_ID);

				AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("YOUR_TEST_DEVICE_ID_1")
				.addTestDevice("YOUR_TEST_DEVICE_ID_2")
				.build();

				adMobAdView.setAdListener (new AdListener (){
					@Override
					public void onAdLoaded (){
						// Toggle visibility to force a relayout so the height is known
						int visibility = adMobAdView.getVisibility();
						adMobAdView.setVisibility (View.GONE) ;
						adMobAdView.setVisibility(visibility);
						// The visibility toggle above runs first so this read gets the new height.
						height=adMobAdView.getHeight();
						Log.d("Ad load Status", "Value: "+Integer.toString(height));
						// If the ad loads again, only the first height reaches native code.
						if(!loaded)
						{
							loaded=true;
							Log.d("Ad load Status", "loaded and returning");
							sendInAppMsgToCpp("returnFromBanner", Integer.toString(height));
						}
					}
					// Open, close and leaving the app all run one handler that gives focus back to
					// the GL surface.
					@Override public void onAdOpened() {onAdLeftApplication();}
					@Override public void onAdClosed() {onAdLeftApplication();}
					@Override public void onAdLeftApplication() { 
						if (context.getCurrentFocus() != Cocos2dxGLSurfaceView.getInstance()) {
							Cocos2dxGLSurfaceView.getInstance().requestFocus();
						}
					}
				});
				// Start loading the ad in the background. 
				adMobAdView.loadAd (adRequest);
				adMobAdView.setBackgroundColor(Color.BLACK);
				// The second call replaces the first, so the background ends up transparent.
				adMobAdView.setBackgroundColor(Color.TRANSPARENT);
				// Adds the banner on top of the existing content, at the top of the screen.
				context.addContentView(adMobAdView, adParams);


			}
		} 
		catch(Exception e)
		{
			e.printStackTrace();
			Log.d("Ad load Status", "Failed");
		}
	}
	/**
	 * This method hides the banner ad
	 */
	public void hideAd(JSONObject prms)
	{
		Log.d("Ad load Status", "Hidden");
		hideAdLocal();	
	}
	/**
	 * This method shows the banner ad
	 */
	public void showAd(JSONObject prms)
	{
		Log.d("Ad load Status", "Visible");
		showAdLocal();
	}

	private void hideAdLocal()
	{
		// The view is changed inside a Runnable posted with runOnUiThread.
		context.runOnUiThread(new Runnable()
		{	
			@Override
			public void run()
			{
				// Before loadAdMob has run, adCalled is false, so hide and show do nothing.
				if(adCalled)
				{
					if(adMobAdView.isEnabled())
					{
						adMobAdView.setEnabled(false);
					}
					if(adMobAdView.getVisibility() != View.INVISIBLE)
					{
						adMobAdView.setVisibility(View.INVISIBLE); 
					}
				}

			}
		});
	}
	private void showAdLocal()
	{
		context.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if(adCalled)
				{
					if(!adMobAdView.isEnabled())
					{
						adMobAdView.setEnabled(true);
					}
					if(adMobAdView.getVisibility() == View.INVISIBLE)
					{
						adMobAdView.setVisibility(View.VISIBLE); 
					}
				}
			}
		});
	}

	public static void sendInAppMsgToCpp(String methodName, String paramsToCpp )
	{
		// The single string is wrapped under the BUNDLE_ID key; for example, a height of 150 gives
		// {"bundleid":"150"}.
		JSONObject params = new JSONObject();
		try {
			params.accumulate(AppsConsts.BUNDLE_ID, paramsToCpp);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Hands the method name and the wrapped object to AndroidNDKHelper.
		AndroidNDKHelper.SendMessageWithParameters(methodName, params);
	}

}
