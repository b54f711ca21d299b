/*
 * Service that cannot be bound; its broadcast action string is what the settings screen listens
 * for.
 */
package com.dordalor.cloud.cameraupload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class CameraUploadService extends Service {
	public static final String BROADCAST_ACTION = "com.dordalor.cloud.CAMERA_UPLOAD";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
