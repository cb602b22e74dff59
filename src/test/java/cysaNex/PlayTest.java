/*
 * Plays through tilt input, the in-game menu, game over and the in-game exit on one MIDlet. The
 * tests run in name order, each starting from where the last one left the game. The host reads the
 * accelerometer from three sample lines fed through standard input.
 */
package cysaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Tilt and keys, the in-game menu, game over and the in-game exit. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PlayTest {
	@BeforeClass
	public static void startGame() {
		// The X values of the three samples are 10, 20 and 30, and their average is 20.
		Game.start("10 0 0\n20 5 5\n30 -5 0\n");
		Game.leaveIntro();
	}

	@Test
	public void a_accelerometerSamplesSetTiltToTheAverageOfX() {
		Game.waitFor("the tilt from three samples", () -> BallGame.tiltX == 20);
	}

	@Test
	public void b_leftAndRightKeysChangeTiltByTenAPress() {
		Game.play();
		// Cleared because the samples left tiltX at 20.
		BallGame.tiltX = 0;
		Game.key(Canvas.KEY_NUM4);
		assertEquals(-10, BallGame.tiltX);
		Game.key(Canvas.KEY_NUM6);
		assertEquals(0, BallGame.tiltX);
		// Key code -4 adds 10 to the tilt like key 6, and -3 takes 10 away like key 4.
		Game.key(-4);
		assertEquals(10, BallGame.tiltX);
		Game.key(-3);
		assertEquals(0, BallGame.tiltX);
	}

	@Test
	public void c_inGameMenuResumesTogglesHelpsAndReturnsToMainMenu() {
		// The top-left corner opens the in-game menu, and (180, 80) resumes play.
		Game.tap(40, 40);
		assertTrue(BallGame.inMenu);
		Game.tap(180, 80);
		assertFalse(BallGame.inMenu);

		Game.tap(40, 40);
		Game.tap(80, 380);
		assertEquals(1, GameState.soundMode);
		assertFalse(GameState.soundOn);
		Game.tap(80, 380);
		assertEquals(0, GameState.soundMode);
		assertTrue(GameState.soundOn);

		int vibration = GameState.vibrationMode;
		// The expected value is given relative to the current mode, because this test never sets
		// vibration beforehand.
		Game.tap(280, 380);
		assertEquals(1 - vibration, GameState.vibrationMode);

		Game.tap(180, 530);
		assertTrue(BallGame.showHelp);
		// Back from help returns to the in-game menu, not to play.
		Game.tap(40, 600);
		assertFalse(BallGame.showHelp);
		assertTrue(BallGame.inMenu);

		Game.tap(180, 230);
		Game.waitFor("the main menu", () -> Game.screen() instanceof MainMenuScreen);
	}

	@Test
	public void d_gameOverPlaysAgainFromZeroOrReturnsToMainMenu() {
		BallGame game = Game.play();
		Game.waitFor("game over", () -> BallGame.gameOver);
		// With no input, a Slow game runs by itself until game over with some score.
		assertTrue((Integer) Game.get(game, "score") > 0);

		Game.tap(180, 280);
		assertFalse(BallGame.gameOver);
		// Play again reuses the same BallGame instance, so its score field is polled until it
		// resets to 0.
		Game.waitFor("a new game", () -> (Integer) Game.get(game, "score") == 0);

		Game.waitFor("game over", () -> BallGame.gameOver);
		Game.tap(180, 480);
		Game.waitFor("the main menu", () -> Game.screen() instanceof MainMenuScreen);
	}

	@Test
	public void e_inGameExitAsksFirstThenEndsMidlet() {
		Game.play();
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		// The top-right button asks first. (40, 600) cancels and (320, 600) confirms.
		Game.tap(320, 40);
		assertTrue(BallGame.showExitConfirm);
		Game.tap(40, 600);
		assertFalse(BallGame.showExitConfirm);

		Game.tap(320, 40);
		Game.tap(320, 600);
		Game.waitFor("the host to destroy the MIDlet", () -> MIDletBridge.getMIDletContext(midlet) == null);
	}
}
