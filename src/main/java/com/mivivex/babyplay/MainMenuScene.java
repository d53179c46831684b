/*
 * Builds and runs the app's main menu: loadGraphics packs every menu image into one texture atlas,
 * and createScene adds a dithered background and a MenuScene child. The six activity buttons get
 * IDs 0 to 5 in the order their regions are added, followed by preferences (6), no-ads (7), share
 * (8) and more-apps (9). Layout differs between phones and tablets and depends on whether ads are
 * enabled. onMenuItemClicked turns an item ID into a scene load, an activity launch, a purchase or
 * a dialog. updateLanguage and onInventoryRefresh only change the visibility of items that already
 * exist. loadGraphics must run before createScene, which reads the regions.
 */
package com.mivivex.babyplay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.mivivex.moreapps.MoreAppsActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MainMenuScene extends BaseScene implements BillingManager.BillingListener, MenuScene.IOnMenuItemClickListener {
	
	/**
	 * The list order fixes each button's menu ID: the first region added becomes ID 0 (balloons)
	 * and the sixth becomes ID 5 (blackboard).
	 */
	private List<ITextureRegion> menuItemsRegions;
	private ITextureRegion menuBackgroundRegion;
	private ITextureRegion shareButtonRegion;
	private ITextureRegion moreAppsButtonRegion;
	private ITextureRegion prefsButtonRegion;
	private ITextureRegion noAdsButtonRegion;

	private MenuScene menuChildScene;

	private BuildableBitmapTextureAtlas menuTextureAtlas;

	public MainMenuScene(Engine engine, GameActivity activity, VertexBufferObjectManager vbom, Camera camera) {
		super(engine, activity, vbom, camera, "menu");
		menuItemsRegions = new LinkedList<ITextureRegion>();
	}

	@Override
	public void loadGraphics() { 
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		// One 1280x1280 atlas holds every region created below, so the atlas has to be large
		// enough for all of them together.
		menuTextureAtlas = new BuildableBitmapTextureAtlas(activity.getTextureManager(), 1280, 1280, TextureOptions.BILINEAR);

		menuBackgroundRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(menuTextureAtlas, activity, R.drawable.menu_background);

		menuItemsRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromResource(menuTextureAtlas, activity, R.drawable.menu_balloons));
		menuItemsRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromResource(menuTextureAtlas, activity, R.drawable.menu_space));
		menuItemsRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromResource(menuTextureAtlas, activity, R.drawable.menu_animals));
		menuItemsRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromResource(menuTextureAtlas, activity, R.drawable.menu_fruits));
		menuItemsRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromResource(menuTextureAtlas, activity, R.drawable.menu_shapes));
		menuItemsRegions.add(BitmapTextureAtlasTextureRegionFactory.createFromResource(menuTextureAtlas, activity, R.drawable.menu_blackboard));

		shareButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(menuTextureAtlas, activity, R.drawable.menu_share);
		moreAppsButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(menuTextureAtlas, activity, R.drawable.menu_apps);
		prefsButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(menuTextureAtlas, activity, R.drawable.menu_prefs);

		noAdsButtonRegion = BitmapTextureAtlasTextureRegionFactory.createFromResource(menuTextureAtlas, activity, R.drawable.menu_noads);

		try {
			// Building packs all the regions created above into the atlas and must happen before
			// load. A packing failure, for example images that don't fit, is rethrown unchecked,
			// which stops scene loading.
			menuTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
			menuTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			throw new RuntimeException(e);
		}

	}

	@Override
	public void unloadTextures() {
		menuTextureAtlas.unload();
	}

	@Override
	public void loadTextures() {
		menuTextureAtlas.load();
	}

	@Override
	public void createScene() {
		createBackground();
		createMenuChildScene();
	}
	
	
	private void createBackground() {
		// The sprite is centred on the camera, because AndEngine places sprites by their centre
		// point.
		attachChild(new Sprite(camera.getWidth() / 2, camera.getHeight() / 2, menuBackgroundRegion, vbom){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is turned on only while this background draws.
				pGLState.enableDither();
			}
		});

	}

	private void createMenuChildScene() {
		menuChildScene = new MenuScene(camera);
				
		int id = 0;
		List<IMenuItem> menuItems = new ArrayList<IMenuItem>();
		// Only the language code is compared, so for example "zh" from any Chinese region hides
		// the blackboard item.
		String lang = activity.getResources().getConfiguration().locale.getLanguage();
		
		for (ITextureRegion textureRegion : menuItemsRegions) {
			// Each decorator draws its item at 0.95 scale while selected and at full size
			// otherwise.
			IMenuItem menuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(id, textureRegion, vbom), 0.95f, 1);
			// ID 5 is the blackboard button. It is added but hidden for Chinese so that IDs and
			// list positions stay aligned.
			if (PreferenciasActivity.LANG_ZH.equals(lang) && id == 5) {
				menuItem.setVisible(false);
			}
			menuItems.add(menuItem);
			menuChildScene.addMenuItem(menuItem);
			id++;
		}		
		
        boolean adsEnabled = AdmobManager.getInstance().isAdsEnabled();
		
		IMenuItem prefsItem = new ScaleMenuItemDecorator(new SpriteMenuItem(id++, prefsButtonRegion, vbom), 0.9f, 1);
		menuChildScene.addMenuItem(prefsItem);
		// The no-ads item always takes ID 7, even when it isn't added. The next items therefore
		// keep IDs 8 and 9 whether or not ads are enabled.
		IMenuItem noAdsItem = new ScaleMenuItemDecorator(new SpriteMenuItem(id++, noAdsButtonRegion, vbom), 0.9f, 1);
		if (adsEnabled) {
			menuChildScene.addMenuItem(noAdsItem);
		}
		IMenuItem shareItem = new ScaleMenuItemDecorator(new SpriteMenuItem(id++, shareButtonRegion, vbom), 0.9f, 1);
		menuChildScene.addMenuItem(shareItem);
		IMenuItem appItem = new ScaleMenuItemDecorator(new SpriteMenuItem(id++, moreAppsButtonRegion, vbom), 0.9f, 1);
		menuChildScene.addMenuItem(appItem);
		
		// The manual setPosition calls below come after buildAnimations, so they are the positions
		// that remain.
		menuChildScene.buildAnimations();
		menuChildScene.setBackgroundEnabled(false);
		
		if (GameActivity.isPhone()) {
			int i = 0;
			int separation = adsEnabled?12:20; //vertical separation
			for(IMenuItem menuItem: menuItems) {
				// Items stack downward from y=630, each one an item height plus the separation
				// lower than the last. With ads enabled, the first item sits at 650 and the
				// spacing shrinks from 20 to 12.
				menuItem.setPosition(menuItem.getX(), 630 - i*(menuItem.getHeight()+separation) + (adsEnabled?20:0));
				i++;
			}
			// The bottom button row sits above the ad banner plus 10 when ads show, and 20 above
			// the bottom otherwise.
			float b_y = shareButtonRegion.getHeight()/2 + (adsEnabled?activity.getAdViewHeight()+10:20);
			prefsItem.setPosition(82, b_y);
			if (adsEnabled) {
				noAdsItem.setPosition(150, b_y);
			}
			shareItem.setPosition(330, b_y);
			appItem.setPosition(398, b_y);		
		} else {
			//Tablets
			int i = 0;
			int separation = 30; //vertical separation
			for(IMenuItem menuItem: menuItems) {
				float x = 0, y = 0;
				// Even indices go in the left column and odd ones 444 further right. Row i/2 drops
				// by item height plus 30, so i=3 lands in the right column, second row.
				if (i % 2 == 0) {
					x = 100 + menuItem.getWidth()/2;
				} else {
					x = 100 + 444 + menuItem.getWidth()/2;
				}
				y = 420 - menuItem.getHeight()/2 - (i/2)*(menuItem.getHeight() + separation);
				menuItem.setPosition(x, y);
				i++;
			}			
			//Menu item position
			
			float x = 100 + shareItem.getWidth()/2;
			// The share and more-apps buttons are mirrored about the horizontal centre at the same
			// height.
			float y = GameActivity.CAMERA_HEIGHT - (50+shareItem.getWidth()/2);
			shareItem.setPosition(x, y);
			appItem.setPosition(GameActivity.CAMERA_WIDTH-x, y);			
			
			//Preferences
			prefsItem.setPosition(20+prefsItem.getWidth()/2, 20+prefsItem.getHeight()/2);
			
			//no ads
			if (adsEnabled) {
				// The no-ads button sits just right of the preferences button, with a 20-unit gap.
				noAdsItem.setPosition(20+prefsItem.getWidth() + 20+noAdsItem.getWidth()/2, 20+noAdsItem.getHeight()/2);
			}
		}
		
		menuChildScene.setOnMenuItemClickListener(this);

		setChildScene(menuChildScene);
	}

	public void updateLanguage(String lang) {
		if (menuChildScene != null) {
			// getMenuItem takes a list position, not an ID. Position 5 is always the blackboard
			// item because the six activity items are added first.
			IMenuItem menuItem = menuChildScene.getMenuItem(5);
			menuItem.setVisible(!PreferenciasActivity.LANG_ZH.equals(lang));
		}
	}
	
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, final float pMenuItemLocalX, final float pMenuItemLocalY) {
		boolean result = true;
		
		// Hidden items and clicks made while the screen is locked are ignored and reported as
		// unhandled.
		if (pMenuItem.isVisible() && activity.isPantallaDesbloqueada()) {
			if (pMenuItem.getID() >= 0 && pMenuItem.getID() <= 5) {
				// Scene loads are posted to the UI thread instead of running on the engine thread
				// that delivers the click.
				activity.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						switch (pMenuItem.getID()) {
						case 0:
							SceneManager.getInstance().loadBalloonsScene();
							break;
						case 1:
							SceneManager.getInstance().loadSpaceScene();
							break;
						case 2:
							SceneManager.getInstance().loadAnimalsScene();
							break;
						case 3:
							SceneManager.getInstance().loadFruitsScene();
							break;
						case 4:
							SceneManager.getInstance().loadShapesScene();
							break;
						case 5:
							SceneManager.getInstance().loadBlackboardScene();
							break;
						}
					}
				});

			} else {
				switch (pMenuItem.getID()) {
					case 6:
						Intent configActivity = new Intent(activity, PreferenciasActivity.class);
						activity.startActivity(configActivity);
						
						// The preferences screen is reported to analytics as a view, not as an
						// event.
						AnalitycsManager.getIntance().sendView("Preferencias");
						break;
					case 7:
						AnalitycsManager.getIntance().sendEvent("Billing", "Buy", "NoAds");
						activity.getBillingManager().buyItem("no_ads");
						break;
					case 8:
						activity.runOnUiThread(new Runnable() {
							
							@Override
							public void run() {
								// The screen lock is released only after the dialog has been
								// shown, on the UI thread.
								new SocialDialog(activity).show();
								activity.setPantallaBloqueada(false);
							}
						});
						
						break;					
					case 9:
						//More apps
						SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
						Intent moreAppsIntent = new Intent(activity, MoreAppsActivity.class);
						// Full-screen mode is passed on from the "fullscreen" preference, which
						// defaults to true when it is unset.
						moreAppsIntent.putExtra("FULL_SCREEN", prefs.getBoolean("fullscreen", true));
						MoreAppsActivity.setListener(new AppAdStatsClickListener(activity, "Moreapps"));
						
						AnalitycsManager.getIntance().sendEvent("Promocion", "Moreapps");
						activity.startActivity(moreAppsIntent);					
						break;
					default:
						// Any ID outside 6 to 9 on this branch is reported as not handled.
						result = false;
						break;
				}				
			}			
		} else {
			result = false;
		}
		
		return result;
	}

	public void salir() {
		if (menuChildScene != null) {
			// Items are cleared and the atlas unloaded before System.exit(0) ends the process.
			menuChildScene.clearMenuItems();
		}
		unloadTextures();
		
		System.exit(0);
	}

	@Override
	public void onInventoryRefresh() {
		// Ads count as enabled unless the "no_ads" item is owned.
		boolean adsEnabled = !activity.getBillingManager().checkItemOwned("no_ads");
		if (menuChildScene != null) {
			try {
				IMenuItem menuItem = menuChildScene.getMenuItem(7);
				// Position 7 holds the no-ads item only if it was added. With ads disabled at
				// creation, position 7 is the share item (ID 8), so the ID check keeps share from
				// being hidden.
				if (menuItem.getID() == 7) {
					menuItem.setVisible(adsEnabled);
				}
			} catch (IndexOutOfBoundsException e) {
				Log.e("babyplay", "Error onInventoryRefresh (adsEnabled="+adsEnabled+"):" + e.getMessage());
			}
			
		}
		// The screen is unlocked after every inventory refresh, including when the lookup fails.
		activity.setPantallaBloqueada(false);
	}

}
