/*
 * Draws a blue background, dimmed at night, with a red rectangle that shifts with wallpaper
 * offsets and tilt; mode and the night window are set from outside, and release stops further
 * drawing.
 */
package com.galvitec.wallpapers.kremlin;

import android.content.Context;
import android.opengl.GLSurfaceView;
import java.time.LocalTime;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class RenderGl implements GLSurfaceView.Renderer {
	public boolean isStart = true;
	private WallPaper3D.MyEngine engine;
	private int mode;
	private int night;
	private int day;
	private float offsetX;
	private float offsetY;
	private int width;
	private int height;

	public RenderGl(Context context, WallPaper3D.MyEngine engine) {
		this.engine = engine;
	}

	public void setOffSets(float x, float y) {
		offsetX = x;
		offsetY = y;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setHours(int nightHour, int nightMinute, int dayHour, int dayMinute) {
		night = nightHour * 60 + nightMinute;
		day = dayHour * 60 + dayMinute;
	}

	/**
	 * Mode 2 forces night and mode 1 forces day; otherwise night runs from night up to day,
	 * wrapping past midnight: with night 1320 and day 360, minute 0 gives 120 < 480, so night.
	 * Equal times mean never night.
	 */
	boolean isNight(int minuteOfDay) {
		return mode == 2 || mode != 1 && (minuteOfDay - night + 1440) % 1440 < (day - night + 1440) % 1440;
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		this.width = width;
		this.height = height;
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		if (!isStart) {
			return;
		}
		// Scissor must be off so this clear covers the whole surface, not the last rectangle.
		gl.glDisable(GL10.GL_SCISSOR_TEST);
		gl.glClearColor(0, 0, isNight(LocalTime.now().toSecondOfDay() / 60) ? 0.3f : 1, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glEnable(GL10.GL_SCISSOR_TEST);
		// With width 1000 and zero offset and tilt, the left edge lands at 250.
		gl.glScissor((int) (width * (0.25f + offsetX + engine.ax / 100)), (int) (height * (0.3f + offsetY + engine.ay / 100)), width / 2, height / 3);
		gl.glClearColor(1, 0, 0, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	public void release() {
		isStart = false;
	}
}
