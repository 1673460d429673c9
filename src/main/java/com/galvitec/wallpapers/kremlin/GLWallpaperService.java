/*
 * Lets a wallpaper engine draw through a GLSurfaceView by handing the view the engine's own
 * wallpaper surface holder; subclasses set a renderer, then a render mode.
 */
package com.galvitec.wallpapers.kremlin;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class GLWallpaperService extends WallpaperService {
	public class GLEngine extends Engine {
		private GLSurfaceView view = new GLSurfaceView(getBaseContext()) {
			@Override
			public SurfaceHolder getHolder() {
				return getSurfaceHolder();
			}
		};

		public void setRenderer(GLSurfaceView.Renderer renderer) {
			view.setRenderer(renderer);
		}

		/**
		 * Call only after setRenderer, since GLSurfaceView rejects it before.
		 */
		public void setRenderMode(int mode) {
			view.setRenderMode(mode);
		}
	}
}
