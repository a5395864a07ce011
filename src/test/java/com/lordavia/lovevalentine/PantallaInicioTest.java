/*
 * Robolectric tests of the start screen: its text and font, the start button, sharing through the
 * Facebook app or an alert when it is missing, the link to other apps, back, and the start
 * button's placement. It also holds assertPlacedByTheBannerThatShows, which the tests of the other
 * screens call with their own screen and listener. That helper checks the StartApp state first and
 * only then fires onAdLoaded, so it needs a screen on which no Amazon ad has loaded yet.
 */
package com.lordavia.lovevalentine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.DefaultAdListener;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PantallaInicioTest {

	private static PantallaInicio start() {
		return Robolectric.buildActivity(PantallaInicio.class).setup().get();
	}

	private static int rule(View view, int verb) {
		// getRules is indexed by verb. It holds an anchor id for ABOVE or BELOW,
		// RelativeLayout.TRUE (-1) for a flag such as CENTER_HORIZONTAL, and 0 where no rule is
		// set.
		return ((RelativeLayout.LayoutParams) view.getLayoutParams()).getRules()[verb];
	}

	/** The view placed by verb sits by the StartApp banner, and by ad_view once the listener hears of a loaded ad. */
	static void assertPlacedByTheBannerThatShows(Activity a, View placed, int verb, DefaultAdListener listener) {
		View startAppBanner = a.findViewById(R.id.startAppBanner);
		// No ad network here: the Amazon banner failed and StartApp's stays.
		assertEquals(R.id.startAppBanner, rule(placed, verb));
		assertEquals(View.VISIBLE, startAppBanner.getVisibility());

		// Calls the listener as the SDK would on a load. The ad_view cast works because the stub
		// AdLayout implements Ad. The asserts that follow expect the screen to re-anchor the view
		// to ad_view and hide the StartApp banner.
		listener.onAdLoaded((Ad) a.findViewById(R.id.ad_view), new AdProperties("IMAGE_BANNER"));
		assertEquals(R.id.ad_view, rule(placed, verb));
		assertEquals(View.GONE, startAppBanner.getVisibility());
	}

	@Test
	public void startShowsItsScreenInTheFont() {
		PantallaInicio a = start();
		TextView description = a.findViewById(R.id.tvDescripcion);
		assertTrue(description.isShown());
		assertEquals(a.getString(R.string.descripcion), description.getText().toString());
		// Robolectric's typeface shadow keeps the asset path as the family name, so this shows the
		// font came from that asset.
		assertEquals("fonts/font.ttf", shadowOf(description.getTypeface()).getFontDescription().getFamilyName());
		assertEquals(a.getString(R.string.start), ((TextView) a.findViewById(R.id.btStart)).getText().toString());
		assertTrue(a.findViewById(R.id.button1).isShown());
		assertTrue(a.findViewById(R.id.tvOtrasApp).isShown());
	}

	@Test
	public void startButtonOpensNamesScreen() {
		PantallaInicio a = start();
		a.findViewById(R.id.btStart).performClick();
		assertEquals(LoveActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shareWithoutFacebookAppShowsFixedAlert() {
		PantallaInicio a = start();
		// A bare Robolectric package manager has no app for the Facebook share intent, so the
		// alert path is taken.
		a.findViewById(R.id.button1).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(alert.isShowing());
		assertEquals(a.getString(R.string.error_facebook), shadowOf(alert).getMessage().toString());
		assertFalse(shadowOf(alert).isCancelable());
		// Only a neutral OK button is set. The positive button exists but stays hidden.
		assertEquals("OK", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
		assertEquals(View.GONE, alert.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
		// No share activity is started when the alert shows.
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	private static Intent shareWithFacebookApp(Locale locale) {
		// The default locale is swapped for the screen's creation and click, and the finally block
		// restores it even if an assertion fails, so later tests keep theirs.
		Locale before = Locale.getDefault();
		Locale.setDefault(locale);
		try {
			PantallaInicio a = start();
			ComponentName facebook = new ComponentName("com.facebook.katana", "com.facebook.katana.Share");
			// An activity in the Facebook package with an ACTION_SEND filter is what lets the
			// share intent resolve, so the share goes ahead.
			shadowOf(a.getPackageManager()).addActivityIfNotPresent(facebook);
			shadowOf(a.getPackageManager()).addIntentFilterForActivity(facebook, new IntentFilter(Intent.ACTION_SEND));
			a.findViewById(R.id.button1).performClick();
			// No alert, so the app counted as installed.
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
			return shadowOf(a).getNextStartedActivity();
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void shareWithFacebookAppSendsLinkInDeviceLanguageOrEnglish() {
		Intent share = shareWithFacebookApp(new Locale("es"));
		assertEquals("com.facebook.katana", share.getPackage());
		assertEquals("Love Calculator", share.getStringExtra("name"));
		// The picture is checked only as an https URL.
		assertTrue(share.getStringExtra("picture").startsWith("https://"));
		assertEquals("https://play.google.com/store/apps/details?id=com.lordavia.lovevalentine&hl=es",
				share.getStringExtra("link"));
		// French gets no link of its own, so it falls back to hl=en, while Spanish keeps hl=es.
		assertTrue(shareWithFacebookApp(Locale.FRENCH).getStringExtra("link").endsWith("&hl=en"));
	}

	@Test
	public void otherAppsOpensMarketUri() {
		PantallaInicio a = start();
		a.findViewById(R.id.tvOtrasApp).performClick();
		Intent intent = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse(a.getString(R.string.marketURI)), intent.getData());
	}

	@Test
	public void backClosesStartScreen() {
		PantallaInicio a = start();
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}

	@Test
	public void startButtonSitsAboveTheBannerThatShows() {
		PantallaInicio a = start();
		View button = a.findViewById(R.id.btStart);
		assertPlacedByTheBannerThatShows(a, button, RelativeLayout.ABOVE, a.new AmazonAdListener());
		// Besides the banner anchor, the button must be centred and have the ad_margin bottom
		// margin. getDimension gives float pixels, truncated to int to match the layout params.
		assertEquals(RelativeLayout.TRUE, rule(button, RelativeLayout.CENTER_HORIZONTAL));
		assertEquals((int) a.getResources().getDimension(R.dimen.ad_margin),
				((RelativeLayout.LayoutParams) button.getLayoutParams()).bottomMargin);
	}
}
