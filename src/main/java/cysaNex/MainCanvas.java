/*
 * A full-screen canvas that owns the active screen and turns key and pointer events into shared
 * input state. Key presses set bits in actionState and heldKeys. Pointer presses record a touch
 * position, and pointer releases test that position against the buttons of the main menu or the
 * ball game and change those screens' static flags. Drags become a single direction in
 * actionState. renderFrame steps the current screen only while TTDown.applicationCurrentState is
 * 0. hideNotify pauses by saving that state and setting it to 3, and the next key press or
 * inner-area tap restores it.
 */
package cysaNex;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public final class MainCanvas extends GameCanvas {
	
	/**
	 * Once built, this is never set back to null, so after the first game its touch tests run on
	 * every pointer release.
	 */
	private static GameScreen gameplayScreen;
	private static GameScreen currentScreen;
	private static GameScreen mainMenuScreen;
	private static GameScreen introScreen;
	
	public static TTDown app;
	/**
	 * Cleared each time a new game is built in setState(4).
	 */
	public static boolean ready;

	/**
	 * Set by hideNotify. Cleared by the next key press, or by a release whose press landed more
	 * than 5 pixels inside every edge.
	 */
	private static boolean paused;

	// bit flags of the keys currently held, one bit per key
	static int actionState = 0;
	/**
	 * Gets the same bit as actionState on each key press, but keyReleased never clears it. It is
	 * zeroed only by hideNotify or by a key release while paused, so it collects every key pressed
	 * since then.
	 */
	public static int heldKeys = 0;
	
	/**
	 * Screen size, the shared Graphics, high scores and sound are all set before setState(0)
	 * builds the first screen.
	 */
	public MainCanvas(TTDown midlet) {
		// Passing false keeps key events flowing to keyPressed and keyReleased instead of
		// suppressing them.
		super(false);
		setFullScreenMode(true);
		
		paused = false;
		
		GameState.screenWidth = getWidth();
		GameState.screenHeight = getHeight();
		
		app = midlet;
		GameScreen.graphics = getGraphics();
		GameState.highScores = new HighScores();
		GameState.sound = new SoundManager();
		
		MainCanvas.setState(0);
	}
	
	/**
	 * Any key resumes a paused game, and the same key is then still mapped and passed to update()
	 * in this call.
	 */
	public final void keyPressed(int key) {
		if(paused) {
			paused = false;
			TTDown.applicationCurrentState = TTDown.applicationPreviousState;
			// Resets the screen clock to now, so the next timing step starts from the moment of
			// resuming.
			GameScreen.currentTime = System.currentTimeMillis();
		}
		
		// Each case pairs a negative device key code with a keypad digit. Bits 1, 2, 4 and 8 are
		// the same values pointerDragged gives for up, down, left and right swipes, so keys 2, 8,
		// 4 and 6 act like those swipes.
		switch(key) {
		case -22:
		case -7:
			actionState |= 0x40;
			heldKeys |= 0x40;
			break;
		case -21:
		case -6:
			actionState |= 0x20;
			heldKeys |= 0x20;
			break;
		case -5:
		case Canvas.KEY_NUM5:
			actionState |= 0x10;
			heldKeys |= 0x10;
			break;
		case -4:
		case Canvas.KEY_NUM6:
			actionState |= 8;
			heldKeys |= 8;
			break;
		case -3:
		case Canvas.KEY_NUM4:
			actionState |= 4;
			heldKeys |= 4;
			break;
		case -2:
		case Canvas.KEY_NUM8:
			actionState |= 2;
			heldKeys |= 2;
			break;
		case -1:
		case Canvas.KEY_NUM2:
			actionState |= 1;
			heldKeys |= 1;
			break;
		case Canvas.KEY_POUND:
			actionState |= 0x80;
			heldKeys |= 0x80;
			break;
		case Canvas.KEY_STAR:
			actionState |= 0x100;
			heldKeys |= 0x100;
			break;
		case Canvas.KEY_NUM0:
			actionState |= 0x200;
			heldKeys |= 0x200;
			break;
		case Canvas.KEY_NUM1:
			actionState |= 0x400;
			heldKeys |= 0x400;
			break;
		case Canvas.KEY_NUM3:
			actionState |= 0x800;
			heldKeys |= 0x800;
			break;
		case Canvas.KEY_NUM7:
			actionState |= 0x1000;
			heldKeys |= 0x1000;
			break;
		case Canvas.KEY_NUM9:
			actionState |= 0x2000;
			heldKeys |= 0x2000;
			break;
		}
		
		// The screen reacts as soon as a key goes down, without waiting for the next renderFrame.
		currentScreen.update();
	}
	
	public final void keyReleased(int key) {
		// While paused, releases are not mapped. All input is dropped instead, so nothing stays
		// held through the resume.
		if(paused) {
			heldKeys = actionState = 0;
			return;
		}
		
		// Only actionState loses the bit here. heldKeys keeps it, as described at its field.
		switch(key) {
			case -22:
			case -7:
				actionState &= ~0x40;
				break;
			case -21:
			case -6:
				actionState &= ~0x20;
				break;
			case -5:
			case Canvas.KEY_NUM5:
				actionState &= ~0x10;
				break;
			case -4:
			case Canvas.KEY_NUM6:
				actionState &= ~8;
				break;
			case -3:
			case Canvas.KEY_NUM4:
				actionState &= ~4;
				break;
			case -2:
			case Canvas.KEY_NUM8:
				actionState &= ~2;
				break;
			case -1:
			case Canvas.KEY_NUM2:
				actionState &= ~1;
				break;
			case Canvas.KEY_POUND:
				actionState &= ~0x80;
				break;
			case Canvas.KEY_STAR:
				actionState &= ~0x100;
				break;
			case Canvas.KEY_NUM0:
				actionState &= ~0x200;
				break;
			case Canvas.KEY_NUM1:
				actionState &= ~0x400;
				break;
			case Canvas.KEY_NUM3:
				actionState &= ~0x800;
				break;
			case Canvas.KEY_NUM7:
				actionState &= ~0x1000;
				break;
			case Canvas.KEY_NUM9:
				actionState &= ~0x2000;
				break;
		}
	}
	
	/**
	 * Repeats are ignored. A held key keeps its bit from keyPressed until it is released.
	 */
	public final void keyRepeated(int key) {}

	/**
	 * Values other than 0, 1 and 4 do nothing. States 0 and 1 only switch currentScreen when they
	 * build a new screen, so calling them again while that screen exists leaves the current screen
	 * as it is. State 4 always builds and resets a fresh BallGame.
	 */
	public static void setState(int newState) {
		
		System.out.println("AAAAAAAAAAAAAAAAAAA  " +newState);
		switch(newState) {
		case 0:
			if(introScreen == null) {
				introScreen = new IntroScreen();
				currentScreen = introScreen;
				
			}
			break;
		case 1:
			// Dropping the intro lets it be collected. A later setState(0) would build a new one.
			introScreen = null;
			if(mainMenuScreen == null) {
				mainMenuScreen = new MainMenuScreen();
				currentScreen = mainMenuScreen;
			}
			break;
		case 4:
			// Setting the menu to null turns off the menu touch tests in pointerReleased.
			mainMenuScreen = null;
			ready = false;
			gameplayScreen = new BallGame();
			gameplayScreen.reset();
			currentScreen = gameplayScreen;
		}
	}
	
	/**
	 * While paused, a press more than 5 pixels inside each edge only records its position, for
	 * pointerReleased to check. A press within that border is handled as if the game were not
	 * paused.
	 */
	public final void pointerPressed(int x, int y) {
		if(paused && x >= 5 && x <= GameState.screenWidth - 5 && y >= 5 && y <= GameState.screenHeight - 5) {
			GameState.touchX = x;
			GameState.touchY = y;
			return;
		}
		
		GameState.touchX = x;
		GameState.touchY = y;
		GameState.dragStartX = x;	
		GameState.dragStartY = y;
		
		// There are four 24-pixel zones, centred on the top, bottom, left and right edges. A press
		// ORs in bits 1, 2, 4 or 8, and pointerReleased XORs the bit of the zone where the finger
		// lifts. For example, on a 240-wide screen the top zone is x 108..132, y 0..24. Pressing
		// and releasing there leaves bit 1 clear, while pressing there and lifting elsewhere
		// leaves it set.
		if(x >= (GameState.screenWidth >> 1) - 12 && x <= (GameState.screenWidth >> 1) + 12 && y >= 0 && y <= 24) {
			GameState.touchFlags |= 1;
		} else if(x >= (GameState.screenWidth >> 1) - 12 && x <= (GameState.screenWidth >> 1) + 12 && y >= GameState.screenHeight - 24 && y <= GameState.screenHeight) {
			GameState.touchFlags |= 2;
		} else if(x >= 0 && x <= 24 && y >= (GameState.screenHeight >> 1) - 12 && y <= (GameState.screenHeight >> 1) + 12) {
			GameState.touchFlags |= 4;
		} else if(x >= GameState.screenWidth - 24 && x <= GameState.screenWidth && y >= (GameState.screenHeight >> 1) - 12 && y <= (GameState.screenHeight >> 1) + 12) {
			GameState.touchFlags |= 8;
		}
	}
	
	/**
	 * The button tests use the stored press position (touchX, touchY), not the release x and y.
	 * Each hit sets both to -1 to use up the touch, so later tests in this call see no valid
	 * position.
	 */
	public final void pointerReleased(int x, int y) {
		// Resumes only when the press itself was in the inner area, and restarts the screen clock
		// as keyPressed does.
		if(paused && GameState.touchX >= 5 && GameState.touchX <= GameState.screenWidth - 5 && GameState.touchY >= 5 && GameState.touchY <= GameState.screenHeight - 5) {
			paused = false;
			TTDown.applicationCurrentState = TTDown.applicationPreviousState;
			GameScreen.currentTime = System.currentTimeMillis();
			GameState.touchX = GameState.touchY = -1;
			return;
		}
		
		// The main menu has six rows, starting at y 160 and spaced 80 apart. Each row spans from
		// its start to start + 40 + the strip height, so a 30-pixel strip gives 160..230 for the
		// first row. Tapping a row opens its submenu only if that row is already menuIndex.
		// Tapping any other row just uses up the touch.
		if (mainMenuScreen != null) {
		if(!MainMenuScreen.subMenuOpen ) {
			if(GameState.touchX >= (GameState.screenWidth >> 1) - (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchY >= 160 && GameState.touchY <= 180 + MainMenuScreen.selectorStrip.getHeight() + 20) {
				if (MainMenuScreen.menuIndex==0)					
					{
					 MainMenuScreen.subMenuOpen=true;						
					}
				GameState.touchX = GameState.touchY = -1;
			}else if(GameState.touchX >= (GameState.screenWidth >> 1) - (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchY >= 240 && GameState.touchY <= 260 + MainMenuScreen.selectorStrip.getHeight() + 20) {
				if (MainMenuScreen.menuIndex==1)					
				{
				 MainMenuScreen.subMenuOpen=true;				
				}
					GameState.touchX = GameState.touchY = -1;				
			} else  if(GameState.touchX >= (GameState.screenWidth >> 1) - (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchY >= 320 && GameState.touchY <= 340 + MainMenuScreen.selectorStrip.getHeight() + 20) {
				if (MainMenuScreen.menuIndex==2)					
				{
				 MainMenuScreen.subMenuOpen=true;						
				}
				GameState.touchX = GameState.touchY = -1;
			} else  if(GameState.touchX >= (GameState.screenWidth >> 1) - (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchY >= 400 && GameState.touchY <= 420 + MainMenuScreen.selectorStrip.getHeight() + 20) {
				if (MainMenuScreen.menuIndex==3)					
				{
				 MainMenuScreen.subMenuOpen=true;						
				}
				GameState.touchX = GameState.touchY = -1;
				
			} else  if(GameState.touchX >= (GameState.screenWidth >> 1) - (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchY >= 480 && GameState.touchY <= 500 + MainMenuScreen.selectorStrip.getHeight() + 20) {
				if (MainMenuScreen.menuIndex==4)					
				{
				 MainMenuScreen.subMenuOpen=true;						
				}
				GameState.touchX = GameState.touchY = -1;
				
			} else  if(GameState.touchX >= (GameState.screenWidth >> 1) - (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchY >= 560 && GameState.touchY <= 580 + MainMenuScreen.selectorStrip.getHeight() + 20) {
				if (MainMenuScreen.menuIndex==5)					
				{
				 MainMenuScreen.subMenuOpen=true;						
				}
				GameState.touchX = GameState.touchY = -1;				
			}
		} else if(MainMenuScreen.menuIndex == 0){
			if(GameState.touchX >= (GameState.screenWidth >> 1) - (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (MainMenuScreen.selectorStrip.getWidth() >> 1) &&
					GameState.touchY >= (GameState.screenHeight >> 1) - 10 - 30 - (MainMenuScreen.selectorStrip.getHeight() >> 1) + 3 - 10 &&
					GameState.touchY <= (GameState.screenHeight >> 1) - 10 - 30 - (MainMenuScreen.selectorStrip.getHeight() >> 1) + 3 + MainMenuScreen.selectorStrip.getHeight() + 10) {
				if(MainMenuScreen.speedLevel == 0) {
					GameState.leaveScreen = true;
				}
				GameState.touchX = GameState.touchY = -1;
			} else if(GameState.touchX >= (GameState.screenWidth >> 1) - (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (MainMenuScreen.selectorStrip.getWidth() >> 1) &&
					GameState.touchY >= (GameState.screenHeight >> 1) - 10 - 30 - (MainMenuScreen.selectorStrip.getHeight() >> 1) + 3 + 90 - 10 &&
					GameState.touchY <= (GameState.screenHeight >> 1) - 10 - 30 - (MainMenuScreen.selectorStrip.getHeight() >> 1) + 3 + 90 + MainMenuScreen.selectorStrip.getHeight() + 10) {
				if(MainMenuScreen.speedLevel == 1) {
					GameState.leaveScreen = true;
				}
				GameState.touchX = GameState.touchY = -1;
			} else if(GameState.touchX >= (GameState.screenWidth >> 1) - (MainMenuScreen.selectorStrip.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (MainMenuScreen.selectorStrip.getWidth() >> 1) &&
					GameState.touchY >= (GameState.screenHeight >> 1) - 10 - 30 - (MainMenuScreen.selectorStrip.getHeight() >> 1) + 3 + 180 - 10 &&
					GameState.touchY <= (GameState.screenHeight >> 1) - 10 - 30 - (MainMenuScreen.selectorStrip.getHeight() >> 1) + 3 + 180 + MainMenuScreen.selectorStrip.getHeight() + 10) {
				if(MainMenuScreen.speedLevel == 2) {
					GameState.leaveScreen = true;
				}
				GameState.touchX = GameState.touchY = -1;
			}
		}
		}
		
		if(gameplayScreen != null) {
			// These are 90-pixel corner zones. With the confirmation showing, bottom-left cancels
			// it and bottom-right sets exiting. Without it, top-right shows it. None of them
			// respond once exiting is set.
			if(!BallGame.exiting) {
				if(BallGame.showExitConfirm) {
					if(GameState.touchX >= 0 && GameState.touchX <= 90 && GameState.touchY >= GameState.screenHeight - 90 && GameState.touchY <= GameState.screenHeight) {
						BallGame.showExitConfirm = false;
						GameState.touchX = GameState.touchY = -1;
					}
					if(GameState.touchX >= GameState.screenWidth - 90 && GameState.touchX <= GameState.screenWidth && GameState.touchY >= GameState.screenHeight - 90 && GameState.touchY <= GameState.screenHeight) {
						BallGame.exiting = true;
						GameState.touchX = GameState.touchY = -1;
					}
				} else if(GameState.touchX >= GameState.screenWidth - 90 && GameState.touchX <= GameState.screenWidth && GameState.touchY >= 0 && GameState.touchY <= 90) {
					BallGame.showExitConfirm = true;
					GameState.touchX = GameState.touchY = -1;
				}
			}
			
			if(BallGame.inMenu) {
				if(!BallGame.showHelp) {
					// The in-game menu buttons are sized by playButtonImage and placed at H/16
					// plus 0, 150, 300 and 450. The row at 300 holds two buttons, sound at the
					// left (x from W/16) and vibration at the right (ending W/16 from the right
					// edge).
					if(GameState.touchX >= (GameState.screenWidth >> 1) - (BallGame.playButtonImage.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (BallGame.playButtonImage.getWidth() >> 1) && GameState.touchY >= (GameState.screenHeight >> 4) && GameState.touchY <= (GameState.screenHeight >> 4) + BallGame.playButtonImage.getHeight()) {
						BallGame.inMenu = false;
						GameState.touchX = GameState.touchY = -1;
					} else if(GameState.touchX >= (GameState.screenWidth >> 1) - (BallGame.playButtonImage.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (BallGame.playButtonImage.getWidth() >> 1) && GameState.touchY >= (GameState.screenHeight >> 4) + 150 && GameState.touchY <= (GameState.screenHeight >> 4) + 150 + BallGame.playButtonImage.getHeight()) {
						GameState.leaveScreen = true;
						GameState.touchX = GameState.touchY = -1;
					} else if(GameState.touchX >= (GameState.screenWidth >> 4) && GameState.touchX <= (GameState.screenWidth >> 4) + BallGame.playButtonImage.getWidth() && GameState.touchY >= (GameState.screenHeight >> 4) + 300 && GameState.touchY <= (GameState.screenHeight >> 4) + 300 + BallGame.playButtonImage.getHeight()) {
						// soundMode and soundOn move together. Mode 1 turns sound off and mode 0
						// turns it back on.
						if(GameState.soundMode == 0) {
							GameState.soundMode = 1;
							if(GameState.soundOn) {
								GameState.soundOn = false;
							}
						} else {
							GameState.soundMode = 0;
							if(!GameState.soundOn) {
								GameState.soundOn = true;
							}
						}
						GameState.touchX = GameState.touchY = -1;
					} else if(GameState.touchX >= (GameState.screenWidth - (GameState.screenWidth >> 4) - BallGame.playButtonImage.getWidth()) && GameState.touchX <= (GameState.screenWidth - (GameState.screenWidth >> 4)) && GameState.touchY >= (GameState.screenHeight >> 4) + 300 && GameState.touchY <= (GameState.screenHeight >> 4) + 300 + BallGame.playButtonImage.getHeight()) {
						if(GameState.vibrationMode == 0) {
							GameState.vibrationMode = 1;
						} else {
							// Vibrates once when switching to mode 0. Switching to 1 gives no
							// feedback.
							GameState.vibrationMode = 0;
							TTDown.doVibration();
						}
						GameState.touchX = GameState.touchY = -1;
					} else if(GameState.touchX >= (GameState.screenWidth >> 1) - (BallGame.playButtonImage.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (BallGame.playButtonImage.getWidth() >> 1) && GameState.touchY >= (GameState.screenHeight >> 4) + 450 && GameState.touchY <= (GameState.screenHeight >> 4) + 450 + BallGame.playButtonImage.getHeight()) {
						BallGame.showHelp = true;
						GameState.touchX = GameState.touchY = -1;
					}
				} else {
					// While help is showing, only the bottom-left 90-pixel corner responds, and it
					// closes help.
					if(GameState.touchX >= 0 && GameState.touchX <= 90 && GameState.touchY >= GameState.screenHeight - 90 && GameState.touchY <= GameState.screenHeight) {
						BallGame.showHelp = false;
						GameState.touchX = GameState.touchY = -1;
					}
				}
			} else {
				// The top-left corner reopens the menu. It uses up the touch, so the game-over
				// buttons below cannot fire on the same tap.
				if(GameState.touchX >= 0 && GameState.touchX <= 90 && GameState.touchY >= 0 && GameState.touchY <= 90) {
					BallGame.inMenu = true;
					GameState.touchX = GameState.touchY = -1;
				} 
				if(BallGame.gameOver) {
					// Restart is at H/4 + H/16 + 40 and Leave is at H/2 + H/16 + 80. For H=640
					// these start at y 240 and y 440. Restart saves the score only when a high
					// score was reached and asks the game to reset. Leave always saves and then
					// exits the screen.
					if(GameState.touchX >= (GameState.screenWidth >> 1) - (BallGame.playButtonImage.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (BallGame.playButtonImage.getWidth() >> 1) && GameState.touchY >= (GameState.screenHeight >> 2) + (GameState.screenHeight >> 4) + 40 && GameState.touchY <= (GameState.screenHeight >> 2) + (GameState.screenHeight >> 4) + 40 + BallGame.playButtonImage.getHeight()) {
						if(BallGame.highScoreReached) {
							BallGame.saveHighScore();
						}
						BallGame.gameOver = false;
						BallGame.highScoreReached = false;
						BallGame.needsReset = true;
						GameState.touchX = GameState.touchY = -1;
					} else if(GameState.touchX >= (GameState.screenWidth >> 1) - (BallGame.playButtonImage.getWidth() >> 1) && GameState.touchX <= (GameState.screenWidth >> 1) + (BallGame.playButtonImage.getWidth() >> 1) && GameState.touchY >= (GameState.screenHeight >> 1) + (GameState.screenHeight >> 4) + 80 && GameState.touchY <= (GameState.screenHeight >> 1) + (GameState.screenHeight >> 4) + 80 + BallGame.playButtonImage.getHeight()) {
						BallGame.saveHighScore();
						BallGame.highScoreReached = false;
						GameState.leaveScreen = true;
						GameState.touchX = GameState.touchY = -1;
					}
				}
			}
		}
		
		// Uses the release position, so a press and release in the same edge zone cancel out, as
		// set up in pointerPressed.
		if(x >= (GameState.screenWidth >> 1) - 12 && x <= (GameState.screenWidth >> 1) + 12 && y >= 0 && y <= 24) {
			GameState.touchFlags ^= 1;
		} else if(x >= (GameState.screenWidth >> 1) - 12 && x <= (GameState.screenWidth >> 1) + 12 && y >= GameState.screenHeight - 24 && y <= GameState.screenHeight) {
			GameState.touchFlags ^= 2;
		} else if(x >= 0 && x <= 24 && y >= (GameState.screenHeight >> 1) - 12 && y <= (GameState.screenHeight >> 1) + 12) {
			GameState.touchFlags ^= 4;
		} else if(x >= GameState.screenWidth - 24 && x <= GameState.screenWidth && y >= (GameState.screenHeight >> 1) - 12 && y <= (GameState.screenHeight >> 1) + 12) {
			GameState.touchFlags ^= 8;
		}
		
		// Lifting the finger drops any swipe direction and any key bits still in actionState.
		actionState = 0;
	}
	
	public final void pointerDragged(int x, int y) {
		// While paused, only the drag origin follows the finger, so resuming does not create a
		// swipe from an old point.
		if(paused) {
			GameState.dragStartX = x;
			GameState.dragStartY = y;
			return;
		}
		
		// Moves within 5 pixels of an edge clear the direction instead of producing one.
		if(x < GameState.screenWidth - 5 && x > 5 && y < GameState.screenHeight - 5 && y > 5) {
			int movementVectorX = (x - GameState.dragStartX);
			int movementVectorY = (y - GameState.dragStartY);
			
			// Movement must exceed 2 pixels on some axis, and the larger axis picks one direction,
			// which replaces actionState. When both axes move the same distance, actionState is
			// left as it was. For example, from (100,100) to (103,101): dx=3 beats dy=1, so the
			// direction is right (8) and the origin moves to (103,101).
			if(movementVectorX > 2 || movementVectorY > 2 || movementVectorX < -2 || movementVectorY < -2) {
				if(Math.abs(movementVectorX) < Math.abs(movementVectorY)) {
					if(movementVectorY < 0) {
						actionState = 1;
					} else if(movementVectorY > 0) {
						actionState = 2;
					}
				} else if(Math.abs(movementVectorX) > Math.abs(movementVectorY)) {
					if(movementVectorX < 0) {
						actionState = 4;
					} else if(movementVectorX > 0) {
						actionState = 8;
					}
				}
				
				// The origin moves only after a move passes the threshold, so slow drags add up
				// until they count.
				GameState.dragStartX = x;
				GameState.dragStartY = y;
			}
		} else {
			actionState = 0;
		}
	}
	
	public final void renderFrame() {
		// Skips the frame unless the state is 0. hideNotify sets it to 3 while paused.
		if(TTDown.applicationCurrentState != 0) {
			return;
		}
		
		try {
				// Timing is updated first, then input, then painting, and the finished frame is
				// flushed to the display at the end.
				currentScreen.updateTiming();
				currentScreen.handleInput();
				currentScreen.paint();
				
				this.flushGraphics();
		}catch (Exception e) 		{
			System.out.println("Application Run\t "+e);
			e.printStackTrace();
		}
	}
	
	public final void drawSplash() {
		GameScreen.graphics.setColor(0);
		GameScreen.graphics.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);
		GameScreen.graphics.setColor(0xffffff);
		// HCENTER|TOP places the top of the text at the vertical middle of the screen.
		GameScreen.graphics.drawString("TOUCH ANY WERE", GameState.screenWidth >> 1, GameState.screenHeight >> 1, Graphics.HCENTER | Graphics.TOP);
		this.flushGraphics();
	}
	
	public final void sizeChanged(int width, int height) {
		// Fetches a new Graphics for the resized buffer and stores the new size, which every hit
		// test above reads.
		GameScreen.graphics = getGraphics();
		GameState.screenWidth = width;
		GameState.screenHeight = height;
	}

	public final void hideNotify() {
		// The guard keeps a second hide from replacing the saved state with 3, which would stop
		// the resume from restoring the real state.
		if(!paused) {
			paused = true;
			TTDown.applicationPreviousState = TTDown.applicationCurrentState;
			TTDown.applicationCurrentState = 3;
		}
		
		// Clears all key and swipe input, so nothing held when the canvas was hidden still counts
		// as pressed.
		heldKeys = actionState = 0;
	}

	/**
	 * Drops the sound manager reference and releases only the screen currently shown. Any other
	 * screens still kept in the static fields are not released here.
	 */
	public static void releaseResources() {
		if(GameState.sound != null) {
			GameState.sound = null;
		}
		
		if(currentScreen != null) {
			currentScreen.releaseResources();
			currentScreen = null;
		}
	}

}
