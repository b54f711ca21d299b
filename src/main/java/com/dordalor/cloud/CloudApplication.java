/*
 * Sets up the settings singleton when the process starts, before any screen uses it.
 */
package com.dordalor.cloud;

import android.app.Application;

import com.dordalor.cloud.ps.SettingsManager;

public class CloudApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		SettingsManager.init(this);
	}
}
