package com.lordavia.lovevalentine.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class LoveCalculatorTest {

	private static final int DAY = Calendar.getInstance().get(Calendar.DATE);

	@Test
	public void calculateUsesTheUpperCaseNames() {
		// "AA" + "F" sums to 200: any day gives 0, lifted to 60.
		assertEquals("60", LoveCalculator.Calculate("Aa", "f"));
	}

	@Test
	public void eachBandOfSumTimesDayIsLiftedIntoSixtyToHundred() {
		// lowest and highest (sum * day) % 100 of a band, and what the band adds
		int[][] bands = {{0, 10, 60}, {11, 50, 50}, {51, 59, 10}, {60, 99, 0}};
		for (int sum = 0; sum < 100; sum++) {
			int rest = sum * DAY % 100;
			for (int[] band : bands)
				if (rest >= band[0] && rest <= band[1])
					// sum characters of code 1 make a name of that char sum
					assertEquals("sum " + sum, Integer.toString(rest + band[2]),
							LoveCalculator.Calculate("\u0001".repeat(sum), ""));
		}
	}
}
