/*
 * Feeds accelerometer readings into the engine's ax and ay fields, which the renderer reads each
 * frame to shift its rectangle; start registers at game rate and stop unregisters.
 */
package com.galvitec.wallpapers.kremlin;

import android.content.Context;
import android.hardware.*;

public class Accelerometer implements SensorEventListener {
	public boolean isStarted;
	private WallPaper3D.MyEngine engine;
	private SensorManager manager;

	public Accelerometer(Context context, WallPaper3D.MyEngine engine) {
		this.engine = engine;
		manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void start() {
		// isStarted takes registerListener's result, so it stays false when registration fails.
		isStarted = manager.registerListener(this, manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
	}

	public void stop() {
		manager.unregisterListener(this);
		isStarted = false;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		engine.ax = event.values[0];
		engine.ay = event.values[1];
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
