/*
 * Static state shared across the program: screen size, sound and vibration settings, high scores,
 * a shared random source, and the latest touch position, drag origin and edge-zone touch flags.
 */
package cysaNex;

import java.util.Random;

public final class GameState {
	public static int screenWidth;
	public static int screenHeight;
	
	public static boolean soundOn;
	
	public static HighScores highScores;
	public static Random random = new Random();	
	public static SoundManager sound;
	
	public static boolean leaveScreen = false;
	
	public static int touchX = -1;
	public static int touchY = -1;
	public static int touchFlags = 0;
	public static int dragStartX = 0;	
	public static int dragStartY = 0;
	
	public static int soundMode = 0;
	public static int vibrationMode = 1;
	public static int lastScore = 0;
}
