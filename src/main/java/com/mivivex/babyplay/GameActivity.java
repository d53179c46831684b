/*
 * Hosts an AndEngine game and ties it to preferences, billing, ads and the back button. onCreate
 * measures the screen diagonal, which picks a tablet landscape or phone portrait camera when the
 * engine is built; resource and scene creation are then handed to SceneManager and the main menu
 * scene. Language, music and fullscreen settings are applied through the same update methods at
 * startup, on resume and when a preference changes. A billing inventory refresh decides whether
 * ads are enabled, which controls the ad banner. One shared flag, cleared by a delayed Runnable,
 * makes leaving a scene or exiting need two back presses.
 */
package com.mivivex.babyplay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.mivivex.moreapps.MarketUtils;
import com.mivivex.moreapps.MoreAppsUtils;
import com.mivivex.moreapps.RateAlertDialog;
import com.mivivex.moreapps.Utils;

import java.io.IOException;
import java.util.Locale;

import org.andengine.engine.Engine;
import org.andengine.engine.LimitedFPSEngine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.ActivityUtils;
import org.andengine.util.adt.array.ArrayUtils;

public class GameActivity extends BaseGameActivity implements BillingManager.BillingListener, Cte, SharedPreferences.OnSharedPreferenceChangeListener{
	
	//constantes de la camara
	public static int CAMERA_WIDTH;
	public static int CAMERA_HEIGHT;
	/**
	 * Physical screen diagonal in inches, set in onCreate before super.onCreate so isTablet and
	 * isPhone have a value when the engine options are built.
	 */
	public static double diagonal; //pantalla en pulgadas
	
	public AdView adView;
	private Camera camera;
	/**
	 * Starts locked and is only unlocked in onResume, so menu taps are refused until the activity
	 * is running.
	 */
	private boolean pantallaBloqueada = true;//cuando un dialogo es mostrado, no se puede seleccionar ninguna opcion del menu
	private boolean doubleBackToExitPressedOnce=false;
    private MediaPlayer mp;

	//Billing
	private BillingManager billingManager;

	
 	public BillingManager getBillingManager()
	{
		return this.billingManager;
	}

	/**
	 * Synchronized test-and-set: only the first caller after an unlock gets true and relocks the
	 * screen, so a second tap gets false until setPantallaBloqueada(false) is called again.
	 */
	protected synchronized boolean isPantallaDesbloqueada() {
		boolean desbloqueda=true;
    	if (this.pantallaBloqueada){
    		desbloqueda=false;
    	}else{
    		this.setPantallaBloqueada(true);
    	}
    	return desbloqueda;
	}
	
	protected void setPantallaBloqueada(boolean pantallaBloqueada) {
		this.pantallaBloqueada=pantallaBloqueada;
	}

	@Override
    public void onCreate(final Bundle savedInstanceState) {
        MarketUtils.initApplication(this, MarketUtils.MARKET_GOOGLE);

		// Carga las preferencias. Solo en la primera instalación.
		PreferenceManager.setDefaultValues(this, R.xml.preferencias, true);
		
		// Analitycs
        AnalitycsManager.getIntance().init(this);
        AnalitycsManager.getIntance().sendOpenAppEvent();
        
        // Admob
        AdmobManager.init(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
    	// Pixels divided by dots per inch gives inches. For example, 1080x1920 at 480 dpi gives
    	// 2.25 by 4 inches and a diagonal of about 4.59, which counts as a phone.
    	float ancho = (float) dm.widthPixels / dm.densityDpi;
    	float alto = (float) dm.heightPixels / dm.densityDpi;
    	diagonal = Math.sqrt(Math.pow(ancho, 2) + Math.pow(alto, 2));
    	// This runs after the diagonal is set, because creating the engine here reads isTablet.
    	super.onCreate(savedInstanceState);

    	//Billing
		this.billingManager = new BillingManager(GameActivity.this);
		// The activity registers as a listener before init, so onInventoryRefresh can switch ads
		// on or off once the inventory is known.
		this.billingManager.addBillingListener(GameActivity.this);
		this.billingManager.init();

        // More Apps
        MoreAppsUtils.dialogTheme = R.style.CustomThemeDialog;
        MoreAppsUtils.showNovedades(this, new AppAdStatsClickListener(this, "Novedades"));

        // Preferencia
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // From here on, any change to the watched keys goes through onSharedPreferenceChanged.
        prefs.registerOnSharedPreferenceChangeListener(this);
        // Startup applies the settings without analytics events; music is left to onResume.
        this.updateLanguage(prefs, false);
        this.updateFullScreenMode(prefs, false);
    }
	
	/* (non-Javadoc)
	 * @see android.content.SharedPreferences.OnSharedPreferenceChangeListener#onSharedPreferenceChanged(android.content.SharedPreferences, java.lang.String)
	 */
	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only these three keys are handled; user changes pass true so an analytics event is sent.
		if ("idioma".equals(key)) {
			this.updateLanguage(sharedPreferences, true);
		}
		else if("musica".equals(key)){
			this.updateMediaPlayerStatus(sharedPreferences, true);
		}
        else if("fullscreen".equals(key)){
            this.updateFullScreenMode(sharedPreferences, true);
        }
	}

    private void updateFullScreenMode(SharedPreferences sharedPreferences, boolean updateAnalitycs) {
        // A missing key defaults to fullscreen on.
        boolean fullScreen = sharedPreferences.getBoolean("fullscreen", true);
        Utils.updateFullScreenMode(this, fullScreen);

        if (updateAnalitycs) {
            AnalitycsManager.getIntance().sendEvent("Config", "FullScreen", Boolean.toString(fullScreen));
        }

    }

    private void updateMediaPlayerStatus(SharedPreferences sharedPreferences, boolean updateAnalitycs) {
        // A missing key defaults to music off.
        boolean musica = sharedPreferences.getBoolean("musica", false);

        if (musica) {
            // The player is created lazily the first time music is on, and then reused.
            if (mp == null) {
                mp = MediaPlayer.create(this, R.raw.musica_fondo);
                mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mp.setLooping(true);
            }

            // This also restarts music that onStop paused.
            mp.start();
        } else if (mp != null) {
            mp.stop();
            try {
                // A stopped MediaPlayer must be prepared again before it can start, so the next
                // enable can call start; any exception here is swallowed.
                mp.prepare();
            } catch (Exception e) {
            }
            mp.seekTo(0);
        }

        if (updateAnalitycs) {
            AnalitycsManager.getIntance().sendEvent("Config", "Musica", Boolean.toString(musica));
        }
    }

    /**
     * Does nothing until music has been switched on once and the player exists.
     */
    public void setVolume(final float volume) {
        if (mp != null){
            mp.setVolume(volume, volume);
        }
    }

    public static String getDefaultLanguage(Context ctx) {
        String language = ctx.getResources().getConfiguration().locale.getLanguage();
        String[] locales = ctx.getResources().getStringArray(R.array.pref_locales);
        // The system language is kept only if it appears in pref_locales; otherwise the first
        // entry is used. For example, a system language of "fr" that is not in the list falls back
        // to locales[0].
        if (!ArrayUtils.contains(locales, language))
            language = locales[0];
        return language;
    }

	/**
	 * Sets the resources locale, so strings loaded later follow the chosen language.
	 */
	private void updateLanguage(SharedPreferences sharedPreferences, boolean updateAnalitycs) {		
		String language = sharedPreferences.getString("idioma", getDefaultLanguage(this));	//Valores por default (idioma del sistema)
		Configuration conf = getResources().getConfiguration();
		conf.locale = new Locale(language);
		getResources().updateConfiguration(conf, getResources().getDisplayMetrics());
		if (updateAnalitycs) {
			AnalitycsManager.getIntance().sendEvent("Config", "Idioma", language);
		}

		MainMenuScene menuScene = SceneManager.getInstance().getMenuScene();
		// If the menu scene has not been created yet, only the resource configuration changes.
		if(menuScene != null){
			menuScene.updateLanguage(language);
		}
	}
	
	@Override
	protected void onSetContentView() {
		// Whether ads are enabled at this moment decides if the layout includes a banner at all.
		if (AdmobManager.getInstance().isAdsEnabled()) {
			onSetAdmobContentView();
		} else {
			super.onSetContentView();
		}
	}
	
	public static boolean isTablet(){
		boolean esTablet = false;
		// Six inches is the split point: isTablet and isPhone never agree, so exactly one is true.
		if (diagonal >= 6){
			esTablet = true;
		}
    	return esTablet;
	}
	
	public static boolean isPhone(){
		boolean esPhone = false;
		if (GameActivity.diagonal < 6){
			esPhone = true;
		}
    	return esPhone;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
		// Unlocks menu selection whenever the activity returns to the foreground.
		this.setPantallaBloqueada(false);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        this.updateMediaPlayerStatus(prefs, false);
        // Music and fullscreen are reapplied on every resume, without analytics events.
        this.updateFullScreenMode(prefs, false);
	}

	@Override
	protected void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onStart(){
		super.onStart();
		AnalitycsManager.getIntance().sendView(null);
	}

	@Override
	protected void onStop(){
		if (mp != null && mp.isPlaying()){
			mp.pause();
		}
		super.onStop();
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adView != null) {
			adView.destroy();
		}
		if (mp != null) {
			mp.release();
		}
		if (billingManager != null){
			this.billingManager.destroy();
		}
		
		// Once the game has loaded, the process is ended after the releases above.
		if (this.isGameLoaded()) {
			System.exit(0);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Billing gets the first chance at the result; only results it does not handle reach
		// super.
		if (!billingManager.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	 @Override
	 public void onInventoryRefresh() {
		 // Ads stay enabled unless the "no_ads" item is owned.
		 boolean adsEnabled = !this.billingManager.checkItemOwned("no_ads");
		 AdmobManager.getInstance().setAdsEnabled(adsEnabled);
		 if (adsEnabled) {
			 this.showAdView();
		 } else {
			this.hideAdView();
		 }
	 }

	@Override
	public EngineOptions onCreateEngineOptions() {
		ScreenOrientation pScreenOrientation;
	
		// Capturar si es tablet
		if(isTablet()){
			pScreenOrientation = ScreenOrientation.LANDSCAPE_FIXED;
		}else{
			pScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
		}
		
		// A tablet gets a 1024x600 landscape camera and a phone gets a 480x800 portrait one; every
		// size returned by the ad helpers is in these camera units.
		GameActivity.CAMERA_WIDTH = isTablet() ? 1024 : 480;
		GameActivity.CAMERA_HEIGHT = isTablet() ? 600 : 800;
		this.camera =  new Camera(0,	0,	CAMERA_WIDTH, CAMERA_HEIGHT);
		// FillResolutionPolicy stretches the camera to fill the whole surface.
		final EngineOptions engineOptions = new EngineOptions(true,pScreenOrientation,new FillResolutionPolicy(), this.camera);
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);
		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		return engineOptions;
	}


	@Override
	public Engine onCreateEngine(EngineOptions pEngineOptions) {
		// Caps updates at 60 frames per second.
		return new LimitedFPSEngine(pEngineOptions, 60);
	}
	
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)	throws IOException {

		// SceneManager needs the engine, camera and buffer manager before any scene can be
		// created.
		SceneManager.getInstance().prepareManager(
				mEngine,
				this, 
				camera, 
				this.getVertexBufferObjectManager());
		
		//Creacion del Primer Menu
		MainMenuScene mainMenuScene = SceneManager.getInstance().createMainMenuScene();
		mainMenuScene.loadResources();
		// The menu scene is added as a second billing listener, so it is notified alongside the
		// activity.
		this.billingManager.addBillingListener(SceneManager.getInstance().getMenuScene());
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback)	throws IOException {
		// Takes whatever scene SceneManager reports as current after onCreateResources.
		BaseScene menuScene = SceneManager.getInstance().getCurrentScene();
		menuScene.createScene();
		pOnCreateSceneCallback.onCreateSceneFinished(menuScene);
	}

	@Override
	public void onPopulateScene(Scene pScene, IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws IOException {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	public void toastOnUiThread(final int resourceId) {
		this.toastOnUiThread(resourceId, Toast.LENGTH_SHORT);
	}
	
	public void toastOnUiThread(final int resourceId, final int pDuration) {
		// Toasts must be shown on the UI thread, so calls from other threads are posted there.
		if (ActivityUtils.isOnUiThread()) {
			Toast.makeText(GameActivity.this, resourceId, pDuration).show();
		} else {
			this.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(GameActivity.this, resourceId, pDuration).show();
				}
			});
		}
	}

	/**
	 * Builds the view by hand: the render surface is centered horizontally and the banner is laid
	 * over it at the bottom center.
	 */
	private void onSetAdmobContentView() {
		adView = AdmobManager.createAdViewBanner(this);
		adView.loadAd(AdmobManager.createAdRequest());
		// Zero alpha makes the banner background fully transparent.
		adView.setBackgroundColor(0x00FFFFFF);
	
		RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		adViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);

		RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
	
		final RelativeLayout relativeLayout = new RelativeLayout(this);
	
		relativeLayout.addView(mRenderSurfaceView, surfaceViewLayoutParams);
		relativeLayout.addView(adView, adViewLayoutParams);
		
		RelativeLayout.LayoutParams relativeLayoutLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		this.setContentView(relativeLayout, relativeLayoutLayoutParams);
	}

	public void setAdViewTopCenter() {
		this.setAdViewPosition(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL);
	}

	public void setAdViewBottomCenter() {
		this.setAdViewPosition(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.CENTER_HORIZONTAL);
	}

	public void setAdViewTopRight() {
		this.setAdViewPosition(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT);
	}

	/**
	 * Builds new LayoutParams each time, so earlier rules are dropped. For example,
	 * setAdViewTopRight leaves only ALIGN_PARENT_TOP and ALIGN_PARENT_RIGHT.
	 */
	public void setAdViewPosition(final int... verb) {
		if (AdmobManager.getInstance().isAdsEnabled()) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					for(int i = 0; i < verb.length; i++){
						adViewLayoutParams.addRule(verb[i]);
					}
					adView.setLayoutParams(adViewLayoutParams);
				}
			});
		}
	}

	public void hideAdView() {
		if (adView != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adView.setVisibility(View.INVISIBLE);
				}
			});
		}
	}

	public void showAdView() {
		if (AdmobManager.getInstance().isAdsEnabled() && adView != null) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					adView.setVisibility(View.VISIBLE);
				}
			});
		}
	}
	
	public int getAdViewHeight() {
		// Returns 0 when there is no banner or it is hidden.
		int height = 0;
		if (adView != null && adView.getVisibility() == View.VISIBLE) {
			height = adView.getHeight();
			if (height == 0) {
				// Before layout the height is 0, so the 50 dp banner height is used instead.
				height = (int) (50 * this.getResources().getDisplayMetrics().density);
			}
			// Converts screen pixels to camera units, and the int result truncates. For example,
			// 100 px on a 1600 px tall screen with CAMERA_HEIGHT 800 gives 50.
			height *= (float) CAMERA_HEIGHT / this.getResources().getDisplayMetrics().heightPixels;
		}
		return height;
	}

	public int getAdViewWidth() {
		int width = 0;
		if (adView != null && adView.getVisibility() == View.VISIBLE) {
			width = adView.getWidth();
			if (width == 0) {
				// An unmeasured width falls back to 320 dp and is then scaled by CAMERA_WIDTH over
				// the screen width.
				width = (int) (320 * this.getResources().getDisplayMetrics().density);
			}
			width *= (float) CAMERA_WIDTH / this.getResources().getDisplayMetrics().widthPixels;
		}
		return width;
	}

	@Override
	public void onBackPressed() {
		BaseScene scene = SceneManager.getInstance().getCurrentScene();
		// On the menu, back goes into the exit flow; in any other scene, two presses within the
		// reset delay return to the menu.
		if (scene != null && "menu".equalsIgnoreCase(scene.getSceneId())) {
			// Estoy en el menu inicial, tenemos que salir.
			salirHandler((MainMenuScene)scene);
		} else {
			// Estoy en otra escena.
			// El Back me tiene que devolver al menu principal
			if (doubleBackToExitPressedOnce) {
				doubleBackToExitPressedOnce = false;
				// The second press shows an interstitial before the menu loads.
				AdmobManager.getInstance().showIntersticialAd();
				SceneManager.getInstance().loadMenuScene();
			}
			else {
				// The first press arms the flag and schedules its reset.
				doubleBackToExitPressedOnce = true;
				Toast.makeText(this, R.string.back_again_menu, Toast.LENGTH_SHORT).show();      
				new Handler().postDelayed(new ResetExitPressed(), ResetExitPressed.TIME);
			}
		}
	}

	private void salirHandler(final MainMenuScene menuScene) {
		// If the rate dialog is shown, its close action exits through the menu scene.
		RateAlertDialog.CloseRateAction salirAction = new RateAlertDialog.ExitCloseRateAction(this){
			@Override
			protected void exit(){
				menuScene.salir();
			}
		};
		
		boolean showingRateAlert = RateAlertDialog.showRateAlert(this, salirAction);
		if(!showingRateAlert){
			// With no rate dialog, exiting needs a double press.
			salirModoSeguro(menuScene);
		}
    }
	
	private void salirModoSeguro(final MainMenuScene menuScene) {
		if (doubleBackToExitPressedOnce) {
			// Each confirmed exit counts down toward the next rate prompt.
			RateAlertDialog.decreaseShowRateCountdown(getApplicationContext());
			menuScene.salir();
		}
		else {
			doubleBackToExitPressedOnce = true;
			Toast.makeText(this, R.string.back_again, Toast.LENGTH_SHORT).show();      
			new Handler().postDelayed(new ResetExitPressed(), ResetExitPressed.TIME);
		}
	}
	
	/**
	 * Clears the shared double-press flag TIME ms (3 seconds) after it is posted, so a press later
	 * than that starts a new pair.
	 */
	private class ResetExitPressed implements Runnable {
		public static final int TIME=3000;
		@Override
		public void run() {
			doubleBackToExitPressedOnce = false;              
		}
	}

}
