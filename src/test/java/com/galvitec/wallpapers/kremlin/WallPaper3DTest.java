/*
 * Checks that the renderer follows the tMode preference and that visibility changes and destroy
 * stop drawing and the sensor.
 */
package com.galvitec.wallpapers.kremlin;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallPaper3DTest {
	@Test
	public void start() {
		WallPaper3D service = Robolectric.setupService(WallPaper3D.class);
		var engine = (WallPaper3D.MyEngine) service.onCreateEngine();
		assertTrue(engine.renderer.isNight(1200));
		// Mode 1 forces day, so this write is expected to reach the renderer.
		service.getSharedPreferences(WallPaper3D.SHARED_PREFS_NAME, WallPaper3D.MODE_PRIVATE).edit().putString("tMode", "1").apply();
		assertFalse(engine.renderer.isNight(1200));
		engine.onVisibilityChanged(false);
		assertFalse(engine.renderer.isStart);
		assertFalse(engine.acl.isStarted);
		engine.onVisibilityChanged(true);
		engine.onDestroy();
		assertFalse(engine.acl.isStarted);
		// Hiding after destroy must not throw.
		engine.onVisibilityChanged(false);
	}
}
