/*
 * Applies the chosen display language, from the index saved under SELECTED_LANG, to the given
 * Context's resources. At -1 (no choice) it records the device language under SYSTEM_LANG, and a
 * user who already has a password is switched to English and that choice is saved. Index 0 reuses
 * the recorded device language, and 1 to 12 map to fixed codes.
 */
package com.talvelor.appslocker.model;

import static com.talvelor.appslocker.model.Constants.*;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LanguageLoader {

	public static void loadLang(Context context) {

		int lang_index = SharedPreferenceManager.getInstance(context).getInt(
				SELECTED_LANG, -1);
		if (lang_index == -1) {
			String currentLanguage = Locale.getDefault().getLanguage();
			SharedPreferenceManager.getInstance(context).putString(
					SYSTEM_LANG, currentLanguage);
		}

		// an existing user without a saved language defaults to English
		if (SharedPreferenceManager.getInstance(context).getString(password) != null
				&& lang_index == -1) {

			SharedPreferenceManager.getInstance(context).putInt(
					SELECTED_LANG, ENGLISH_LANG_INDEX);
			lang_index = ENGLISH_LANG_INDEX;
		}

		if (lang_index != -1) {
			String language = null;
			switch (lang_index) {
			case ENGLISH_LANG_INDEX:
				language = ENGLISH_CODE;
				break;
			case INDONESIAN_LANG_INDEX:
				language = INDONESIAN_CODE;
                break;
			case GERMAN_LANG_INDEX:
				language = GERMAN_CODE;
                break;
			case SPAIN_LANG_INDEX:
				language = ESPAIN_CODE;
                break;
			case HINDI_LANG_INDEX:
				language = HINDI_CODE;
                break;
			case PORTUGAL_LANG_INDEX:
				language = PORTUGAL_CODE;
                break;
			case Russian_LANG_INDEX:
				language = Russian_CODE;
                break;
			case ARABIC_LANG_INDEX:
                language = ARABIC_CODE;
                break;
			case CHINESE_LANG_INDEX:
				language = CHINESE_CODE;
                break;
			case ITALIAN_LANG_INDEX:
				language = ITALIAN_CODE;
                break;
			case FRENCH_LANG_INDEX:
				language = FRENCH_CODE;
				break;
			case JAPANESE_LANG_INDEX:
				language = JAPANESE_CODE;
                break;
			case 0:
                language = SharedPreferenceManager.getInstance(context).getString(
						SYSTEM_LANG, "en");
			}

			// An index outside 0 to 12 leaves language null, so new Locale(null) throws a
			// NullPointerException; the catch swallows it and the locale stays as it was. For
			// example, an index of 13 changes nothing.
			try {
				Locale locale = new Locale(language);
				Locale.setDefault(locale);
				Configuration config = new Configuration();
				config.locale = locale;
				context.getResources().updateConfiguration(config,
						context.getResources().getDisplayMetrics());

			} catch (Exception e) {
			}

		}
	}

}
