/*
 * Collects two names, computes a result with LoveCalculator and opens ResultadoValentine with the
 * result and both names as extras. At start, an Amazon banner is requested. Its listener moves the
 * calculate button above whichever banner ends up visible, and hides the StartApp banner when the
 * Amazon one loads. After each successful calculation an Amazon interstitial is requested. Its
 * listener shows the interstitial as soon as it loads, or on failure shows the preloaded StartApp
 * interstitial and loads another. Resume and pause go to StartApp, and destroy releases the Amazon
 * banner view.
 */
package com.lordavia.lovevalentine;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.amazon.device.ads.InterstitialAd;
import com.lordavia.lovevalentine.util.Graphics;
import com.lordavia.lovevalentine.util.LoveCalculator;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

public class LoveActivity extends Activity {

	private static final String LOG_TAG = "LA";

	/**
	 * Id passed to showDialog and matched in onCreateDialog for the incomplete-input warning.
	 */
	private static final int DIALOGO_MENSAJE = 1;

	/**
	 * Created with this activity at field initialization. It is shared by the interstitial
	 * fallback and the resume and pause forwarding.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private AlertDialog.Builder ventana;
	/**
	 * Kept as a field so the banner listener can reposition the button once the banner outcome is
	 * known.
	 */
	private Button btOk;
	private AdLayout adView;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		adView = (AdLayout) findViewById(R.id.ad_view);
		adView.setListener(new AmazonBannerAdListener());

		loadBannerAd();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setListener(new AmazonInterstitialAdListener());
		// StartApp's fallback is loaded ahead, so the first failed interstitial has one to show.
		startAppAd.loadAd();

		// The screen size in pixels is passed to the sampled decode as the target size for the
		// background bitmap.
		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);

		Drawable d;
		try {
			d = new BitmapDrawable(getResources(),
					Graphics.decodeSampledBitmapFromResource(getResources(),
							R.drawable.main_background, dm.heightPixels,
							dm.widthPixels));
			mainLayout.setBackgroundDrawable(d);
		} catch (OutOfMemoryError e) {
			// If decoding the background runs out of memory, a solid color replaces the image so
			// the screen still gets a background.
			mainLayout.setBackgroundColor(getResources().getColor(
					R.color.rojo_inicio));
		}

		btOk = (Button) findViewById(R.id.btCalcular);

		final EditText etPrimero = (EditText) findViewById(R.id.etPrimera);
		final EditText etSegundo = (EditText) findViewById(R.id.etSegunda);

		final TextView tvY = (TextView) findViewById(R.id.tvResultado);

		final Typeface fuenteAmor = Typeface.createFromAsset(getAssets(),
				"fonts/font.ttf");
		etPrimero.setTypeface(fuenteAmor);
		etSegundo.setTypeface(fuenteAmor);

		btOk.setTypeface(fuenteAmor);
		tvY.setTypeface(fuenteAmor);

		btOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String resultado;
				// EditText.length() is the length of the typed text, so each name needs at least
				// three characters. For example, "Ana" passes, while "Al" shows the warning
				// dialog.
				if (!(etPrimero.equals("")) && etPrimero.length() >= 3) {
					if (!(etSegundo.equals("")) && etSegundo.length() >= 3) {

						String nombre1 = etPrimero.getText().toString();
						String nombre2 = etSegundo.getText().toString();
						resultado = LoveCalculator.Calculate(nombre1, nombre2);
						Intent i = new Intent(LoveActivity.this,
								ResultadoValentine.class);
						i.putExtra("resultado", resultado);
						i.putExtra("nombre1", nombre1);
						i.putExtra("nombre2", nombre2);
						startActivity(i);
						// The interstitial is requested after the result screen has been started,
						// and it appears only when its listener reports the load.
						loadInterstitialAd();
					} else {
						showDialog(DIALOGO_MENSAJE);
					}
				} else {
					showDialog(DIALOGO_MENSAJE);
				}
			}

		});

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than DIALOGO_MENSAJE leaves this null, so the method returns null.
		Dialog dialogo = null;

		switch (id) {
		case DIALOGO_MENSAJE:

			ventana = new AlertDialog.Builder(this);
			ventana.setTitle(R.string.incompleto);
			ventana.setMessage(R.string.detalleIncompleto);
			ventana.setIcon(android.R.drawable.ic_dialog_info);
			// Not cancelable, so the back key does not close it and only the OK button dismisses
			// it.
			ventana.setCancelable(false);

			ventana.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});

			dialogo = ventana.create();
			break;
		}
		return dialogo;
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Releases the Amazon banner view that onCreate took from the layout.
		adView.destroy();
	}

	/**
	 * Repositions the calculate button depending on which network serves the banner: above the
	 * Amazon view on success, above the StartApp banner otherwise.
	 */
	class AmazonBannerAdListener extends DefaultAdListener {

		@Override
		public void onAdLoaded(final Ad ad, final AdProperties adProperties) {
			// This call back occurs when an ad is loaded successfully.
			Log.i(LOG_TAG, adProperties.getAdType().toString()
					+ " ad loaded successfully.");

			final Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);
			// Both banners sit in the bottom area, so the StartApp one is hidden once Amazon fills
			// the slot.
			startAppBanner.hideBanner();
			// New params replace the layout's own, so the button keeps only the rules set here:
			// centered horizontally, with a margin above the banner.
			RelativeLayout.LayoutParams botonParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			botonParams.addRule(RelativeLayout.ABOVE, R.id.ad_view);
			botonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			botonParams.bottomMargin = (int) getResources().getDimension(
					R.dimen.ad_margin);
			btOk.setLayoutParams(botonParams);
		}

		@Override
		public void onAdFailedToLoad(final Ad ad, final AdError error) {
			// fall back to the StartApp banner
			Log.w(LOG_TAG, "Ad failed to load. Code: " + error.getCode()
					+ ", Message: " + error.getMessage());
			RelativeLayout.LayoutParams botonParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			botonParams.addRule(RelativeLayout.ABOVE, R.id.startAppBanner);
			botonParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			botonParams.bottomMargin = (int) getResources().getDimension(
					R.dimen.ad_margin);
			btOk.setLayoutParams(botonParams);
		}

		@Override
		public void onAdExpanded(final Ad ad) {
			Log.i(LOG_TAG, "Ad expanded.");
		}

		@Override
		public void onAdCollapsed(final Ad ad) {
			Log.i(LOG_TAG, "Ad collapsed.");
		}

	}

	/**
	 * Requests a banner with geolocation targeting. The result arrives through
	 * AmazonBannerAdListener.
	 */
	public void loadBannerAd() {
		AdTargetingOptions loadAdOptionsBanner = new AdTargetingOptions();
		loadAdOptionsBanner.enableGeoLocation(true);

		adView.loadAd(loadAdOptionsBanner);
	}

	private void loadInterstitialAd() {
		AdTargetingOptions adOptions = new AdTargetingOptions();
		adOptions.enableGeoLocation(true);
		// A false return is only logged, and no fallback ad is shown on this path.
		if (!interstitialAd.loadAd(adOptions)) {
			Log.w(LOG_TAG,
					"The ad could not be loaded. Check the logcat for more information.");
		}
	}

	private void showInterstitialAd() {
		// A false return is only logged, and the StartApp fallback is not used here.
		if (!interstitialAd.showAd()) {
			Log.w(LOG_TAG,
					"The ad was not shown. Check the logcat for more information.");
		}
	}

	/**
	 * Handles the interstitial requested after each calculation: it shows the ad on load and falls
	 * back to StartApp on failure.
	 */
	class AmazonInterstitialAdListener extends DefaultAdListener {

		@Override
		public void onAdLoaded(final Ad ad, final AdProperties adProperties) {
			// This call back occurs when an ad is loaded successfully.
			Log.i(LOG_TAG, adProperties.getAdType().toString()
					+ " ad loaded successfully.");

			showInterstitialAd();
		}

		@Override
		public void onAdFailedToLoad(final Ad ad, final AdError error) {
			// call StartApp interstitial
			Log.w(LOG_TAG, "Ad failed to load. Code: " + error.getCode()
					+ ", Message: " + error.getMessage());
			// Shows the StartApp interstitial loaded in onCreate or by the previous failure, then
			// loads the next one so a later failure also has an ad ready.
			startAppAd.showAd();
			startAppAd.loadAd();
		}

		@Override
		public void onAdExpanded(final Ad ad) {
			Log.i(LOG_TAG, "Ad expanded.");
		}

		@Override
		public void onAdCollapsed(final Ad ad) {
			Log.i(LOG_TAG, "Ad collapsed.");
		}

	}

}
