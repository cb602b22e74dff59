package cysaNex;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

/** Starts TT Down in MicroEmulator's headless host inside the test JVM and drives its canvas. */
final class Game {
	private Game() {
	}

	static MainCanvas start() {
		return start("");
	}

	/** Starts the MIDlet as its host does, with the accelerometer samples it will read from standard input. */
	static MainCanvas start(String samples) {
		// The host reads accelerometer samples from standard input, so they are set before it
		// starts. An empty string gives none.
		System.setIn(new ByteArrayInputStream(samples.getBytes()));
		// The system class loader lets the test read the same static state the MIDlet writes.
		// Record stores in memory give each JVM the default high scores.
		Thread host = new Thread(() -> Headless.main(new String[] { "--usesystemclassloader", "--resizableDevice", "360", "640",
				"--rms", "memory", "cysaNex.TTDown" }), "host");
		// As a daemon, the host thread does not keep the JVM alive once the tests end.
		host.setDaemon(true);
		host.start();
		waitFor("the game canvas", () -> TTDown.mydisplay != null && TTDown.mydisplay.getCurrent() instanceof MainCanvas);
		return canvas();
	}

	/** Starts the game and leaves the intro for the main menu. */
	static MainCanvas startToMenu() {
		MainCanvas canvas = start();
		leaveIntro();
		return canvas;
	}

	/**
	 * Taps until the intro, which takes touches once its logo has shown, gives way to the main menu. The taps land beside
	 * the menu strip, where the intro takes them and the main menu does nothing with one still held when it appears.
	 */
	static void leaveIntro() {
		waitFor("the main menu", () -> {
			tap(20, 300);
			return screen() instanceof MainMenuScreen;
		});
	}

	/** From the main menu: opens game modes and taps Slow, which chooses it and starts the game. */
	static BallGame play() {
		tap(180, 200);
		tap(180, 290);
		waitFor("the game", () -> screen() instanceof BallGame);
		return (BallGame) screen();
	}

	static MainCanvas canvas() {
		return (MainCanvas) TTDown.mydisplay.getCurrent();
	}

	static GameScreen screen() {
		// currentScreen is static, so it is read with no owner.
		return (GameScreen) get(MainCanvas.class, null, "currentScreen");
	}

	/** A press held for a few frames, then the release. */
	static void tap(int x, int y) {
		MainCanvas canvas = canvas();
		canvas.pointerPressed(x, y);
		// The press is held long enough for the game's frames to see it before the release.
		pause(80);
		canvas.pointerReleased(x, y);
		pause(40);
	}

	static void key(int code) {
		MainCanvas canvas = canvas();
		canvas.keyPressed(code);
		pause(40);
		canvas.keyReleased(code);
		pause(40);
	}

	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			// Failing inside the loop ends the test after 15 s rather than hanging it.
			assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
			pause(10);
		}
	}

	static void pause(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Keeps the interrupt visible to the caller.
			Thread.currentThread().interrupt();
		}
	}

	/** Reads a private field of the game's own state. */
	static Object get(Object owner, String name) {
		return get(owner.getClass(), owner, name);
	}

	static void set(Object owner, String name, Object value) {
		try {
			field(owner.getClass(), name).set(owner, value);
		} catch (IllegalAccessException e) {
			// Reflection failures become assertion errors, so a renamed field fails the test.
			throw new AssertionError(e);
		}
	}

	private static Object get(Class<?> type, Object owner, String name) {
		try {
			return field(type, name).get(owner);
		} catch (IllegalAccessException e) {
			throw new AssertionError(e);
		}
	}

	private static Field field(Class<?> type, String name) {
		try {
			// Only fields declared on the owner's own class are found. A field of a superclass
			// fails here.
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			throw new AssertionError(e);
		}
	}
}
