/*
 * Builds a player name of up to eight letters from taps on a keyboard laid out at fixed pixel
 * positions. update maps each touch to a letter index and marks a key as held. Once more than 50
 * ms of held time has built up, it appends that letter to stringBuffer and publishes the result in
 * the static name. Backspace trims both the buffer and name, and the done key clears the buffer
 * and sets BallGame.gameOver. draw renders the prompt, the name, a preview of the pending letter
 * and a blinking cursor placed with measureText.
 */
package cysaNex;

import javax.microedition.lcdui.Font;


public final class NameEntryScreen 
{
	/**
	 * Static, so a pending key press is shared by every instance. It is set by a tap and cleared
	 * when the letter is committed.
	 */
	private static boolean keyIsBeingHeld = false;
	private int cursorBlinkTimer = 0;
	/**
	 * Mirrors the length of stringBuffer and name, so backspace can cut name with substring.
	 */
	private byte nameLen = 0;
	private int curLetter = 0;
	private int timeHeld = 0;
	private char[] letterSet = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I',
			'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V',
			'W', 'X', 'Y', 'Z' };
	/**
	 * Left holding the entered text after the done key clears the buffer, so other code can read
	 * the finished name.
	 */
	public static String name = "";
	private StringBuffer stringBuffer = new StringBuffer();



	// On-screen keyboard: five letter columns per row, then backspace and done on the last row
	public final void update() 
	{
		// Held time builds up only between a tap and the commit below.
		if (keyIsBeingHeld) {
			timeHeld += GameScreen.deltaTime;
		}
		cursorBlinkTimer += GameScreen.deltaTime;

		// The commit always happens on a later call than the tap. With deltaTime 20, held time
		// goes 20, 40, 60, and the letter is appended on the third frame. At eight letters the tap
		// is dropped, but the held state is still cleared.
		if ((keyIsBeingHeld) && timeHeld > 50) {
			if (nameLen < 8) {
				name = stringBuffer.append(letterSet[curLetter]).toString();


				nameLen++;
				curLetter = 0;
			}
			timeHeld = 0;
			keyIsBeingHeld = false;
			curLetter = 0;
		}
		// Key zones are columns x 38-78, 95-135, 155-195, 215-255 and 275-315, with rows starting
		// at y 275, 328, 380, 431, 482 and 532, each about 43 px tall. The letter index is
		// row*5+column, so a tap at (100, 330) gives 1*5+1 = 6, which is 'G'. Each match resets
		// the touch to -1, so the same tap is not read again next frame.
		if ((GameState.touchX >= 38 && GameState.touchX <= 78)
		    && (GameState.touchY >=275 && GameState.touchY <= 318)) 
		{
			curLetter = 0;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		} 
		if ((GameState.touchX >= 95 && GameState.touchX <= 135)
				&& (GameState.touchY >= 275 && GameState.touchY <= 318)) {
			curLetter = 1;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 155 && GameState.touchX <= 195)
				&& (GameState.touchY >= 275 && GameState.touchY <= 318)) {
			curLetter = 2;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 215 && GameState.touchX <= 255)
				&& (GameState.touchY >= 275 && GameState.touchY <= 318)) {
			curLetter = 3;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 275 && GameState.touchX <= 315)
				&& (GameState.touchY >= 275 && GameState.touchY <= 318)) {
			curLetter = 4;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 38 && GameState.touchX <= 78)
				&& (GameState.touchY >= 328 && GameState.touchY <= 371)) {
			curLetter = 5;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 95 && GameState.touchX <= 135)
				&& (GameState.touchY >= 328 && GameState.touchY <= 371)) {
			curLetter = 6;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 155 && GameState.touchX <= 195)
				&& (GameState.touchY >= 328 && GameState.touchY <= 371)) 
		{
			curLetter = 7;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 215 && GameState.touchX <= 255)
				&& (GameState.touchY >= 328 && GameState.touchY <= 371)) 
		{
			curLetter = 8;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 275 && GameState.touchX <= 315)
				&& (GameState.touchY >= 328 && GameState.touchY <= 371)) 
		{
			curLetter = 9;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 38 && GameState.touchX <= 78)
				&& (GameState.touchY >= 380 && GameState.touchY <= 423)) 
		{
			curLetter = 10;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 95 && GameState.touchX <= 135)
				&& (GameState.touchY >= 380 && GameState.touchY <= 423)) 
		{
			curLetter = 11;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 155 && GameState.touchX <= 195)
				&& (GameState.touchY >= 380 && GameState.touchY <= 423)) 
		{
			curLetter = 12;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 215 && GameState.touchX <= 255)
				&& (GameState.touchY >= 380 && GameState.touchY <= 423)) 
		{
			curLetter = 13;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 275 && GameState.touchX <= 315)
				&& (GameState.touchY >= 380 && GameState.touchY <= 423)) 
		{
			curLetter = 14;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 38 && GameState.touchX <= 78)
				&& (GameState.touchY >= 431 && GameState.touchY <= 474)) 
		{
			curLetter = 15;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 95 && GameState.touchX <= 135)
				&& (GameState.touchY >= 431 && GameState.touchY <= 474)) 
		{
			curLetter = 16;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 155 && GameState.touchX <= 195)
				&& (GameState.touchY >= 431 && GameState.touchY <= 474)) 
		{
			curLetter = 17;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 215 && GameState.touchX <= 255)
				&& (GameState.touchY >= 431 && GameState.touchY <= 474)) 
		{
			curLetter = 18;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 275 && GameState.touchX <= 315)
				&& (GameState.touchY >= 431 && GameState.touchY <= 474)) 
		{
			curLetter = 19;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 38 && GameState.touchX <= 78)
				&& (GameState.touchY >= 482 && GameState.touchY <= 525)) 
		{
			curLetter = 20;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 95 && GameState.touchX <= 135)
				&& (GameState.touchY >= 482 && GameState.touchY <= 525)) 
		{
			curLetter = 21;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 155 && GameState.touchX <= 195)
				&& (GameState.touchY >= 482 && GameState.touchY <= 525)) 
		{
			curLetter = 22;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 215 && GameState.touchX <= 255)
				&& (GameState.touchY >= 482 && GameState.touchY <= 525)) 
		{
			curLetter = 23;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 275 && GameState.touchX <= 315)
				&& (GameState.touchY >= 482 && GameState.touchY <= 525)) 
		{
			curLetter = 24;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		if ((GameState.touchX >= 38 && GameState.touchX <= 78)
				&& (GameState.touchY >= 532 && GameState.touchY <= 575)) 
		{
			curLetter = 25;
			keyIsBeingHeld = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}

		// Backspace shortens nameLen only when it is above zero. It then cuts name to the new
		// length and drops the last buffered character, so an empty name stays empty.
		if ((GameState.touchX >= 95 && GameState.touchX <= 135)
				&& (GameState.touchY >= 532 && GameState.touchY <= 575)) {
			if (nameLen > 0)
				nameLen--;
			curLetter = 0;
			timeHeld = 0;
			name = name.substring(0, nameLen);
			if (stringBuffer.length() > 0) {
				stringBuffer.deleteCharAt(stringBuffer.length() - 1);
			}
			GameState.touchX = -1;
			GameState.touchY = -1;
		}
		// Done resets the length and buffer for a fresh entry but keeps name.
		if ((GameState.touchX >= 227 && GameState.touchX <= 317)
				&& (GameState.touchY >= 532 && GameState.touchY <= 575)) {
			nameLen = 0;
			stringBuffer.setLength(0);
			BallGame.gameOver = true;
			GameState.touchX = -1;
			GameState.touchY = -1;
		}

	}

	/**
	 * Sums the width of each character of the name in the small plain system font, then adds a
	 * 4-pixel gap. A null argument yields just 4.
	 */
	private int measureText(String s) {
		int textWidth = 0;
		if (s != null) {
			for (int i = (s.length() - 1); i >= 0; i--) {
				textWidth += Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN,
						Font.SIZE_SMALL).charWidth(name.charAt(i));
			}

		}
		return textWidth + 4;
	}

	public final void draw(int textX, int textY) {

		GameScreen.graphics.setColor(0xffffff);
		GameScreen.graphics.drawString("Enter your name", 100, 100, 0);

		GameScreen.graphics.drawString(name, textX, textY, 0);

		// The preview letter and the cursor are drawn only while the name has five letters or
		// fewer. At six to eight letters, only the name itself shows.
		if (nameLen <= 5) {
			if (keyIsBeingHeld) {
				// Shows the tapped but not yet committed letter at the cursor position during the
				// 50 ms hold.
				GameScreen.graphics.drawChar(letterSet[curLetter], textX
						+ (measureText(name)), textY, 0);
			}

			GameScreen.graphics.setColor(0xffffff);
			// The cursor is visible for 400 ms, hidden until 700 ms, then the cycle restarts.
			// update advances the timer.
			if (cursorBlinkTimer < 400) {
				GameScreen.graphics.drawString("_", textX + (measureText(name)),
						textY, 0);
			} else if (cursorBlinkTimer > 700) {
				cursorBlinkTimer = 0;
			}

		}
	}
}
