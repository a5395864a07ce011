/*
 * Robolectric tests of the screen backgrounds and of decodeSampledBitmapFromResource.
 * screenBackgrounds builds the start, names and result screens and reads the background of the
 * first child of android.R.id.content, which is each layout's root. Normally that background is a
 * bitmap decoded from its drawable. When decoding throws OutOfMemoryError, it is the rojo_inicio
 * colour instead.
 */
package com.lordavia.lovevalentine.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.lordavia.lovevalentine.LoveActivity;
import com.lordavia.lovevalentine.PantallaInicio;
import com.lordavia.lovevalentine.R;
import com.lordavia.lovevalentine.ResultadoValentineTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

@RunWith(RobolectricTestRunner.class)
public class GraphicsTest {

	@Implements(BitmapFactory.class)
	public static class ShadowBitmapFactoryWithoutMemory extends ShadowBitmapFactory {
		@Implementation
		protected static Bitmap decodeResource(Resources res, int id, BitmapFactory.Options options) {
			throw new OutOfMemoryError();
		}
	}

	private static Drawable[] screenBackgrounds() {
		Activity[] screens = {Robolectric.buildActivity(PantallaInicio.class).setup().get(),
				Robolectric.buildActivity(LoveActivity.class).setup().get(), ResultadoValentineTest.show("80")};
		Drawable[] backgrounds = new Drawable[screens.length];
		for (int i = 0; i < screens.length; i++)
			backgrounds[i] = ((ViewGroup) screens[i].findViewById(android.R.id.content)).getChildAt(0).getBackground();
		return backgrounds;
	}

	@Test
	public void screensShowTheirDecodedBackground() {
		int[] expected = {R.drawable.main_background, R.drawable.main_background, R.drawable.result_background};
		Drawable[] backgrounds = screenBackgrounds();
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], shadowOf(((BitmapDrawable) backgrounds[i]).getBitmap()).getCreatedFromResId());
	}

	@Test
	@Config(shadows = ShadowBitmapFactoryWithoutMemory.class)
	public void screensFallBackToRojoInicioWhenOutOfMemory() {
		int rojo = RuntimeEnvironment.getApplication().getColor(R.color.rojo_inicio);
		// The cast to ColorDrawable fails if a bitmap background was kept.
		for (Drawable background : screenBackgrounds())
			assertEquals(rojo, ((ColorDrawable) background).getColor());
	}

	@Test
	public void sampledDownOnlyForAScreenSmallerThanTheImage() {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// main_background is 64 wide and 96 high.
		Bitmap smaller = Graphics.decodeSampledBitmapFromResource(res, R.drawable.main_background, 40, 30);
		assertEquals(32, smaller.getWidth());
		assertEquals(48, smaller.getHeight());
		// At sample 2, 48 < 96 fails at once, so the sample stays 1 and the image keeps its full
		// size.
		Bitmap same = Graphics.decodeSampledBitmapFromResource(res, R.drawable.main_background, 96, 64);
		assertEquals(64, same.getWidth());
		assertEquals(96, same.getHeight());
	}
}
