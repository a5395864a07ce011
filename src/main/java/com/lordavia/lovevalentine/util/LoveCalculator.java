/*
 * Computes a percentage from two names that changes with the day of the month. The character codes
 * of both names, uppercased, are summed and multiplied by the day, then reduced mod 100 and
 * shifted into 60–100.
 */
package com.lordavia.lovevalentine.util;

import java.util.Calendar;
import java.util.Locale;

public class LoveCalculator{
	public static String Calculate(String etPri, String etSeg){
		int sumaTotal = 0;
		int day = Calendar.getInstance().get(Calendar.DATE);
		
		String nombreCompleto = etPri + etSeg;
		
		for(int i : nombreCompleto.toUpperCase(Locale.getDefault()).toCharArray()) sumaTotal = sumaTotal + i;
		
		sumaTotal = (sumaTotal * day) % 100;
		
		// Remainders 0–10 become 60–70, 11–50 become 61–100, and 51–59 become 61–69. For example,
		// "A" and "B" give 65+66=131; on day 1 that is 31, which becomes 81.
		if (sumaTotal <= 10)
			sumaTotal = sumaTotal + 60;
		else if (sumaTotal > 10 && sumaTotal <= 50)
			sumaTotal = sumaTotal + 50;
		else if (sumaTotal > 50 && sumaTotal < 60)
			sumaTotal = sumaTotal + 10;
				
		return Integer.toString(sumaTotal);
	}
}
