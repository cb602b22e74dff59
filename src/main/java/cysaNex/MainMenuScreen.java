/*
 * Draws and runs a touch-driven main menu of six entries, plus the sub-screen each entry opens:
 * speed choice, sound and vibration options, scrolling help, an about page, a high-score table and
 * an exit prompt. The constructor loads every image up front. handleInput maps the touch point
 * held in GameState onto hit regions whose coordinates repeat those that paint draws at. It writes
 * the user's choices into shared static state: menuIndex, speedLevel, BallGame.difficulty and
 * GameState's sound and vibration modes. paint draws from that same state and also carries out two
 * requests: leaving the screen, which frees the images and changes the canvas state, and ending
 * the application. Because hit tests and drawing compute their coordinates separately, moving any
 * element means editing both methods.
 */
package cysaNex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainMenuScreen extends GameScreen {

	/**
	 * Highlighted main entry, 0 to 5 in the order of menuItems; while subMenuOpen is true it also
	 * selects which sub-screen paint and handleInput handle.
	 */
	public static int menuIndex = 0;

	/**
	 * Switches both handleInput and paint between the main list and the sub-screen for menuIndex;
	 * this class only ever clears it, from the bottom-left tap.
	 */
	public static boolean subMenuOpen = false;

	private Image menuBackground = null;

	private Image logoImage = null;

	/**
	 * Public and static, so other classes share this image, and releaseResources nulls it for them
	 * too.
	 */
	public static Image selectorStrip = null;

	private Image selectButton = null;

	private Image backButton = null;

	private Image exitButton = null;

	/**
	 * Chosen speed row, 0 to 2; handleInput always sets it together with BallGame.difficulty, and
	 * paint uses it to place the highlight 90 pixels apart per level.
	 */
	public static int speedLevel = 0;

	/**
	 * Set by a tap on the exit prompt and read at the end of paint, so the application exits on
	 * the next paint after the tap.
	 */
	private boolean exitRequested = false;

	private Image[] menuItems = null;

	private Image gameModesImage = null;

	private Image slowImage = null;

	private Image mediumImage = null;

	private Image fastImage = null;

	private Image soundImage = null;

	private Image vibrationImage = null;

	private Image onImage = null;

	private Image offImage = null;

	private Image radioSelected = null;

	private Image radioUnselected = null;

	private Image bonusBall = null;

	private Image ghostBall = null;

	private Image tripleBall = null;

	private Image retardBall = null;

	/**
	 * Top of the first help block; paint lowers it by one each frame on help page 2.
	 */
	private int helpTextY = 120;

	/**
	 * Starts 400 pixels below helpTextY, so the bonus-ball text begins 550 pixels down, below the
	 * last help line at 120 + 360.
	 */
	private int bonusHelpTextY = 520;

	public MainMenuScreen() {
		// All images load inside one try, so if one fails, every image after it stays null and
		// only a console message reports it.
		try {

			selectorStrip = Image.createImage("/tt_Strip.png");

			backButton = Image.createImage("/back-button.png");

			selectButton = Image.createImage("/select-button.png");

			exitButton = Image.createImage("/exit-button.png");

			menuBackground = Image.createImage("/tt_menu_bg_img.png");

			logoImage = Image.createImage("/menu_page_logo.png");

			// Bonus-ball icons, used only by the scrolling help page.
			bonusBall = Image.createImage("/gud0.png");
			ghostBall = Image.createImage("/gud1.png");
			tripleBall = Image.createImage("/gud2.png");
			retardBall = Image.createImage("/gud3.png");

			// Indexes 0 to 5 match menuIndex; each sub-screen reuses its own entry as a title at y
			// 20.
			menuItems = new Image[6];

			menuItems[0] = Image.createImage("/play_game.png");

			menuItems[1] = Image.createImage("/option.png");
			menuItems[2] = Image.createImage("/help.png");
			menuItems[3] = Image.createImage("/about.png");
			menuItems[4] = Image.createImage("/high_scores.png");
			menuItems[5] = Image.createImage("/exit.png");

			gameModesImage = Image.createImage("/game_modes.png");

			slowImage = Image.createImage("/slow.png");

			mediumImage = Image.createImage("/medium.png");

			fastImage = Image.createImage("/fast.png");

			soundImage = Image.createImage("/sound.png");

			vibrationImage = Image.createImage("/vibration.png");

			onImage = Image.createImage("/on.png");

			offImage = Image.createImage("/off.png");

			radioSelected = Image.createImage("/soundOnAndOf.png");

			radioUnselected = Image.createImage("/soundOnAndOf1.png");

		} catch (Exception exception) {
			
			System.out.println("Loading PNG image problem  " + exception);
		}
		// Fills the currentTime field inherited from GameScreen with the time of construction.
		currentTime = System.currentTimeMillis();
	}

	/**
	 * Reads the shared GameState touch point once per call and updates menu state; it never sets
	 * subMenuOpen to true.
	 */
	public final void handleInput() {

		// Clears any held keys on every call, so key state does not carry over while this screen
		// is active.
		MainCanvas.heldKeys = 0;

		if (!subMenuOpen) {
			// Only the horizontal span of the centered selector strip counts for the main list;
			// taps outside it change nothing.
			if (GameState.touchX >= (GameState.screenWidth >> 1) - (selectorStrip.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (selectorStrip.getWidth() >> 1)) {

				// Each row's band starts 20 pixels above its label, which paint draws at 180 + i *
				// 80, and ends 20 pixels below the strip's height. With a 40-pixel strip, row 0
				// takes 160 to 240 and row 1 takes 240 to 320, so a tap on a shared edge goes to
				// the earlier row.
				if (GameState.touchY >= 160 && GameState.touchY <= 180 + selectorStrip.getHeight() + 20) {

					// On the main list a tap only moves the highlight; the point is left as it is,
					// so a repeat call sets the same index again.
					menuIndex = 0;
					return;
				} else if (GameState.touchY >= 240 && GameState.touchY <= 260 + selectorStrip.getHeight() + 20) {

					menuIndex = 1;
					return;
				} else if (GameState.touchY >= 320 && GameState.touchY <= 340 + selectorStrip.getHeight() + 20) {

					menuIndex = 2;
					return;
				} else if (GameState.touchY >= 400 && GameState.touchY <= 420 + selectorStrip.getHeight() + 20) {

					menuIndex = 3;
					return;
				} else if (GameState.touchY >= 480 && GameState.touchY <= 500 + selectorStrip.getHeight() + 20) {

					menuIndex = 4;
					return;
				} else if (GameState.touchY >= 560 && GameState.touchY <= 580 + selectorStrip.getHeight() + 20) {

					menuIndex = 5;
					return;
				}
			}
		} else {

			// back button in the bottom-left corner
			if (GameState.touchX >= 0 && GameState.touchX <= 90 && GameState.touchY >= GameState.screenHeight - 90 && GameState.touchY <= GameState.screenHeight) {

				// The back test has no return, so the checks for the current index below still
				// run; resetting the point to -1 first makes them all fail for this tap. It
				// applies to every index, including 5, where paint puts exitButton in that corner.
				subMenuOpen = false;
				GameState.touchX = -1;
				GameState.touchY = -1;
			}

			// Speed page: base = H/2 - 40 - h/2 + 3, where H is the screen height and h is the
			// strip height. With H = 640 and h = 40, base = 263, and the slow, medium and fast
			// bands are 253 to 313, 343 to 403 and 433 to 493.
			if (menuIndex == 0) {
				if (GameState.touchX >= (GameState.screenWidth >> 1) - (selectorStrip.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (selectorStrip.getWidth() >> 1)) {

					if (GameState.touchY >= (GameState.screenHeight >> 1) - 10 - 30 - (selectorStrip.getHeight() >> 1) + 3 - 10 && GameState.touchY <= (GameState.screenHeight >> 1) - 10 - 30 - (selectorStrip.getHeight() >> 1) + 3 + selectorStrip.getHeight() + 10) {

						// Speed taps leave the touch point unchanged, so later calls write the
						// same level again until a new touch arrives.
						speedLevel = 0;
						BallGame.difficulty = 0;
						return;
					} else if (GameState.touchY >= (GameState.screenHeight >> 1) - 10 - 30 - (selectorStrip.getHeight() >> 1) + 3 + 80 && GameState.touchY <= (GameState.screenHeight >> 1) - 10 - 30 - (selectorStrip.getHeight() >> 1) + 3 + 90 + selectorStrip.getHeight() + 10) {

						speedLevel = 1;
						BallGame.difficulty = 1;
						return;
					} else if (GameState.touchY >= (GameState.screenHeight >> 1) - 10 - 30 - (selectorStrip.getHeight() >> 1) + 3 + 180 - 10 && GameState.touchY <= (GameState.screenHeight >> 1) - 10 - 30 - (selectorStrip.getHeight() >> 1) + 3 + 180 + selectorStrip.getHeight() + 10) {

						speedLevel = 2;
						BallGame.difficulty = 2;
						return;
					}
				}
			} else if (menuIndex == 1) {
				
				// Both radio columns start at W/4 + W/16 and are 60 pixels wide; with W = 360 that
				// is x 112 to 172.
				if (GameState.touchX >= (GameState.screenWidth >> 2) + (GameState.screenWidth >> 4) && GameState.touchX <= (GameState.screenWidth >> 2) + (GameState.screenWidth >> 4) + 60) {
					
					// With H = 640 the sound On row starts at 80 + 40 + 20 = 140 and the Off row
					// at 160 + 40 + 20 = 220. The 80-pixel step equals H/8 here, which is the
					// offset paint adds per soundMode.
					if (GameState.touchY >= (GameState.screenHeight >> 3) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) && GameState.touchY <= (GameState.screenHeight >> 3) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) + 60) {

							// soundMode 0 means On and 1 means Off, and soundOn is kept in step
							// with it.
							GameState.soundMode = 0;
							if (!GameState.soundOn) {
								GameState.soundOn = true;
							}

						// Without a return, the vibration test below still runs; the -1 reset
						// makes it miss.
						GameState.touchX = -1;
						GameState.touchY = -1;
					} else if (GameState.touchY >= (GameState.screenHeight >> 2) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) && GameState.touchY <= (GameState.screenHeight >> 2) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) + 60) {

						GameState.soundMode = 1;
						if (GameState.soundOn) {
							GameState.soundOn = false;
						}

						GameState.touchX = -1;
						GameState.touchY = -1;
					}
				}
				
				if (GameState.touchX >= (GameState.screenWidth >> 2) + (GameState.screenWidth >> 4) && GameState.touchX <= (GameState.screenWidth >> 2) + (GameState.screenWidth >> 4) + 60) {
					// With H = 640 the vibration On row starts at 320 + 40 + 20 = 380 and the Off
					// row at 460, again 80 apart to match paint's vibrationMode * 80.
					if (GameState.touchY >= (GameState.screenHeight >> 1) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) && GameState.touchY <= (GameState.screenHeight >> 1) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) + 60) {

						GameState.vibrationMode = 0;
						// Choosing On vibrates right away as feedback; choosing Off does not.
						TTDown.doVibration();
						GameState.touchX = -1;
						GameState.touchY = -1;
						return;
					} else if (GameState.touchY >= (GameState.screenHeight >> 1) + (GameState.screenHeight >> 3) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) && GameState.touchY <= (GameState.screenHeight >> 1) + (GameState.screenHeight >> 3) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) + 60) {

						GameState.vibrationMode = 1;
						GameState.touchX = -1;
						GameState.touchY = -1;
						return;
					}
				}
			} else if (menuIndex == 5) {
				// The exit prompt confirms through a 90-by-90 bottom-right square, where paint
				// draws selectButton; the exit itself happens in paint.
				if (GameState.touchX >= GameState.screenWidth - 90 && GameState.touchX <= GameState.screenWidth) {
					if (GameState.touchY >= GameState.screenHeight - 90 && GameState.touchY <= GameState.screenHeight) {

						exitRequested = true;
						GameState.touchX = -1;
						GameState.touchY = -1;
					}
				}
			}
		}
	}

	/**
	 * Draws the current screen every frame and then serves the leave and exit requests, so both
	 * wait for the next paint.
	 */
	public final void paint() {
		graphics.drawImage(menuBackground, 0, 0, 0);

		if (!subMenuOpen) {

			graphics.drawImage(logoImage, GameState.screenWidth >> 1, 10, Graphics.HCENTER | Graphics.TOP);

			// The strip sits 10 pixels above the highlighted label, at 170 + menuIndex * 80; the
			// label rows start at 180 and step by 80, up to 580 for row 5.
			graphics.drawImage(selectorStrip, (GameState.screenWidth >> 1) - (selectorStrip.getWidth() >> 1), 180 + menuIndex * 80 - 10, 0);

			for (int i = 0; i < 6; ++i) {
				graphics.drawImage(menuItems[i], (GameState.screenWidth >> 1) - (menuItems[i].getWidth() >> 1), 180 + i * 80, 0);
			}
		} else {

			// Index 5 gets no back image, because exitButton is drawn in that same corner below.
			if (menuIndex < 5) {
				graphics.drawImage(backButton, 0, GameState.screenHeight - backButton.getHeight(), 0);
			}

			// A strip behind each sub-screen title at y 10.
			graphics.drawImage(selectorStrip, (GameState.screenWidth >> 1) - (selectorStrip.getWidth() >> 1), 10, 0);

			switch (menuIndex) {
			case 0:

				// Uses the same base as the hit test, minus 10, plus speedLevel * 90. With H = 640
				// and a 40-pixel strip, medium gives 260 + 90 - 7 = 343, which is the top of
				// medium's hit band.
				graphics.drawImage(selectorStrip, (GameState.screenWidth >> 1) - (selectorStrip.getWidth() >> 1), (GameState.screenHeight >> 1) - 10 - 30 - (selectorStrip.getHeight() >> 1) + speedLevel * 90 - 7, 0);

				graphics.drawImage(gameModesImage, (GameState.screenWidth >> 1) - (gameModesImage.getWidth() >> 1), 20, 0);

				graphics.drawImage(slowImage, (GameState.screenWidth >> 1) - (slowImage.getWidth() >> 1), (GameState.screenHeight >> 1) - 10 - 30 - (selectorStrip.getHeight() >> 1) + 3, 0);

				graphics.drawImage(mediumImage, (GameState.screenWidth >> 1) - (mediumImage.getWidth() >> 1), (GameState.screenHeight >> 1) - 10 - 30 - (selectorStrip.getHeight() >> 1) + 90 + 3, 0);

				graphics.drawImage(fastImage, (GameState.screenWidth >> 1) - (fastImage.getWidth() >> 1), (GameState.screenHeight >> 1) - 10 - 30 - (selectorStrip.getHeight() >> 1) + 180 + 3, 0);

				break;
			case 1:

				// Both radio columns draw radioUnselected for On and Off, then overlay
				// radioSelected on the chosen one.
				graphics.drawImage(menuItems[1], (GameState.screenWidth >> 1) - (menuItems[1].getWidth() >> 1), 20, 0);

				graphics.drawImage(soundImage, (GameState.screenWidth >> 1) - (soundImage.getWidth() >> 1), (GameState.screenHeight >> 3) + (GameState.screenHeight >> 5), 0);
				graphics.drawImage(radioUnselected, (GameState.screenWidth >> 2) + (GameState.screenWidth >> 4), (GameState.screenHeight >> 3) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5), 0);

				graphics.drawImage(onImage, GameState.screenWidth >> 1, (GameState.screenHeight >> 3) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) + 20, 0);
				graphics.drawImage(radioUnselected, (GameState.screenWidth >> 2) + (GameState.screenWidth >> 4), (GameState.screenHeight >> 2) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5), 0);

				graphics.drawImage(offImage, GameState.screenWidth >> 1, (GameState.screenHeight >> 2) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) + 20, 0);

				// Offsetting by soundMode * 80 lands on the Off row only when H/8 is 80, which is
				// H = 640; on other heights the marker falls between the rows.
				graphics.drawImage(radioSelected, (GameState.screenWidth >> 2) + (GameState.screenWidth >> 4), (GameState.screenHeight >> 3) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) + GameState.soundMode * 80, 0);

				graphics.drawImage(vibrationImage, (GameState.screenWidth >> 1) - (vibrationImage.getWidth() >> 1), (GameState.screenHeight >> 1) + (GameState.screenHeight >> 5), 0);
				graphics.drawImage(radioUnselected, (GameState.screenWidth >> 2) + (GameState.screenWidth >> 4), (GameState.screenHeight >> 1) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5), 0);

				graphics.drawImage(onImage, GameState.screenWidth >> 1, (GameState.screenHeight >> 1) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) + 20, 0);
				graphics.drawImage(radioUnselected, (GameState.screenWidth >> 2) + (GameState.screenWidth >> 4), (GameState.screenHeight >> 1) + (GameState.screenHeight >> 3) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5), 0);

				graphics.drawImage(offImage, GameState.screenWidth >> 1, (GameState.screenHeight >> 1) + (GameState.screenHeight >> 3) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) + 20, 0);

				// Same overlay for vibration: mode 0 sits on the On row and mode 1 moves 80 pixels
				// down.
				graphics.drawImage(radioSelected, (GameState.screenWidth >> 2) + (GameState.screenWidth >> 4), (GameState.screenHeight >> 1) + (GameState.screenHeight >> 4) + (GameState.screenHeight >> 5) + GameState.vibrationMode * 80, 0);

				break;
			case 2:

				graphics.drawImage(menuItems[2], (GameState.screenWidth >> 1) - (menuItems[2].getWidth() >> 1), 20, 0);
				// Clips drawing to y 89 through H - 71, so the scrolling text is hidden under the
				// title and near the bottom.
				graphics.setClip(0,89, GameState.screenWidth, GameState.screenHeight - 160);
				graphics.setColor(0xffffff);
				
				// both text blocks scroll up one pixel per frame and wrap to the bottom
				if (helpTextY < -550)
				helpTextY = 640;
				
				if (bonusHelpTextY < -550)
					bonusHelpTextY = 640;
					
				// Each help line is drawn only while its own top is below y 60: line k sits at
				// helpTextY + 30k and needs helpTextY > 60 - 30k.
				if (helpTextY > 60)
				graphics.drawString("TT Down is an accelerometer", (GameState.screenWidth >> 1), helpTextY, Graphics.HCENTER | Graphics.TOP);
				if (helpTextY > 30)
					graphics.drawString("based game.The goal in this", (GameState.screenWidth >> 1), helpTextY + 30, Graphics.HCENTER | Graphics.TOP);
				if (helpTextY > 0)
					graphics.drawString("game is to keep the ball at", (GameState.screenWidth >> 1), helpTextY + 60, Graphics.HCENTER | Graphics.TOP);
				if (helpTextY > -30)
					graphics.drawString("the bottom of device screen", (GameState.screenWidth >> 1), helpTextY + 90, Graphics.HCENTER | Graphics.TOP);
				if (helpTextY > -60)
					graphics.drawString("and score maximum points. ", (GameState.screenWidth >> 1), helpTextY + 120, Graphics.HCENTER | Graphics.TOP);
				if (helpTextY > -90)
					graphics.drawString("Tilt your device left or", (GameState.screenWidth >> 1), helpTextY + 150, Graphics.HCENTER | Graphics.TOP);
				if (helpTextY > -120)
					graphics.drawString("right to navigate the ball", (GameState.screenWidth >> 1), helpTextY + 180, Graphics.HCENTER | Graphics.TOP);
				if (helpTextY > -150)
					graphics.drawString("through various obstacles", (GameState.screenWidth >> 1), helpTextY + 210, Graphics.HCENTER | Graphics.TOP);
				if (helpTextY > -180)
					graphics.drawString("moving up. You have only", (GameState.screenWidth >> 1), helpTextY + 240, Graphics.HCENTER | Graphics.TOP);
				if (helpTextY > -210)
					graphics.drawString("one chance in this game.", (GameState.screenWidth >> 1), helpTextY + 270, Graphics.HCENTER | Graphics.TOP);
				if (helpTextY > -240)
					graphics.drawString("If the ball collides with", (GameState.screenWidth >> 1), helpTextY + 300, Graphics.HCENTER | Graphics.TOP);
				if (helpTextY > -270)
					graphics.drawString("top of your mobile screen", (GameState.screenWidth >> 1), helpTextY + 330, Graphics.HCENTER | Graphics.TOP);
				if (helpTextY > -300)
					graphics.drawString("you lose your chance.", (GameState.screenWidth >> 1), helpTextY + 360, Graphics.HCENTER | Graphics.TOP);
				// One pixel of scroll per paint, so the scroll speed follows the frame rate; the
				// counters reset only when the help page is shown.
				helpTextY--;
				
				// Same rule for the bonus block: each line appears only while its top is below 60;
				// the first line is offset by 30, so its threshold is 30.
				if (bonusHelpTextY > 30)
					graphics.drawString("There are 4 bonus balls in", (GameState.screenWidth >> 1), bonusHelpTextY + 30, Graphics.HCENTER | Graphics.TOP);
				if (bonusHelpTextY > 0)
					graphics.drawString("this game.Try to grab them", (GameState.screenWidth >> 1), bonusHelpTextY + 60, Graphics.HCENTER | Graphics.TOP);
				if (bonusHelpTextY > -30)
					graphics.drawString("to increase your score and", (GameState.screenWidth >> 1), bonusHelpTextY + 90, Graphics.HCENTER | Graphics.TOP);
				if (bonusHelpTextY > -60)
					graphics.drawString("play longer.", (GameState.screenWidth >> 1), bonusHelpTextY + 120, Graphics.HCENTER | Graphics.TOP);
				// Light yellow is for ball names and white for their descriptions; each icon is
				// drawn at x 55, 15 pixels above its name.
				graphics.setColor(0xffffcc);
				if (bonusHelpTextY > -110)
					graphics.drawString("Ghost Ball", (GameState.screenWidth >> 1), bonusHelpTextY + 170, Graphics.HCENTER | Graphics.TOP);
				// The icon shares its name's threshold, so it appears and vanishes with the name.
				if (bonusHelpTextY > -110)
					graphics.drawImage(ghostBall,55,bonusHelpTextY + 155,0);
				
				graphics.setColor(0xffffff);
				if (bonusHelpTextY > -150)
					graphics.drawString("Makes the ball pass through all", (GameState.screenWidth >> 1), bonusHelpTextY + 210, Graphics.HCENTER | Graphics.TOP);
				if (bonusHelpTextY > -180)
					graphics.drawString("obstacles without colliding.", (GameState.screenWidth >> 1), bonusHelpTextY + 240, Graphics.HCENTER | Graphics.TOP);
				
				graphics.setColor(0xffffcc);
				if (bonusHelpTextY > -230)
					graphics.drawString("10+ Ball", (GameState.screenWidth >> 1), bonusHelpTextY + 290, Graphics.HCENTER | Graphics.TOP);
				if (bonusHelpTextY > -230)
					graphics.drawImage(bonusBall,55,bonusHelpTextY + 275,0);
				
				graphics.setColor(0xffffff);
				if (bonusHelpTextY > -280)
					graphics.drawString("Increases your score by", (GameState.screenWidth >> 1), bonusHelpTextY + 340, Graphics.HCENTER | Graphics.TOP);
				if (bonusHelpTextY > -310)
					graphics.drawString("10 points.", (GameState.screenWidth >> 1), bonusHelpTextY + 370, Graphics.HCENTER | Graphics.TOP);
				
				graphics.setColor(0xffffcc);
				if (bonusHelpTextY > -360)
					graphics.drawString("Retard Ball", (GameState.screenWidth >> 1), bonusHelpTextY + 420, Graphics.HCENTER | Graphics.TOP);
				if (bonusHelpTextY > -360)
					graphics.drawImage(retardBall,55,bonusHelpTextY + 405,0);
				
				graphics.setColor(0xffffff);
				if (bonusHelpTextY > -410)
					graphics.drawString("Reduces the speed of", (GameState.screenWidth >> 1), bonusHelpTextY + 470, Graphics.HCENTER | Graphics.TOP);
				if (bonusHelpTextY > -440)
					graphics.drawString("background for easy play.", (GameState.screenWidth >> 1), bonusHelpTextY + 500, Graphics.HCENTER | Graphics.TOP);
				
				graphics.setColor(0xffffcc);
				if (bonusHelpTextY > -490)
					graphics.drawString("Triple Ball", (GameState.screenWidth >> 1), bonusHelpTextY + 550, Graphics.HCENTER | Graphics.TOP);
				if (bonusHelpTextY > -490)
					graphics.drawImage(tripleBall,55,bonusHelpTextY + 535,0);
				
				graphics.setColor(0xffffff);
				if (bonusHelpTextY > -540)
					graphics.drawString("Adds three extra balls in", (GameState.screenWidth >> 1), bonusHelpTextY + 600, Graphics.HCENTER | Graphics.TOP);
				if (bonusHelpTextY > -570)
					graphics.drawString("your game.", (GameState.screenWidth >> 1), bonusHelpTextY + 630, Graphics.HCENTER | Graphics.TOP);
				
				// Each counter wraps on its own below -550, so after the first wrap the gap
				// between the blocks is no longer the starting 400.
				bonusHelpTextY--;
				
				// Restores the full-screen clip so the drawing that follows, and the next frame's
				// background, are not cut to the scroll area.
				graphics.setClip(0,0, GameState.screenWidth, GameState.screenHeight);
				break;
			case 3:

				graphics.drawImage(menuItems[3], (GameState.screenWidth >> 1) - (menuItems[3].getWidth() >> 1), 20, 0);

				graphics.setColor(0xffffff);
				// Lines are 40 pixels apart around mid-screen, from H/2 - 140 down to H/2 + 140.
				graphics.drawString("TT Down", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) - 20 - 40 - 40 - 40, Graphics.HCENTER | Graphics.TOP);

				graphics.drawString("Version : 1.0", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) - 20 - 40 - 40, Graphics.HCENTER | Graphics.TOP);

				graphics.drawString("TT Down is developed by", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) - 20 - 40, Graphics.HCENTER | Graphics.TOP);

				graphics.drawString("Sample Studio Co.", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) - 20, Graphics.HCENTER | Graphics.TOP);

				graphics.drawString("Please send us your feedbacks", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) - 20 + 40, Graphics.HCENTER | Graphics.TOP);

				graphics.drawString("at mobile@studio.example", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) + 40 + 40 - 20, Graphics.HCENTER | Graphics.TOP);

				graphics.drawString("Visit us at : www.studio.example", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) + 40 + 40 + 40 - 20, Graphics.HCENTER | Graphics.TOP);

				graphics.drawString("CopyRights2011", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) + 40 + 40 + 40 + 40 - 20, Graphics.HCENTER | Graphics.TOP);

				break;
			case 4:

				graphics.drawImage(menuItems[4], (GameState.screenWidth >> 1) - (menuItems[4].getWidth() >> 1), 20, 0);

				graphics.setColor(0xffffff);
				// Column headings use fixed x positions, while the rows below are placed relative
				// to W/2.
				graphics.drawString("NAME", 90, (GameState.screenHeight >> 1) - 150, Graphics.HCENTER | Graphics.TOP);
				graphics.drawString("SCORE", 250, (GameState.screenHeight >> 1) - 150, Graphics.HCENTER | Graphics.TOP);

				// With a null or empty names array only the headings are drawn.
				if (GameState.highScores.names != null && GameState.highScores.names.length > 0) {
					for (int i = 0; i < GameState.highScores.names.length; i++) {
						// Row i sits at H/2 - H/8 + i * H/16; with H = 640 that is 240 + 40i. Each
						// scores entry is read at the same index as its name, so scores must be at
						// least as long as names.
						graphics.drawString(GameState.highScores.names[i], (GameState.screenWidth >> 1) - 120, (GameState.screenHeight >> 1) - (GameState.screenHeight >> 3) + i * (GameState.screenHeight >> 4), 0);
						graphics.drawString(String.valueOf(GameState.highScores.scores[i]), (GameState.screenWidth >> 1) + 50, (GameState.screenHeight >> 1) - (GameState.screenHeight >> 3) + i * (GameState.screenHeight >> 4), 0);
					}
				}
				break;
			case 5:

				graphics.drawImage(menuItems[5], (GameState.screenWidth >> 1) - (menuItems[5].getWidth() >> 1), 20, 0);

				graphics.setColor(0xffffff);
				// The exit prompt repeats the about header, then asks for confirmation.
				graphics.drawString("TT Down", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) - 10 - 150, Graphics.HCENTER | Graphics.TOP);

				graphics.drawString("Version : 1.0", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) - 10 - 110, Graphics.HCENTER | Graphics.TOP);

				graphics.drawString("TT Down is developed by", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) - 10 - 70, Graphics.HCENTER | Graphics.TOP);

				graphics.drawString("Sample Studio Co.", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) - 10 - 30, Graphics.HCENTER | Graphics.TOP);

				graphics.drawString("Are you sure you", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) - 10 + 60, Graphics.HCENTER | Graphics.TOP);

				graphics.drawString("want to exit game?", (GameState.screenWidth >> 1), (GameState.screenHeight >> 1) - 10 + 100, Graphics.HCENTER | Graphics.TOP);

				// selectButton fills the bottom-right square that handleInput checks for the exit
				// tap.
				graphics.drawImage(selectButton, GameState.screenWidth - selectButton.getWidth(), GameState.screenHeight - selectButton.getHeight(), 0);
				graphics.drawImage(exitButton, 0, GameState.screenHeight - exitButton.getHeight(), 0);

				break;
			default:
				break;
			}
		}

		// Resets the drawing color to black after the white and yellow text.
		graphics.setColor(0x000);

		// The images are released before the state changes, and leaveScreen is cleared afterwards
		// so the switch happens only once.
		if (GameState.leaveScreen) {

			this.releaseResources();

			BallGame.showHelp = false;
			BallGame.inMenu = false;

			// Hands control to canvas state 4.
			MainCanvas.setState(4);

			GameState.leaveScreen = false;

		}

		// Clears the flag before exiting, so a paint that runs during the exit does not call it
		// again.
		if (exitRequested) {
			exitRequested = false;
			MainCanvas.app.applicationExit();
		}
	}

	/**
	 * Empty: this screen does no work between frames; all logic runs in handleInput and paint.
	 */
	public final void update() {

	}

	/**
	 * Empty: the menu position and scroll counters keep their values.
	 */
	public final void reset() {
	}

	/**
	 * Nulls every image this screen loaded so their memory can be reclaimed, then asks the VM to
	 * collect.
	 */
	public final void releaseResources() {

		menuBackground = null;

		logoImage = null;

		// Static, so this also clears the strip for any other class using
		// MainMenuScreen.selectorStrip.
		selectorStrip = null;

		selectButton = null;

		backButton = null;

		exitButton = null;

		menuItems[0] = null;

		menuItems[1] = null;

		menuItems[2] = null;

		menuItems[3] = null;

		menuItems[4] = null;

		menuItems[5] = null;

		// Each slot is cleared before the array itself, so the images are unreferenced even if
		// some other code still holds the array.
		menuItems = null;

		gameModesImage = null;

		slowImage = null;

		mediumImage = null;

		fastImage = null;

		soundImage = null;

		vibrationImage = null;

		onImage = null;

		offImage = null;

		radioSelected = null;

		radioUnselected = null;

		bonusBall = null;

		ghostBall = null;

		tripleBall = null;

		retardBall = null;

		// Only a hint to the VM; memory may not be freed at once.
		System.gc();

	}

}
