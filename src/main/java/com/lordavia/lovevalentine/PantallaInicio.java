/*
 * Start screen that initializes StartApp and shows its splash, registers the Amazon app key and
 * requests an Amazon banner. It then sets up the background, fonts and three actions. The start
 * button opens LoveActivity, button1 shares the app through a Facebook share dialog, and the
 * other-apps text opens a market URI taken from resources. The banner listener places the start
 * button above whichever banner is shown. The Facebook UiLifecycleHelper receives activity results
 * so that the share dialog call it tracks can complete.
 */
package com.lordavia.lovevalentine;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.amazon.device.ads.DefaultAdListener;
import com.lordavia.lovevalentine.util.Graphics;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;
import com.startapp.android.publish.splash.SplashConfig;

import java.util.Locale;

public class PantallaInicio extends Activity {

	/**
	 * Created with this activity at field initialization. It receives the resume, pause and
	 * back-press events forwarded below.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	private static final String LOG_TAG = "PI";
	private static final String APP_KEY = "YOUR_AMAZON_APP_KEY";
	private AdLayout adView;
	private Button btOk;
	private UiLifecycleHelper uiHelper;
	/**
	 * Language of the device locale, limited to the supported set. It is appended to the shared
	 * store link.
	 */
	private String language_code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// StartApp is initialized before its splash is shown, and the splash is requested before
		// setContentView inflates the layout.
		StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
		StartAppAd
				.showSplash(
						this,
						savedInstanceState,
						new SplashConfig()
								.setTheme(SplashConfig.Theme.OCEAN)
								.setAppName(getString(R.string.app_name))
								.setLogo(R.drawable.icon_360x360)
								.setOrientation(
										SplashConfig.Orientation.PORTRAIT));

		setContentView(R.layout.inicio);

		// Amazon SDK logging and testing are both turned off before the banner listener and app
		// key are set.
		AdRegistration.enableLogging(false);
		AdRegistration.enableTesting(false);

		adView = (AdLayout) findViewById(R.id.ad_view);
		adView.setListener(new AmazonAdListener());

		// If key registration throws, onCreate ends early. The banner is then never requested, and
		// the background, fonts, click handlers and Facebook helper are never set up.
		try {
			AdRegistration.setAppKey(APP_KEY);
		} catch (Exception e) {
			Log.e(LOG_TAG, "Exception thrown: " + e.toString());
			return;
		}

		loadAd();

		final DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);

		final RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLayoutInicio);

		Drawable d;

		try {
			d = new BitmapDrawable(getResources(),
					Graphics.decodeSampledBitmapFromResource(getResources(),
							R.drawable.main_background, dm.heightPixels,
							dm.widthPixels));
			mainLayout.setBackgroundDrawable(d);
		} catch (OutOfMemoryError e) {
			mainLayout.setBackgroundColor(getResources().getColor(
					R.color.rojo_inicio));
		}

		// The helper is given no callback here. It is used only to track the share dialog call and
		// to receive activity results.
		uiHelper = new UiLifecycleHelper(this, null);
		uiHelper.onCreate(savedInstanceState);

		language_code = Locale.getDefault().getLanguage();

		// Any language outside en, es, ru, pt and it falls back to en. For example, a French
		// locale "fr" becomes "en".
		if (!(language_code.equals("en") || language_code.equals("es")
				|| language_code.equals("ru") || language_code.equals("pt") || language_code
					.equals("it")))
			language_code = "en";

		btOk = (Button) findViewById(R.id.btStart);
		TextView tvDescrip = (TextView) findViewById(R.id.tvDescripcion);
		final TextView tvApp = (TextView) findViewById(R.id.tvOtrasApp);

		final Typeface fuenteAmor = Typeface.createFromAsset(getAssets(),
				"fonts/font.ttf");
		btOk.setTypeface(fuenteAmor);
		tvDescrip.setTypeface(fuenteAmor);

		btOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(PantallaInicio.this, LoveActivity.class);
				startActivity(i);
			}
		});

		Button button1 = (Button) findViewById(R.id.button1);

		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareFacebook();
			}
		});

		tvApp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(getString(R.string.marketURI)));
				startActivity(intent);
			}
		});

	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}

	@Override
	public void onBackPressed() {
		// StartApp receives the back press first, before the default handling finishes the
		// activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}

	@Override
	public void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		adView.destroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding the result lets the helper complete the pending Facebook dialog call
		// registered in shareFacebook.
		uiHelper.onActivityResult(requestCode, resultCode, data);
	}

	private void shareFacebook() {

		// The share dialog is used only when Facebook reports it can be presented. Otherwise an
		// alert with the error_facebook message is shown.
		if (FacebookDialog.canPresentShareDialog(getApplicationContext(),
				FacebookDialog.ShareDialogFeature.SHARE_DIALOG)) {
			// The store link's hl parameter carries language_code, so the shared page uses one of
			// the supported languages.
			FacebookDialog shareDialog = new FacebookDialog.ShareDialogBuilder(
					PantallaInicio.this)
					.setName(
							getResources().getString(
									R.string.app_name))
					.setPicture(
							"https://lh4.ggpht.com/a-SJLFJFY6QF5wWR_ddRFoLP_k8sYropFzD7mf4Z6Geo6LA3JoxT3Hn2Lo2L2aXTWeQ=w300")
					.setLink(
							"https://play.google.com/store/apps/details?id=com.lordavia.lovevalentine&hl="
									+ language_code).build();
			// present() returns the pending call, which the helper keeps until onActivityResult
			// delivers its outcome.
			uiHelper.trackPendingDialogCall(shareDialog.present());

		} else {
			Log.e("FACEBOOK", "La App de Faceboock no est\u00ef\u00bf\u00bd instalada");
			AlertDialog.Builder builder = new AlertDialog.Builder(
					PantallaInicio.this);
			// Non-cancelable alert that only its OK button closes.
			builder.setMessage(
					getResources().getString(R.string.error_facebook))
					.setCancelable(false)
					.setNeutralButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							dialog.cancel();
						}
					});
			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	/**
	 * Requests an Amazon banner with geolocation targeting. AmazonAdListener handles the outcome.
	 */
	public void loadAd() {
		AdTargetingOptions loadAdOptionsBanner = new AdTargetingOptions();
		loadAdOptionsBanner.enableGeoLocation(true);

		adView.loadAd(loadAdOptionsBanner);
	}

	/**
	 * Uses the same placement logic as LoveActivity's banner listener, applied to the start
	 * button.
	 */
	class AmazonAdListener extends DefaultAdListener {

		@Override
		public void onAdLoaded(final Ad ad, final AdProperties adProperties) {
			// This call back occurs when an ad is loaded successfully.
			Log.i(LOG_TAG, adProperties.getAdType().toString()
					+ " ad loaded successfully.");

			final Banner startAppBanner = (Banner) findViewById(R.id.startAppBanner);
			// The StartApp banner is hidden once Amazon fills the shared bottom slot.
			startAppBanner.hideBanner();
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
		public void onAdFailedToLoad(Ad ad, AdError error) {
			// fall back to the StartApp banner
			Log.w(LOG_TAG, "Ad failed to load. Code: " + error.getCode()
					+ ", Message: " + error.getMessage());
			// Anchors the start button above the StartApp banner, which stays visible when Amazon
			// serves no ad.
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
		public void onAdExpanded(Ad ad) {
			Log.i(LOG_TAG, "Ad expanded.");
		}

		@Override
		public void onAdCollapsed(Ad ad) {
			Log.i(LOG_TAG, "Ad collapsed.");
		}

	}

}
