package com.misaren.myphotokeyboard;

import android.graphics.Color;
import android.inputmethodservice.InputMethodService;

/**
 * The keyboard service, declared in the manifest with its input-method xml so that it can be
 * enabled and chosen. textColors holds the key text colour of each built-in theme, in theme order.
 */
public class SimpleGreenIME extends InputMethodService {
	public static int[] textColors = {Color.BLACK, Color.WHITE, Color.WHITE, Color.BLACK};
}
