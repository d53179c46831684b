/*
 * Builds the settings screen from the preferencias XML and keeps the language entry's summary and
 * flag icon in step with the chosen language. On creation it removes the fullscreen option where
 * it does not apply and applies the stored fullscreen flag. The language entry is refreshed on
 * each resume and whenever the idioma key changes.
 */
package com.mivivex.babyplay;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

import com.mivivex.moreapps.Utils;

import java.util.HashMap;
import java.util.Map;

public class PreferenciasActivity extends PreferenceActivity 
	implements SharedPreferences.OnSharedPreferenceChangeListener {
	public static final String LANG_EN = "en";
	public static final String LANG_ES = "es";
	public static final String LANG_FR = "fr";
	public static final String LANG_PT = "pt";
	public static final String LANG_ZH = "zh";
	
	/**
	 * Maps each of the five language codes to its flag drawable, keyed by the value stored in the
	 * language list.
	 */
	static Map<String, Integer> langImages = new HashMap<String, Integer>();
	static {
		langImages.put(LANG_EN, R.drawable.lang_en);
		langImages.put(LANG_ES, R.drawable.lang_es);
		langImages.put(LANG_FR, R.drawable.lang_fr);
		langImages.put(LANG_PT, R.drawable.lang_pt);
		langImages.put(LANG_ZH, R.drawable.lang_zh);
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        addPreferencesFromResource(R.xml.preferencias);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);        
        prefs.registerOnSharedPreferenceChangeListener(this);

        // The fullscreen entry is pruned before anything else; the stored flag is applied either
        // way, taken as true when it was never set.
        hideFullScreenPreference();
        Utils.updateFullScreenMode(this, prefs.getBoolean("fullscreen", true));
    }

	@Override
	protected void onResume() {
		super.onResume();
		changeLanguagePreference();
		// Pairs with the unregister in onPause, so change events stop reaching this activity while
		// it is paused.
		PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(this);
	}
	
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if ("idioma".equals(key)) {
			changeLanguagePreference();
		}
	}
	
	private void changeLanguagePreference() {
		// Languages
       Preference pref = findPreference("idioma");
       if (pref instanceof ListPreference) {
    	   ListPreference list = (ListPreference)pref;
    	   String lang = list.getValue();
    	   // With no stored value, the default from GameActivity is written back so the list has a
    	   // selected entry to show as its summary.
    	   if (lang == null) {
    		   lang = GameActivity.getDefaultLanguage(this);
    	   }
    	   list.setValue(lang);
    	   pref.setSummary(list.getEntry());
    	   // Preference icons need Honeycomb or later, and the icon lookup expects one of the five
    	   // codes in langImages.
    	   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ) {
           		pref.setIcon(langImages.get(lang));
       		}
       }
	}
	
    private void hideFullScreenPreference(){
    	// The entry stays only on KitKat or later devices that report a navigation bar.
    	if (!Utils.hasNavigationBar(this) || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
   		 	Preference pref = findPreference("fullscreen");
   		 	if (pref != null) {
		         PreferenceScreen prefScreen = getPreferenceScreen();
		         prefScreen.removePreference(pref);    		
   		 	}
    	}	       
    }
}
