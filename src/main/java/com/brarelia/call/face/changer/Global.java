/*
 * Static, app-wide state shared between screens. Bitmaps are handed from one activity to the next,
 * and the ad unit identifiers are set in one place. Five arrays list sticker drawable resource ids
 * by category. StickerActivity reads tmpbitmap as the photo to decorate and writes Stickerdone_bmp
 * when the user finishes. It passes one of the arrays to build the sticker strip for the chosen
 * category. Every field is public, static and non-final, so any screen may overwrite it and the
 * last writer wins.
 */
package com.brarelia.call.face.changer;

import android.graphics.Bitmap;

public class Global {
	/**
	 * Banner ad unit id; it is kept as a mutable string rather than a constant.
	 */
	public static String banner1="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Interstitial ad unit id, read by StickerActivity when it creates its InterstitialAd.
	 */
	public static String interstitial="ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
	/**
	 * Bitmaps passed between activities instead of through intents. tmpbitmap must be set before
	 * StickerActivity starts, because onCreate wraps it as the background without a null check.
	 * Stickerdone_bmp is assigned when the sticker screen's done button is pressed.
	 */
	public static Bitmap bmp = null, tmpbitmap, Stickerdone_bmp, bmpelement = null,
			share_bmp = null;

	/**
	 * Shared index that starts at 1; no code in this class reads or changes it.
	 */
	public static int position = 1;

	/**
	 * Cap stickers, holding 69 resource ids in order cap_1 to cap_69. The order of the entries is
	 * the order the thumbnails appear in the sticker strip.
	 */
	public static int caps[] = new int[] { R.drawable.cap_1, R.drawable.cap_2,
			R.drawable.cap_3, R.drawable.cap_4, R.drawable.cap_5,
			R.drawable.cap_6, R.drawable.cap_7, R.drawable.cap_8,
			R.drawable.cap_9, R.drawable.cap_10, R.drawable.cap_11,
			R.drawable.cap_12, R.drawable.cap_13, R.drawable.cap_14,
			R.drawable.cap_15, R.drawable.cap_16, R.drawable.cap_17,
			R.drawable.cap_18, R.drawable.cap_19, R.drawable.cap_20,
			R.drawable.cap_21, R.drawable.cap_22, R.drawable.cap_23,
			R.drawable.cap_24, R.drawable.cap_25, R.drawable.cap_26,
			R.drawable.cap_27, R.drawable.cap_28, R.drawable.cap_29,
			R.drawable.cap_30, R.drawable.cap_31, R.drawable.cap_32,
			R.drawable.cap_33, R.drawable.cap_34, R.drawable.cap_35,
			R.drawable.cap_36, R.drawable.cap_37, R.drawable.cap_38,
			R.drawable.cap_39, R.drawable.cap_40, R.drawable.cap_41,
			R.drawable.cap_42,R.drawable.cap_43, R.drawable.cap_44, R.drawable.cap_45,
			R.drawable.cap_46, R.drawable.cap_47, R.drawable.cap_48,
			R.drawable.cap_49, R.drawable.cap_50, R.drawable.cap_51,
			R.drawable.cap_52, R.drawable.cap_53, R.drawable.cap_54,
			R.drawable.cap_55, R.drawable.cap_56, R.drawable.cap_57,
			R.drawable.cap_58, R.drawable.cap_59, R.drawable.cap_60,
			R.drawable.cap_61, R.drawable.cap_62, R.drawable.cap_63,
			R.drawable.cap_64, R.drawable.cap_65, R.drawable.cap_66,
			R.drawable.cap_67, R.drawable.cap_68, R.drawable.cap_69


	};

	/**
	 * Crown stickers, holding 36 resource ids, crown_1 to crown_36.
	 */
	public static int crown[] = new int[] { R.drawable.crown_1,
			R.drawable.crown_2, R.drawable.crown_3, R.drawable.crown_4,
			R.drawable.crown_5, R.drawable.crown_6, R.drawable.crown_7,
			R.drawable.crown_8, R.drawable.crown_9, R.drawable.crown_10,
			R.drawable.crown_11, R.drawable.crown_12, R.drawable.crown_13,
			R.drawable.crown_14, R.drawable.crown_15, R.drawable.crown_16,
			R.drawable.crown_17, R.drawable.crown_18, R.drawable.crown_19,
			R.drawable.crown_20, R.drawable.crown_21, R.drawable.crown_22,
			R.drawable.crown_23, R.drawable.crown_24, R.drawable.crown_25,
			R.drawable.crown_26, R.drawable.crown_27, R.drawable.crown_28,
			R.drawable.crown_29, R.drawable.crown_30, R.drawable.crown_31,
			R.drawable.crown_32, R.drawable.crown_33, R.drawable.crown_34,
			R.drawable.crown_35, R.drawable.crown_36};

	/**
	 * Goggle stickers, holding 47 resource ids, goggle_1 to goggle_47.
	 */
	public static int goggle[] = new int[] { R.drawable.goggle_1,
			R.drawable.goggle_2, R.drawable.goggle_3, R.drawable.goggle_4,
			R.drawable.goggle_5, R.drawable.goggle_6, R.drawable.goggle_7,
			R.drawable.goggle_8, R.drawable.goggle_9, R.drawable.goggle_10,
			R.drawable.goggle_11, R.drawable.goggle_12, R.drawable.goggle_13,
			R.drawable.goggle_14, R.drawable.goggle_15, R.drawable.goggle_16,
			R.drawable.goggle_17, R.drawable.goggle_18, R.drawable.goggle_19,
			R.drawable.goggle_20, R.drawable.goggle_21, R.drawable.goggle_22,
			R.drawable.goggle_23, R.drawable.goggle_24, R.drawable.goggle_25,
			R.drawable.goggle_26, R.drawable.goggle_27, R.drawable.goggle_28,
			R.drawable.goggle_29, R.drawable.goggle_30, R.drawable.goggle_31,
			R.drawable.goggle_32, R.drawable.goggle_33, R.drawable.goggle_34,
			R.drawable.goggle_35, R.drawable.goggle_36, R.drawable.goggle_37,
			R.drawable.goggle_38, R.drawable.goggle_39, R.drawable.goggle_40,
			R.drawable.goggle_41, R.drawable.goggle_42, R.drawable.goggle_43,
			R.drawable.goggle_44, R.drawable.goggle_45, R.drawable.goggle_46,
			R.drawable.goggle_47 };

	/**
	 * Mouth stickers, holding 42 resource ids, mouth_1 to mouth_42.
	 */
	public static int mouth[] = new int[] { R.drawable.mouth_1,
			R.drawable.mouth_2, R.drawable.mouth_3, R.drawable.mouth_4,
			R.drawable.mouth_5, R.drawable.mouth_6, R.drawable.mouth_7,
			R.drawable.mouth_8, R.drawable.mouth_9, R.drawable.mouth_10,
			R.drawable.mouth_11, R.drawable.mouth_12, R.drawable.mouth_13,
			R.drawable.mouth_14, R.drawable.mouth_15, R.drawable.mouth_16,
			R.drawable.mouth_17, R.drawable.mouth_18, R.drawable.mouth_19,
			R.drawable.mouth_20, R.drawable.mouth_21, R.drawable.mouth_22,
			R.drawable.mouth_23, R.drawable.mouth_24, R.drawable.mouth_25,
			R.drawable.mouth_26, R.drawable.mouth_27, R.drawable.mouth_28,
			R.drawable.mouth_29, R.drawable.mouth_30, R.drawable.mouth_31,
			R.drawable.mouth_32, R.drawable.mouth_33, R.drawable.mouth_34,
			R.drawable.mouth_35, R.drawable.mouth_36, R.drawable.mouth_37,
			R.drawable.mouth_38, R.drawable.mouth_39, R.drawable.mouth_40,
			R.drawable.mouth_41,R.drawable.mouth_42 };

	/**
	 * Moustache stickers, holding 33 resource ids named moustaches_1 to moustaches_33. The field
	 * name and the resource names are spelled differently.
	 */
	public static int mustache[] = new int[] { R.drawable.moustaches_1,
			R.drawable.moustaches_2, R.drawable.moustaches_3,
			R.drawable.moustaches_4, R.drawable.moustaches_5,
			R.drawable.moustaches_6, R.drawable.moustaches_7,
			R.drawable.moustaches_8, R.drawable.moustaches_9,
			R.drawable.moustaches_10, R.drawable.moustaches_11,
			R.drawable.moustaches_12, R.drawable.moustaches_13,
			R.drawable.moustaches_14, R.drawable.moustaches_15,
			R.drawable.moustaches_16, R.drawable.moustaches_17,
			R.drawable.moustaches_18, R.drawable.moustaches_19,
			R.drawable.moustaches_20, R.drawable.moustaches_21,
			R.drawable.moustaches_22, R.drawable.moustaches_23,
			R.drawable.moustaches_24, R.drawable.moustaches_25,
			R.drawable.moustaches_26, R.drawable.moustaches_27,
			R.drawable.moustaches_28, R.drawable.moustaches_29,
			R.drawable.moustaches_30, R.drawable.moustaches_31,
			R.drawable.moustaches_32, R.drawable.moustaches_33 };

	/**
	 * Addresses of remote XML documents, one per feature. Each is a plain static string, so a
	 * caller can redirect a feature by reassigning it at runtime.
	 */
	public static String ExitURL = "http://apps.example/prankcall/exit.xml";
	public static String HelptodeveloperURL = "http://apps.example/prankcall/helptodev.xml";
	public static String TicktostartURL = "http://apps.example/prankcall/ticktostart.xml";
	public static String HoriZontal_URL = "http://apps.example/prankcall/horizontalads.xml";
	public static String GIFT_URL = "http://apps.example/prankcall/gifturl.xml";
}
