/*
 * Robolectric tests of LoveActivity, the names screen. The calculate helper fills both name
 * fields, clicks the calculate button and returns the intent that the click started. The tests
 * check three things: the intent to the result screen carries both names and LoveCalculator's
 * value, the StartApp interstitial fallback, and the dialog for names shorter than three
 * characters.
 */
package com.lordavia.lovevalentine;

import static com.lordavia.lovevalentine.PantallaInicioTest.assertPlacedByTheBannerThatShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.lordavia.lovevalentine.util.LoveCalculator;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoveActivityTest {

	/**
	 * JUnit makes a new instance for each test method, so each test gets its own newly created,
	 * started and resumed screen.
	 */
	private final LoveActivity a = Robolectric.buildActivity(LoveActivity.class).setup().get();

	private Intent calculate(String nombre1, String nombre2) {
		((EditText) a.findViewById(R.id.etPrimera)).setText(nombre1);
		((EditText) a.findViewById(R.id.etSegunda)).setText(nombre2);
		a.findViewById(R.id.btCalcular).performClick();
		// Null when the click started nothing. A returned intent is taken off Robolectric's queue,
		// so each call sees only what its own click started.
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void calculateOpensResultThenFallsBackToStartAppInterstitial() {
		// The screen was built before this line, and its StartApp setup logs under the same tag.
		// Clearing here leaves only the interstitial lines.
		ShadowLog.clear();
		Intent result = calculate("Romeo", "Julieta");
		assertEquals(ResultadoValentine.class.getName(), result.getComponent().getClassName());
		assertEquals("Romeo", result.getStringExtra("nombre1"));
		assertEquals("Julieta", result.getStringExtra("nombre2"));
		assertEquals(LoveCalculator.Calculate("Romeo", "Julieta"), result.getStringExtra("resultado"));

		// The Amazon interstitial fails on the main thread: StartApp shows one, then loads another.
		shadowOf(Looper.getMainLooper()).idle();
		List<String> startApp = new ArrayList<>();
		// Only the messages are kept, in the order logged, so the comparison checks both which
		// calls ran and their order.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StartAppAd"))
			startApp.add(item.msg);
		assertEquals(List.of("No ad network here: no interstitial to show",
				"No ad network here: no interstitial loaded"), startApp);
	}

	@Test
	public void nameUnderThreeCharactersInEitherFieldShowsDialogOnly() {
		// Each field in turn is the short one while the other has three letters, so the minimum
		// applies to both fields.
		for (String[] names : new String[][] {{"Al", "Eva"}, {"Ana", "Al"}}) {
			assertNull(calculate(names[0], names[1]));
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(dialog.isShowing());
			assertEquals(a.getString(R.string.incompleto), shadowOf(dialog).getTitle().toString());
			assertEquals(a.getString(R.string.detalleIncompleto), shadowOf(dialog).getMessage().toString());
			// The dialog can't be cancelled, so its positive button is the way to close it. Idling
			// runs the handling that the click posts before the dialog is checked.
			assertFalse(shadowOf(dialog).isCancelable());
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(dialog.isShowing());
		}
		// Three letters in each field pass, so three is the smallest length accepted.
		assertEquals(ResultadoValentine.class.getName(), calculate("Ana", "Eva").getComponent().getClassName());
	}

	@Test
	public void calculateButtonSitsAboveTheBannerThatShows() {
		// The listener is built as an inner instance of this screen, so the shared helper's
		// onAdLoaded acts on this screen's views.
		assertPlacedByTheBannerThatShows(a, a.findViewById(R.id.btCalcular), RelativeLayout.ABOVE,
				a.new AmazonBannerAdListener());
	}
}
