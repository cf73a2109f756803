package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest: what an ad is asked for with.
 */
public final class AdRequest
{
	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static final class Builder
	{
		/**
		 * Ignores deviceId, which the library records.
		 */
		public Builder addTestDevice(String deviceId)
		{
			return this;
		}

		public AdRequest build()
		{
			return new AdRequest();
		}
	}
}
