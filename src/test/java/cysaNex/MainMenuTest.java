/*
 * Walks one MIDlet from start through the intro and each main menu page, and ends by starting a
 * game. The tests run in name order and share state. Each test leaves the main menu with no
 * submenu open, except the last.
 */
package cysaNex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** Start, the intro, and every page of the main menu, ending in a game started from game modes. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMenuTest {
	@BeforeClass
	public static void startGame() {
		Game.start();
	}

	@Test
	public void a1_startShowsIntroAtGameSize() {
		assertTrue(Game.screen() instanceof IntroScreen);
		// The size comes from the resizable device of 360 × 640 that Game.start asks the host for.
		assertEquals(360, GameState.screenWidth);
		assertEquals(640, GameState.screenHeight);
	}

	@Test
	public void a2_tapLeavesIntroForMainMenu() {
		Game.leaveIntro();
		assertFalse(MainMenuScreen.subMenuOpen);
	}

	@Test
	public void b_tapOpensEachItemBackClosesItAndTapsBesideTheStripDoNothing() {
		// Item rows are centred at y = 200 + 80 × item, so 200, 280, up to 600. A tap at x 20 lies
		// beside the strip, x 180 lies on it, and (40, 600) is the back button.
		for (int item = 0; item < 6; item++) {
			Game.tap(20, 200 + item * 80);
			assertFalse(MainMenuScreen.subMenuOpen);

			Game.tap(180, 200 + item * 80);
			assertEquals(item, MainMenuScreen.menuIndex);
			assertTrue(MainMenuScreen.subMenuOpen);
			Game.tap(40, 600);
			assertFalse(MainMenuScreen.subMenuOpen);
		}
	}

	@Test
	public void c_optionsSetSoundAndVibration() {
		Game.tap(180, 280);
		assertEquals(1, MainMenuScreen.menuIndex);

		// On the options page at x 142: y 250 turns sound off (mode 1), y 170 turns it on (mode
		// 0), y 410 sets vibration mode 0 and y 490 sets mode 1.
		Game.tap(142, 250);
		assertEquals(1, GameState.soundMode);
		assertFalse(GameState.soundOn);
		Game.tap(142, 170);
		assertEquals(0, GameState.soundMode);
		assertTrue(GameState.soundOn);

		Game.tap(142, 410);
		assertEquals(0, GameState.vibrationMode);
		Game.tap(142, 490);
		assertEquals(1, GameState.vibrationMode);
		Game.tap(40, 600);
	}

	@Test
	public void d_highScoresShowTheDefaultTable() {
		// the lower edge of its strip
		Game.tap(180, 545);
		assertEquals(4, MainMenuScreen.menuIndex);
		assertTrue(MainMenuScreen.subMenuOpen);
		// The table holds six scores for five names. Its last score is 0.
		assertArrayEquals(new String[] { "ASTIN", "DAIZY", "ELDEN", "JACOB", "SAMUEL" }, GameState.highScores.names);
		assertArrayEquals(new int[] { 1500, 1250, 1000, 750, 500, 0 }, GameState.highScores.scores);
		Game.tap(40, 600);
	}

	@Test
	public void e_gameModesTapOnTheTopEdgeOfFastPlaysFast() {
		Game.tap(180, 200);
		assertEquals(0, MainMenuScreen.menuIndex);

		// y 430 is the top edge of Fast. Choosing it sets speed level 2 and difficulty 2, whose
		// scroll is -9, as BallGameRulesTest also finds.
		Game.tap(180, 430);
		Game.waitFor("the game", () -> Game.screen() instanceof BallGame);
		assertEquals(2, MainMenuScreen.speedLevel);
		assertEquals(2, BallGame.difficulty);
		assertEquals(-9, Game.get(Game.screen(), "scrollSpeed"));
	}
}
