/*
 * Robolectric tests of the result screen. show starts it with a given resultado string and fixed
 * names, as the names screen's intent would; GraphicsTest uses it too. The tests check the names,
 * the percentage with a % sign, the phrase chosen for each range, and where the share row sits
 * next to the banners.
 */
package com.lordavia.lovevalentine;

import static com.lordavia.lovevalentine.PantallaInicioTest.assertPlacedByTheBannerThatShows;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultadoValentineTest {

	public static ResultadoValentine show(String resultado) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ResultadoValentine.class)
				.putExtra("resultado", resultado).putExtra("nombre1", "Romeo").putExtra("nombre2", "Julieta");
		return Robolectric.buildActivity(ResultadoValentine.class, i).setup().get();
	}

	private static String text(ResultadoValentine a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void resultShowsNamesPercentageAndPhrase() {
		ResultadoValentine a = show("72");
		assertEquals("Romeo", text(a, R.id.tvNombre1));
		assertEquals("Julieta", text(a, R.id.tvNombre2));
		assertEquals("72%", text(a, R.id.tvAmorCalc));
		// 72 falls in the range whose phrase is porcentaje75.
		assertEquals(a.getString(R.string.porcentaje75), text(a, R.id.tvFrase));
	}

	@Test
	public void phraseFollowsTheRangeAtItsEdges() {
		// 60 and 63 share porcentaje63 while 64 moves to porcentaje67, which pins that range's
		// upper edge at 63. 99 and 100 each get a phrase of their own.
		int[][] cases = {{60, R.string.porcentaje63}, {63, R.string.porcentaje63}, {64, R.string.porcentaje67},
				{99, R.string.porcentaje99}, {100, R.string.porcentaje100}};
		for (int[] c : cases) {
			ResultadoValentine a = show(Integer.toString(c[0]));
			// The value is the failure message, so a failing case names itself.
			assertEquals(c[0] + "%", a.getString(c[1]), text(a, R.id.tvFrase));
		}
	}

	@Test
	public void shareRowSitsBelowTheBannerThatShows() {
		ResultadoValentine a = show("80");
		assertPlacedByTheBannerThatShows(a, a.findViewById(R.id.postAd), RelativeLayout.BELOW,
				a.new AmazonBannerAdListener());
	}
}
