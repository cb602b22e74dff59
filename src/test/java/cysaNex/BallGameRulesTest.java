/*
 * Checks BallGame's per-frame rules by building games directly beside a MIDlet that waits in its
 * main menu and calling handleInput once per frame. Private fields are read and set through Game's
 * reflection helpers, so each test can place platforms or plant a bonus before a frame. Difficulty
 * and tilt are static fields shared by every game, which is why each game is built through
 * newGame.
 */
package cysaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules of play, stepped one frame at a time on games of the test's own while the MIDlet sits in its menu. */
public class BallGameRulesTest {
	@BeforeClass
	public static void startGame() {
		Game.startToMenu();
	}

	private static BallGame newGame(int difficulty) {
		// Both fields are static, so each new game sets them again: tiltMovesTheBallsLeftOrRight
		// leaves tiltX at -24, and that value would otherwise carry into the next game.
		BallGame.difficulty = (byte) difficulty;
		BallGame.tiltX = 0;
		BallGame game = new BallGame();
		game.reset();
		return game;
	}

	/**
	 * A misspelled field name surfaces as an AssertionError from Game's reflection helper.
	 */
	private static Sprite sprite(BallGame game, String name) {
		return (Sprite) Game.get(game, name);
	}

	/** Puts the bonus ball of the given type on the ball and plays the frame that collects it. */
	private static BallGame collectBonus(int type, String xField) {
		// Always difficulty 0, so the other frames in these tests fall or scroll by 7 px.
		BallGame game = newGame(0);
		Game.set(game, "needsRandomPlatforms", false);
		Game.set(game, "bonusType", type);
		// 180 is half the 360 px width the host runs at.
		Game.set(game, xField, 180);
		// bonus balls ride 40 px above the first platform
		sprite(game, "platform1Sprite").setPosition(0, 57);
		game.handleInput();
		return game;
	}

	@Test
	public void eachDifficultyHasItsOwnFallAndScrollSpeed() {
		// Per difficulty, platforms move up by the scroll and balls move down by the same amount
		// each frame. At difficulty 1 the platform's Y drops by 8 and the ball's Y grows by 8.
		int[] scroll = { -7, -8, -9 };
		for (int difficulty = 0; difficulty < 3; difficulty++) {
			BallGame game = newGame(difficulty);
			Sprite platform = sprite(game, "platform1Sprite");
			Sprite ball = sprite(game, "ball1Sprite");
			int platformY = platform.getY();
			int ballY = ball.getY();
			game.handleInput();
			assertEquals(scroll[difficulty], platform.getY() - platformY);
			assertEquals(-scroll[difficulty], ball.getY() - ballY);
		}
	}

	@Test
	public void tiltMovesTheBallsLeftOrRight() {
		BallGame game = newGame(0);
		Sprite ball = sprite(game, "ball1Sprite");
		// Pairs of tilt and expected X change, applied one frame each to the same ball, so the
		// positions add up. Tilt 24 moves it 13 px left, 12 moves it 9 px left, 0 moves it 5 px
		// right, and -24 moves it 13 px right.
		int[][] tiltAndMove = { { 24, -13 }, { 12, -9 }, { 0, 5 }, { -24, 13 } };
		for (int i = 0; i < tiltAndMove.length; i++) {
			BallGame.tiltX = tiltAndMove[i][0];
			int x = ball.getX();
			game.handleInput();
			assertEquals("tilt " + tiltAndMove[i][0], tiltAndMove[i][1], ball.getX() - x);
		}
	}

	@Test
	public void ballBouncesOnAPlatformButAGhostBallFallsThrough() {
		BallGame game = newGame(0);
		Sprite ball = sprite(game, "ball1Sprite");
		// platform 3 is in frame 0, the frame the host collides pixel by pixel
		sprite(game, "platform3Sprite").setPosition(0, ball.getY() + 37);
		int y = ball.getY();
		game.handleInput();
		assertEquals(Boolean.TRUE, Game.get(game, "ball1Bouncing"));
		// In the frame that starts the bounce, the ball does not fall its usual 7 px.
		assertEquals(y, ball.getY());
		game.handleInput();
		assertTrue("bounces up", ball.getY() < y);

		// Bonus type 1 sets ghost mode.
		BallGame ghost = collectBonus(1, "ghostBallX");
		assertEquals(Boolean.TRUE, Game.get(ghost, "ball1GhostMode"));
		Sprite ghostBall = sprite(ghost, "ball1Sprite");
		sprite(ghost, "platform3Sprite").setPosition(0, ghostBall.getY() + 37);
		y = ghostBall.getY();
		ghost.handleInput();
		// With the same platform beneath it, the ghost ball falls the full 7 px of difficulty 0.
		assertEquals(y + 7, ghostBall.getY());
	}

	@Test
	public void tenPlusBallAddsTen() {
		BallGame game = collectBonus(0, "tenPlusBallX");
		assertEquals(10, Game.get(game, "score"));
	}

	@Test
	public void tripleBallMakesFourBalls() {
		BallGame game = collectBonus(2, "tripleBallX");
		assertEquals(Boolean.TRUE, Game.get(game, "ball2Active"));
		assertEquals(Boolean.TRUE, Game.get(game, "ball3Active"));
		assertEquals(Boolean.TRUE, Game.get(game, "ball4Active"));
	}

	@Test
	public void retardBallSlowsTheScroll() {
		BallGame game = collectBonus(3, "retardBallX");
		Sprite platform = sprite(game, "platform1Sprite");
		// One frame takes the platform from 300 to 296, a 4 px scroll instead of 7.
		platform.setPosition(0, 300);
		game.handleInput();
		assertEquals(296, platform.getY());
	}
}
