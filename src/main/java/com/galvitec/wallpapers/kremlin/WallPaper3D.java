/*
 * A live wallpaper whose engine runs an OpenGL renderer continuously, feeds it the wallpaper
 * scroll offsets, and pushes stored preferences (render mode and day and night times) into it
 * whenever they change. An accelerometer helper starts with the engine and pauses and resumes with
 * visibility. On destroy, the engine releases the renderer, stops the accelerometer and
 * unregisters the preference listener.
 */
package com.galvitec.wallpapers.kremlin;

import android.content.SharedPreferences;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;

public class WallPaper3D extends GLWallpaperService {
	public static final String SHARED_PREFS_NAME = "KinWallPaper3D";

	@Override
	public WallpaperService.Engine onCreateEngine() {
		return new MyEngine();
	}

	class MyEngine extends GLEngine implements SharedPreferences.OnSharedPreferenceChangeListener {
		public RenderGl renderer = null;
		public float ax = 0.0f;
		public float ay = 0.0f;
		public float az = 0.0f;
		public Tools tools = new Tools();
		public Accelerometer acl;
		private SharedPreferences mPrefs;

		MyEngine() {
			try{
				// If construction throws, renderer stays null, and the later callbacks check for
				// null before using it.
				renderer = new RenderGl(getBaseContext(), this);
			}catch (Exception e) {
			}
			setRenderer(renderer);
			setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
			

			acl = new Accelerometer(getBaseContext(), this);
			acl.start();
			
			mPrefs = getSharedPreferences(SHARED_PREFS_NAME, MODE_PRIVATE);
			mPrefs.registerOnSharedPreferenceChangeListener(this);
			// Applies the stored values once at startup. The key is null because the handler reads
			// every key anyway.
			onSharedPreferenceChanged(mPrefs, null);
		}
		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			if(renderer != null){
				// Centres and shrinks the horizontal offset: xOffset 0 gives 0.125, 0.5 gives 0
				// and 1 gives -0.125. yOffset is scaled by a tenth.
				renderer.setOffSets(-(xOffset - 0.5f) / 4, yOffset / 10);
			}
		}
		
		@Override
		public void onTouchEvent(MotionEvent event) {
			super.onTouchEvent(event);
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			if(renderer != null)
			{
				renderer.release();
			}
			acl.stop();
			mPrefs.unregisterOnSharedPreferenceChangeListener(this);
			renderer = null;
		}

		@Override
		public void onSharedPreferenceChanged(SharedPreferences prefs,
				String key) {
			// Получаем данные
			final String tHourDay = prefs.getString("hourDay", "7:00");
			final String tHourNight = prefs.getString("hourNight", "19:00");
			final String tMode = prefs.getString("tMode", "4");
			
			// Times are stored as hour:minute text, so the default "7:00" becomes hour 7 and
			// minute 0.
			String[] tmpDay = tHourDay.split(":");
			String[] tmpNight = tHourNight.split(":");
			if(renderer != null)
			{
				renderer.setMode(Integer.parseInt(tMode));
				// Night time is passed before day time, with the hour before the minute in each.
				renderer.setHours(Integer.parseInt(tmpNight[0]), Integer.parseInt(tmpNight[1]), Integer.parseInt(tmpDay[0]), Integer.parseInt(tmpDay[1]));
			}
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (!visible) {
				if(renderer != null) renderer.isStart = false;
				// The isStarted checks mean a repeated visibility report does not stop or start
				// the accelerometer twice.
				if(acl.isStarted){
					acl.stop();
				}
			} else {
				if(renderer != null) renderer.isStart = true;
				if(!acl.isStarted){
					acl.start();
				}
			}
		}
	}
}
