// Stand-in for AndEngine (GLES2-AnchorCenter), which cannot be had here.
package org.andengine.ui;

import java.io.IOException;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Only the setup steps are declared here; AndEngine's interface also has pause, resume and
 * teardown callbacks.
 */
public interface IGameInterface {
	EngineOptions onCreateEngineOptions();
	Engine onCreateEngine(EngineOptions pEngineOptions);
	void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws IOException;
	void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws IOException;
	void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException;

	interface OnCreateResourcesCallback {
		void onCreateResourcesFinished();
	}

	interface OnCreateSceneCallback {
		void onCreateSceneFinished(Scene pScene);
	}

	interface OnPopulateSceneCallback {
		void onPopulateSceneFinished();
	}
}
