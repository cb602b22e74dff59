/*
 * Abstract base for game screens whose subclasses supply frame logic; updateTiming stores the
 * milliseconds between calls in statics shared by all screens.
 */
package cysaNex;

import javax.microedition.lcdui.Graphics;

public abstract class GameScreen {


	public static Graphics graphics= null;
	
	public static int deltaTime = 0;
	public static long currentTime=0;
	private static long previousTime=0;
	private int frameCounterForFPS=0;
	private int totalTimeForFPS;
	public abstract void update();
	public abstract void handleInput();
	public abstract void paint();
	public abstract void reset();
	public abstract void releaseResources();
	

public final void updateTiming(){
	previousTime=currentTime;
	currentTime=System.currentTimeMillis();
	// Elapsed time since the previous call, so call this once per frame.
	deltaTime = (int)(currentTime-previousTime);
	totalTimeForFPS+=deltaTime;
    frameCounterForFPS++;
    if(totalTimeForFPS>=1000){
     // Keeps the overshoot, e.g. 1030 becomes 30.
     totalTimeForFPS=totalTimeForFPS-1000;
     frameCounterForFPS=0;
}
}
}
