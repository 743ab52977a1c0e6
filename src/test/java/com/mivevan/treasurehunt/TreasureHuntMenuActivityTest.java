/*
 * Robolectric tests of the main menu reached through the launcher intent. They cover the sound
 * dialog it opens at start, the settings button that toggles the theme, and the start, about, more
 * and exit buttons. launch asserts which class the launcher intent names, so the tests fail if
 * another activity becomes the entry point.
 */
package com.mivevan.treasurehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

public class TreasureHuntMenuActivityTest extends ScreenTestBase {

	/** Starts the activity that the manifest's MAIN/LAUNCHER intent names. */
	private ActivityController<TreasureHuntMenuActivity> launch() {
		Intent main = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(TreasureHuntMenuActivity.class.getName(), main.getComponent().getClassName());
		return Robolectric.buildActivity(TreasureHuntMenuActivity.class, main).setup();
	}

	private int settingsIcon(TreasureHuntMenuActivity menu) {
		return resourceOf(((ImageView) menu.findViewById(R.id.settingsImageView)).getDrawable());
	}

	/** The README's start: the launcher shows the menu, drawn to target/main-menu.png. */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void launcherShowsTheMainMenu() throws Exception {
		TreasureHuntMenuActivity menu = launch().get();
		// Idling lays out the screen, so isShown and the decor view's size reflect the drawn menu.
		shadowOf(Looper.getMainLooper()).idle();
		for (int button : new int[] { R.id.startImageView, R.id.settingsImageView, R.id.aboutImageView,
				R.id.moreImageView, R.id.exitImageView }) {
			assertTrue(menu.findViewById(button).isShown());
		}
		View screen = menu.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory, so the write needs a target folder there.
		try (FileOutputStream png = new FileOutputStream("target/main-menu.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, png);
		}
	}

	@Test
	public void soundOnPlaysTheThemeUntilPausedAndAgainOnResume() {
		ActivityController<TreasureHuntMenuActivity> controller = launch();
		TreasureHuntMenuActivity menu = controller.get();
		// The menu opens a sound dialog at launch, and it is read before any other dialog could
		// replace it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.soundOn).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(1, TreasureHuntMenuActivity.uniFlag);
		assertTrue(playing(menu.player.mPlayer));
		// The icon offers the opposite action: with music on it is sound_off_code.
		assertEquals(R.drawable.sound_off_code, settingsIcon(menu));

		// Pause stops the theme, and resume starts it again while sound is on.
		controller.pause();
		assertFalse(playing(menu.player.mPlayer));
		controller.resume();
		assertTrue(playing(menu.player.mPlayer));
	}

	@Test
	public void soundOffKeepsSilentAndHoldsNoPlayerAfterResume() {
		ActivityController<TreasureHuntMenuActivity> controller = launch();
		TreasureHuntMenuActivity menu = controller.get();
		ShadowDialog.getLatestDialog().findViewById(R.id.soundOff).performClick();
		assertEquals(0, TreasureHuntMenuActivity.uniFlag);
		// Sound off leaves no held player, and a later resume and pause keep it that way.
		assertFalse(held(menu.player.mPlayer));
		assertEquals(R.drawable.sound_on_code, settingsIcon(menu));

		controller.pause().resume().pause();
		assertFalse(held(menu.player.mPlayer));
	}

	@Test
	public void settingsButtonTogglesTheTheme() {
		TreasureHuntMenuActivity menu = launch().get();
		menu.findViewById(R.id.settingsImageView).performClick();
		assertEquals(1, TreasureHuntMenuActivity.uniFlag);
		assertTrue(playing(menu.player.mPlayer));
		assertEquals(R.drawable.sound_off_code, settingsIcon(menu));

		menu.findViewById(R.id.settingsImageView).performClick();
		assertEquals(0, TreasureHuntMenuActivity.uniFlag);
		assertFalse(playing(menu.player.mPlayer));
		assertEquals(R.drawable.sound_on_code, settingsIcon(menu));
	}

	@Test
	public void startClearsGamePrefsAndOpensTheIslandPicker() {
		// A stored value shows that start empties the whole preference file, not only the keys it
		// writes.
		prefs(TreasureHuntMenuActivity.SHARED_PREFS_NAME).edit().putInt("max_level", 7).commit();
		TreasureHuntMenuActivity menu = launch().get();
		menu.findViewById(R.id.startImageView).performClick();
		assertTrue(prefs(TreasureHuntMenuActivity.SHARED_PREFS_NAME).getAll().isEmpty());
		assertEquals(GridRoom.class.getName(),
				shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aboutOpensAboutUsWhoseRateImageAsksTheStore() {
		TreasureHuntMenuActivity menu = launch().get();
		menu.findViewById(R.id.aboutImageView).performClick();
		Intent about = shadowOf(menu).getNextStartedActivity();
		assertEquals(AboutUs.class.getName(), about.getComponent().getClassName());

		// The about screen is built from the menu's intent so that its own rate image can be
		// tested.
		ActivityController<AboutUs> aboutController = Robolectric.buildActivity(AboutUs.class, about).setup();
		AboutUs aboutUs = aboutController.get();
		aboutUs.findViewById(R.id.rate).performClick();
		Intent store = shadowOf(aboutUs).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// Rate asks for a store details URI naming the app's package.
		assertEquals("market://details?id=com.mivevan.treasurehunt", store.getDataString());

		// With sound off, the about screen holds no player once paused.
		aboutController.pause();
		assertFalse(held(aboutUs.player.mPlayer));
	}

	@Test
	public void moreAsksTheStoreAndExitCloses() {
		TreasureHuntMenuActivity menu = launch().get();
		menu.findViewById(R.id.moreImageView).performClick();
		// More opens a store search and leaves the menu running.
		assertTrue(shadowOf(menu).getNextStartedActivity().getDataString().startsWith("market://search"));
		assertFalse(menu.isFinishing());

		menu.findViewById(R.id.exitImageView).performClick();
		assertTrue(menu.isFinishing());
	}
}
