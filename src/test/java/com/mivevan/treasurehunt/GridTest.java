/*
 * Robolectric tests of the two picker screens: GridRoom for islands, and Grid for the levels of
 * the island in the "index" preference. Tiles open or stay locked according to cmp_room and
 * cmp_level flags in the menu preferences. A tap on an open tile records its position and starts
 * the next screen. The helpers idle the main looper so the GridView has laid out its children,
 * then tap tiles, read back the started activity and read the resource behind each tile's
 * background.
 */
package com.mivevan.treasurehunt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The island picker (GridRoom) and the level grid (Grid). */
public class GridTest extends ScreenTestBase {

	private static GridView grid(Activity screen) {
		// Idling the main looper lets the GridView lay out; before that it has no child views to
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return (GridView) screen.findViewById(R.id.gridView1);
	}

	/** Taps a tile and returns the class that it started, or null. */
	private static String tap(Activity screen, int position) {
		// The item listener gets a null view and id 0, so only the position matters.
		grid(screen).performItemClick(null, position, 0);
		// getNextStartedActivity removes the intent it returns, so each tap sees only what it
		// started itself. A locked tile starts nothing and gives null.
		Intent started = shadowOf(screen).getNextStartedActivity();
		return started == null ? null : started.getComponent().getClassName();
	}

	/** The tile at a position, as the grid shows it. */
	private static View tileView(Activity screen, int position) {
		GridView grid = grid(screen);
		// Children are numbered from the first visible position, so an offscreen position gives
		// null.
		return grid.getChildAt(position - grid.getFirstVisiblePosition());
	}

	/** The background of the tile at a position. */
	private static int tile(Activity screen, int position) {
		return resourceOf(tileView(screen, position).findViewById(R.id.button).getBackground());
	}

	@Test
	public void islandOneIsOpenAndTheNextOpensOnceTheLastIsWon() {
		GridRoom islands = Robolectric.buildActivity(GridRoom.class).setup().get();
		assertEquals(10, grid(islands).getAdapter().getCount());
		assertEquals(R.drawable.islands, tile(islands, 0));
		assertEquals(R.drawable.islands_locked, tile(islands, 1));
		assertEquals(Grid.class.getName(), tap(islands, 0));
		assertEquals(0, prefs(TreasureHuntMenuActivity.PREFERENCE).getInt("index", -1));
		assertNull(tap(islands, 1));

		// The flag is written while the screen is open and the next tap honours it, so the tap
		// reads the preference rather than what was drawn at creation.
		prefs(TreasureHuntMenuActivity.PREFERENCE).edit().putBoolean("cmp_room1", true).commit();
		assertEquals(Grid.class.getName(), tap(islands, 1));
		assertEquals(1, prefs(TreasureHuntMenuActivity.PREFERENCE).getInt("index", -1));
	}

	@Test
	public void levelOneIsOpenAndEachLevelOpensTheNext() {
		// Island index 2 with "cmp_level211" (set 2 and level index 11 joined) opens the twelfth
		// tile, while tile 1 stays locked.
		prefs(TreasureHuntMenuActivity.PREFERENCE).edit().putInt("index", 2).putBoolean("cmp_level211", true).commit();
		Grid levels = Robolectric.buildActivity(Grid.class).setup().get();
		assertEquals(60, grid(levels).getAdapter().getCount());
		assertEquals(R.drawable.lock, tile(levels, 1));
		assertEquals(R.drawable.level, tile(levels, 11));
		View twelve = tileView(levels, 11);
		assertEquals(R.drawable.a1, resourceOf(((ImageView) twelve.findViewById(R.id.n1)).getDrawable()));
		assertEquals(R.drawable.a2, resourceOf(((ImageView) twelve.findViewById(R.id.n2)).getDrawable()));
		assertTrue(twelve.findViewById(R.id.n1).isShown());

		assertNull(tap(levels, 1));
		assertEquals(TreasureHuntGameActivity.class.getName(), tap(levels, 11));
		assertEquals(11, prefs(TreasureHuntMenuActivity.PREFERENCE).getInt("level", -1));
		// The first level opens without any flag.
		assertEquals(TreasureHuntGameActivity.class.getName(), tap(levels, 0));
		assertEquals(0, prefs(TreasureHuntMenuActivity.PREFERENCE).getInt("level", -1));
	}

	@Test
	public void aGridShownAgainAfterAWinShowsTheNewTileOpen() {
		ActivityController<Grid> controller = Robolectric.buildActivity(Grid.class).setup();
		assertEquals(R.drawable.lock, tile(controller.get(), 1));
		prefs(TreasureHuntMenuActivity.PREFERENCE).edit().putBoolean("cmp_level01", true).commit();
		// Going through stop and restart makes the grid reread the flags, and the same instance
		// then shows tile 1 open.
		controller.pause().stop().restart().start().resume();
		assertEquals(R.drawable.level, tile(controller.get(), 1));
	}

	@Test
	public void soundItemsOfBothScreensStartAndStopTheTheme() {
		GridRoom islands = Robolectric.buildActivity(GridRoom.class).setup().get();
		// The player is read through a supplier at each check, so the one the menu item made or
		// replaced is the one examined.
		assertSoundItems(islands, GridRoom.MENU_SOUND_ON, GridRoom.MENU_SOUND_OFF, () -> islands.player);

		Grid levels = Robolectric.buildActivity(Grid.class).setup().get();
		assertSoundItems(levels, Grid.MENU_SOUND_ON, Grid.MENU_SOUND_OFF, () -> levels.player);
	}
}
