/*
 * Hosts the settings fragment as the whole content view; replace swaps out any copy restored on
 * recreation.
 */
package com.dordalor.cloud.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.dordalor.cloud.ui.fragment.SettingsPreferenceFragment;

public class SettingsActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsPreferenceFragment()).commit();
	}
}
