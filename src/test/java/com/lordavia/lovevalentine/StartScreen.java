/*
 * Walks the decor view's tree depth first and prints the text of each shown TextView in tree
 * order. Buttons are TextViews, so their labels print too. It asserts nothing.
 */
package com.lordavia.lovevalentine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start command: opens the launcher screen under Robolectric and prints the texts it shows. */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

	@Test
	public void start() {
		print(Robolectric.buildActivity(PantallaInicio.class).setup().get().getWindow().getDecorView());
	}

	private static void print(View view) {
		// Views under a hidden parent aren't shown, so they print nothing.
		if (view instanceof TextView && view.isShown()) {
			System.out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				print(((ViewGroup) view).getChildAt(i));
		}
	}
}
