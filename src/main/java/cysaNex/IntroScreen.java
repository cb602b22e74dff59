/*
 * Shows a logo on white for about two seconds, then a poster with six bouncing vertical lines and
 * a blinking touch prompt. handleInput advances the shared phase timer from deltaTime, and paint
 * reads that timer to move from the logo phase to the poster phase. In the poster phase, a touch
 * inside the screen or action state 16 sets GameState.leaveScreen. The next paint then releases
 * the images and switches MainCanvas to state 1.
 */
package cysaNex;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class IntroScreen extends GameScreen
{
	/**
	 * 0 while the logo shows and 1 once the poster shows; nothing sets it back to 0.
	 */
	private int animationPhase = 0;
	/**
	 * Milliseconds spent in the current phase. handleInput adds to it and paint resets it.
	 */
	private int animationPhaseTimer = 0;
	private Image posterImage = null;
	
	private Image gameLogo = null;

	private Image touchTxt = null;
	
	/**
	 * X positions of the six poster lines. Every start value and speed is a multiple of 10, so a
	 * line moving left lands exactly on 0, where its == 0 check turns it around.
	 */
	private int l1x = 0, l2x = 90, l3x = 180, l4x = 270, l5x = 360, l6x = 180;

	private int line1speed = 10, line2speed = 10, line3speed = 10, line4speed = -10,
	line5speed = -10, line6speed = -10;

	public IntroScreen() 
	{
		// A failed load is only logged, and that image stays null.
		try {
			gameLogo = Image.createImage("/tt_Logo.png");
			posterImage = Image.createImage("/tt_poster.png");
			touchTxt = Image.createImage("/touch_screen.png");
		} catch (Exception e) {
			System.out.println("loading PNG image problem" + e);
		}
	
		// Opening the intro with sound off turns it on in mode 0.
		if (!GameState.soundOn) {
			GameState.soundOn = true;
			GameState.soundMode = 0;
		}
		currentTime = System.currentTimeMillis();
	}
	public final void update() 
	{
	}
	public final void reset() 
	{
	}
	public final void handleInput() 
	{
		animationPhaseTimer += deltaTime;
		switch (MainCanvas.actionState) 
		{
		// Action state 16 leaves the intro just as a touch does, and only in the poster phase. The
		// action state is cleared afterwards either way.
		case 16:
		if (animationPhase == 1) 
		{
			GameState.leaveScreen = true;
			animationPhaseTimer = 0;
		}
		break;
		}
		MainCanvas.actionState = 0;
		// The -1 written below marks a consumed touch and fails this test. Touches during the logo
		// phase are consumed without effect.
		if (GameState.touchX >= 0 && GameState.touchX <= GameState.screenWidth && GameState.touchY >= 0 && GameState.touchY <= GameState.screenHeight) 
		{

			if (animationPhase == 1) 
			{
				GameState.leaveScreen = true;
				animationPhaseTimer = 0;
			}
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
	}
	public final void paint() 
	{
		switch (animationPhase) 
		{
		case 0:
			graphics.setColor(0xffffff);
			graphics.fillRect(0, 0, GameState.screenWidth, GameState.screenHeight);

			graphics.drawImage(gameLogo, GameState.screenWidth >> 1, (GameState.screenHeight >> 1) - (gameLogo.getHeight() >> 1),
			Graphics.TOP | Graphics.HCENTER);
		
			// After more than 2000 ms of logo, the screen switches to the poster and restarts the
			// timer for the prompt blink.
			if (animationPhaseTimer > 2000) {
				animationPhaseTimer = 0;
				animationPhase = 1;
			}
			break;

		case 1:
			graphics.drawImage(posterImage, 0, 0, 0);

			graphics.setColor(0x886d53);

			graphics.drawLine(l1x, 0, l1x, GameState.screenHeight);
			graphics.drawLine(l2x, 0, l2x, GameState.screenHeight);
			graphics.drawLine(l3x, 0, l3x, GameState.screenHeight);
			graphics.drawLine(l4x, 0, l4x, GameState.screenHeight);
			graphics.drawLine(l5x, 0, l5x, GameState.screenHeight);
			graphics.drawLine(l6x, 0, l6x, GameState.screenHeight);

			l1x += line1speed;
			l2x += line2speed;
			l3x += line3speed;
			l4x += line4speed;
			l5x += line5speed;
			l6x += line6speed;
			// Example: l2x starts at 90 moving right and steps 100, 110 and so on until it reaches
			// screenWidth. It then walks back by 10 down to 0 and turns right again.
			if (l1x >= GameState.screenWidth) 
			{
				line1speed = -10;
			}
			if (l1x == 0) {
				line1speed = 10;
			}
			if (l2x >= GameState.screenWidth) {
				line2speed = -10;
			}
			if (l2x == 0) {
				line2speed = 10;
			}
			if (l3x >= GameState.screenWidth) {
				line3speed = -10;
			}
			if (l3x == 0) {
				line3speed = 10;
			}
			if (l4x >= GameState.screenWidth) {
				line4speed = -10;
			}
			if (l4x == 0) {
				line4speed = 10;
			}
			if (l5x >= GameState.screenWidth) {
				line5speed = -10;
			}
			if (l5x == 0) {
				line5speed = 10;
			}
			if (l6x >= GameState.screenWidth) {
				line6speed = -10;
			}
			if (l6x == 0) {
				line6speed = 10;
			}
			
			// The prompt shows for the first 500 ms of each 1000 ms cycle.
			if (animationPhaseTimer < 500) 
			{
				graphics.drawImage(touchTxt, (GameState.screenWidth >> 1) - (touchTxt.getWidth() >> 1), GameState.screenHeight
				- (GameState.screenHeight >> 3) - 5, 0);
			}
			else if (animationPhaseTimer > 1000) 
			{
				animationPhaseTimer = 0;
			}
		}
		// The leave request from handleInput is acted on only after this frame is drawn. The flag
		// is cleared so the next screen does not leave at once.
		if (GameState.leaveScreen) 
		{
		releaseResources();
		MainCanvas.setState(1);
		GameState.leaveScreen = false;
		}
		// Leaves the drawing colour black for whatever paints next.
		graphics.setColor(0x0);
		}
	public final void releaseResources() 
	{
	gameLogo = null;
	posterImage = null;
	System.gc();
	}

	}
