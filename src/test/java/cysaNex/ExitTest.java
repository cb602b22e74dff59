/*
 * Drives one running MIDlet from its intro to the host destroying it. The tests run in name order
 * because each relies on the screen the one before left behind.
 */
package cysaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/** Leaving the intro by the fire key, the pause splash, and exit from the main menu. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ExitTest {
	@BeforeClass
	public static void startGame() {
		Game.start();
	}

	@Test
	public void a_fireKeyLeavesIntro() {
		// The key is sent again on every poll until the main menu shows.
		Game.waitFor("the main menu", () -> {
			Game.key(Canvas.KEY_NUM5);
			return Game.screen() instanceof MainMenuScreen;
		});
	}

	@Test
	public void b_hideNotifyShowsTouchSplashUntilTapOrKey() {
		Game.canvas().hideNotify();
		// hideNotify puts the app in state 3, the touch splash, and the next tap or key sets it
		// back to 0.
		assertEquals(3, TTDown.applicationCurrentState);
		Game.tap(180, 300);
		assertEquals(0, TTDown.applicationCurrentState);
		// The tap at y 300 lies on the menu strip, yet it opens no item.
		assertEquals("the resuming tap selects nothing", false, MainMenuScreen.subMenuOpen);

		Game.canvas().hideNotify();
		assertEquals(3, TTDown.applicationCurrentState);
		Game.key(Canvas.KEY_NUM1);
		assertEquals(0, TTDown.applicationCurrentState);
	}

	@Test
	public void c_exitFromMainMenuEndsMidlet() {
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		// The strip's sixth item sits at y 600, i.e. 200 + 5 × 80. Tapping it opens its submenu,
		// and the tap at x 320 then confirms the exit.
		Game.tap(180, 600);
		assertEquals(5, MainMenuScreen.menuIndex);
		assertTrue(MainMenuScreen.subMenuOpen);
		Game.tap(320, 600);
		Game.waitFor("the host to destroy the MIDlet", () -> MIDletBridge.getMIDletContext(midlet) == null);
	}
}
