/*
 * Singleton that holds the engine, activity, camera and vertex buffer manager and switches the
 * game between the main menu and six play scenes. prepareManager must run first, since every scene
 * is built from those four references. createMainMenuScene builds the menu once, and loadMenuScene
 * reuses it. A play scene is loaded by raising loadingScene, adjusting the ad banner, and building
 * the scene, behind a progress dialog if it asks for one. The scene is then handed to
 * setCurrentScene, which sets the music volume, disposes the scene being replaced and gives the
 * new one to the engine.
 */
package com.mivivex.babyplay;

import com.mivivex.babyplay.animals.AnimalsGameScene;
import com.mivivex.babyplay.balloons.BalloonsGameScene;
import com.mivivex.babyplay.characters.BlackboardGameScene;
import com.mivivex.babyplay.fruits.FruitsGameScene;
import com.mivivex.babyplay.shapes.ShapesGameScene;
import com.mivivex.babyplay.space.SpaceGameScene;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SceneManager {
    /**
     * Created eagerly and returned by getInstance; its fields stay null until prepareManager runs.
     */
    private static final SceneManager INSTANCE = new SceneManager();
    private GameActivity activity;
    private Camera camera;
    private BaseScene currentScene;
    private Engine engine;
    private boolean loadingScene;
    private MainMenuScene menuScene;
    private VertexBufferObjectManager vbom;

    /**
     * Call before any create or load method, or the scene constructors and engine.setScene receive
     * null.
     */
    public void prepareManager(Engine engine, GameActivity activity, Camera camera, VertexBufferObjectManager vbom) {
        this.engine = engine;
        this.activity = activity;
        this.camera = camera;
        this.vbom = vbom;
    }

    public MainMenuScene createMainMenuScene() {
        // Records the menu as current without passing it to the engine; loadMenuScene does that
        // later through setCurrentScene.
        this.menuScene = new MainMenuScene(this.engine, this.activity, this.vbom, this.camera);
        this.currentScene = this.menuScene;
        return this.menuScene;
    }

    public MainMenuScene getMenuScene() {
        return this.menuScene;
    }

    public void loadMenuScene() {
        // With an activity, the banner is shown and moved to the bottom centre and the screen lock
        // is lifted; without one, only textures load and the scene is set. Textures are loaded
        // again on each return because setCurrentScene disposed the menu when a play scene
        // replaced it.
        if (this.activity != null) {
            this.activity.showAdView();
            this.menuScene.loadTextures();
            this.activity.setAdViewBottomCenter();
            setCurrentScene(this.menuScene);
            this.activity.setPantallaBloqueada(false);
        } else {
            this.menuScene.loadTextures();
            setCurrentScene(this.menuScene);
        }
    }

    public void loadBalloonsScene() {
        // Raised before any work starts and cleared by doLoadScene once the new scene is current,
        // so isLoadingScene reports true for the whole build. On phones the banner is hidden while
        // loading.
        this.loadingScene = true;
        if (GameActivity.isPhone()) {
            this.activity.hideAdView();
        }
        loadScene(new BalloonsGameScene(this.engine, this.activity, this.vbom, this.camera));
        this.activity.setAdViewTopRight();
        AnalitycsManager.getIntance().sendView("balloons");
    }

    public void loadSpaceScene() {
        this.loadingScene = true;
        if (GameActivity.isPhone()) {
            this.activity.hideAdView();
        }
        loadScene(new SpaceGameScene(this.engine, this.activity, this.vbom, this.camera));
        this.activity.setAdViewTopRight();
        AnalitycsManager.getIntance().sendView("space");
    }

    public void loadAnimalsScene() {
        this.loadingScene = true;
        if (GameActivity.isPhone()) {
            this.activity.hideAdView();
        }
        loadScene(new AnimalsGameScene(this.engine, this.activity, this.vbom, this.camera));
        this.activity.setAdViewTopRight();
        AnalitycsManager.getIntance().sendView("animals");
    }

    public void loadBlackboardScene() {
        this.loadingScene = true;
        if (GameActivity.isPhone()) {
            this.activity.hideAdView();
        }
        loadScene(new BlackboardGameScene(this.engine, this.activity, this.vbom, this.camera));
        this.activity.setAdViewTopRight();
        AnalitycsManager.getIntance().sendView("blackboard");
    }

    public void loadFruitsScene() {
        this.loadingScene = true;
        if (GameActivity.isPhone()) {
            this.activity.hideAdView();
        }
        loadScene(new FruitsGameScene(this.engine, this.activity, this.vbom, this.camera));
        this.activity.setAdViewTopRight();
        AnalitycsManager.getIntance().sendView("fruits");
    }

    public void loadShapesScene() {
        this.loadingScene = true;
        if (GameActivity.isPhone()) {
            this.activity.hideAdView();
        }
        loadScene(new ShapesGameScene(this.engine, this.activity, this.vbom, this.camera));
        // Unlike the other play scenes, shapes puts the banner at the top centre rather than the
        // top right.
        this.activity.setAdViewTopCenter();
        AnalitycsManager.getIntance().sendView("shapes");
    }

    public void loadScene(final BaseScene scene) {
        // A scene that asks for a loading indicator is built inside a ProgressDialogThread posted
        // to the UI thread; any other scene is built directly on the calling thread.
        if (scene.isShowLoading()) {
            this.activity.runOnUiThread(new ProgressDialogThread(this.activity) {
                @Override
                public void ejecutar() {
                    SceneManager.this.doLoadScene(scene);
                }
            });
        } else {
            doLoadScene(scene);
        }
    }

    public void doLoadScene(BaseScene scene) {
        // Resources must load before createScene uses them, and the scene becomes current only
        // once it is built, so the engine is never given a half-built scene.
        scene.loadResources();
        scene.createScene();
        setCurrentScene(scene);
        this.loadingScene = false;
        // An interstitial is requested on the UI thread after every scene switch.
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdmobManager.getInstance().loadInterstitialAd(SceneManager.this.activity, false);
            }
        });
    }

    public void setCurrentScene(BaseScene newScene) {
        if (this.activity != null) {
            // The menu plays at volume 1.0 and every other scene at 0.4. The check compares
            // references with the literal "menu", so the menu's sceneId must be that same string
            // constant.
            if (newScene.sceneId == "menu") {
                this.activity.setVolume(1.0f);
            } else {
                this.activity.setVolume(0.4f);
            }
        }
        // The outgoing scene is disposed before the engine switches; on the first call
        // currentScene is null, so nothing is disposed.
        if (this.currentScene != null) {
            this.currentScene.disposeScene();
        }
        this.currentScene = newScene;
        this.engine.setScene(this.currentScene);
    }

    public static SceneManager getInstance() {
        return INSTANCE;
    }

    public BaseScene getCurrentScene() {
        return this.currentScene;
    }

    public boolean isLoadingScene() {
        return this.loadingScene;
    }
}
