/*
 * Acts as the application entry point. The first startApp shows a VservManager start screen
 * configured through configHashTable, and later calls run gameStartUp. constructorMainApp must run
 * first, because it creates the display, canvas and render thread. gameStartUp shows the canvas,
 * starts run and then blocks in listenForSensorData, while accelerometer callbacks write
 * BallGame.tiltX. run renders frames or the splash depending on applicationCurrentState, and
 * applicationExit unblocks the sensor wait before tearing down.
 */
package cysaNex;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.sensor.ChannelInfo;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

public class TTDown extends MIDlet implements Runnable, DataListener{
	  
	public static Display mydisplay = null; 
    private MainCanvas gameManager;
	private boolean running;
	private Thread gameThread;
	public static int applicationCurrentState = 0;
	public static int applicationPreviousState = 0; 
	private SensorConnection sensorConnection;
	private SensorInfo[] sensorInfos;
	private boolean dataReady;
	private boolean searchIntSensor;
	private boolean intSensorFound;
	private static TTDown instance;
	/**
	 * False only until the first startApp, which shows the start screen instead of the game.
	 */
	static boolean isStartInstanceRunning;
	
	protected void startMainApp()

	{
		gameStartUp();
	}
	
	static Hashtable configHashTable;
	@Override
	protected void startApp() {

		if (isStartInstanceRunning) 
		{
			startMainApp();
		} 
		else 
		{
			isStartInstanceRunning = true;
			configHashTable = new Hashtable();
			configHashTable.put("showAt", "both");
			configHashTable.put("appId_start", "YOUR_APP_ID");
			configHashTable.put("viewMandatory_start", "false");
			VservManager vservManager = new VservManager(this, configHashTable);
			vservManager.showAtStart();
		}
	}

	
	
	public void gameStartUp() {
		  // The running guard keeps the thread from being started twice, since Thread.start on an
		  // already started thread throws.
		  if (!this.running) {
			    this.running = true;
			    mydisplay.setCurrent(this.gameManager);
			    this.gameThread.start();
			    // Blocks the calling thread until releaseSensorWait is called.
			    listenForSensorData();
			   }
		 }

	 public static void staticPauseApp(){
		 // Uses the instance stored by constructorMainApp.
		 instance.pauseApp();
		 }
	 
	 

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {

		configHashTable = new Hashtable();
		configHashTable.put("showAt", "both");
		configHashTable.put("appId_end", "YOUR_APP_ID");
		configHashTable.put("viewMandatory_end", "false");
		VservManager vservManager = new VservManager(this, configHashTable);
		vservManager.showAtEnd();
		
	}

	
	public static void doVibration()
	{
		TTDown.mydisplay.vibrate(200);
	}
	
	
	public void applicationExit(){
		  // The sensor wait is released first so the blocked listener wakes and closes its
		  // connection before the references are cleared.
		  releaseSensorWait();
		  MainCanvas.releaseResources();
		  	mydisplay = null;
		  	running = false;
		  	gameThread = null;
		  	gameManager = null;
		  	destroyApp(true);
	}
	public void run(){
		while (running) {
			// State 0 renders the game and state 3 the splash. Any other state just idles, and the
			// 5 ms sleep keeps the loop from spinning.
			if (applicationCurrentState == 0) {
		    gameManager.renderFrame();
		   } else if (applicationCurrentState == 3) {
		    gameManager.drawSplash();
		   } 
		   try 
		   {
			Thread.sleep(5);
		   } 
		   catch (Exception e) 
		   {
		    System.out.println("Application Exception:  " + e);
		   }
			

		}
	}
	// Blocks until releaseSensorWait() is called, then closes the sensor
	private synchronized void listenForSensorData(){

		sensorConnection = openSensor();
		 if (sensorConnection == null) {
		  return;
		 }
		 
		 try {
		  // Each callback delivers three buffered values per channel, which dataReceived averages.
		  sensorConnection.setDataListener(this, 3);

		  while (!dataReady) {
		   try {
		    
		    // wait releases this monitor, so the synchronized releaseSensorWait can enter and
		    // notify.
		    wait();
		   } catch (InterruptedException iex) {
		   }
		  }
		  sensorConnection.removeDataListener();
		 } catch (IllegalMonitorStateException ex) {
		  ex.printStackTrace();
		 } catch (IllegalArgumentException e) {
		  e.printStackTrace();
		 }

		 try {
		  sensorConnection.close();
		 } catch (IOException e) {
		  e.printStackTrace();
		 }

		 if (dataReady) {
		  sensorConnection = null;
		 }
	}
	

	private SensorConnection openSensor() {

		 sensorInfos = SensorManager.findSensors("acceleration", null);
		 if (sensorInfos.length == 0)
		 {
		  return null;
		 }

		 int dataTypes[] = new int[sensorInfos.length];
		 int i = 0;
		 String url = "";

		 if (searchIntSensor) 
		 {
		  System.out.println("Searching TYPE_INT sensor...");
		  // Scans the sensors in order and stops at the first one whose first channel reports
		  // integer data. It returns null if there is none.
		  while (!intSensorFound && i < sensorInfos.length) 
		  {
		   dataTypes[i] = sensorInfos[i].getChannelInfos()[0].getDataType();
		   
		   if (dataTypes[i] == ChannelInfo.TYPE_INT)
		   {							
		    url = sensorInfos[i].getUrl();
		    System.out.println("Sensor: " + url + ": TYPE_INT found.");

		    intSensorFound = true;
		   }

		   i++;
		  }
		  if (!intSensorFound)
		  {
		   return null;
		  }
		 }

		 System.out.println("Sensor: " + url);
		 SensorConnection newSensorConnection = null;

		 try {
		  newSensorConnection = (SensorConnection) Connector.open(url);
		 } catch (IOException ioe) {
		  ioe.printStackTrace();
		  return null;
		 }

		 return newSensorConnection;
		} 
	
	// Averages the first three values of each of the first three channels; the first channel drives the tilt
	public void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost){

			int channelValues[][] = new int[3][3];
			int[] channelAverages = new int[3];
		    
		    
		   
		  for (int i = 0; i < 3; i++) 
		  {
			     channelValues[i] = data[i].getIntValues();
			     
			    int sum = 0;
			    for (int j = 0; j < 3; j++) 
			    {
			    
			    sum += channelValues[i][j];
			   } 
			    // Integer division truncates toward zero: 12, 15 and 18 give 15, and -4, -4 and -5
			    // give -4.
			    channelAverages[i] = sum / 3;
			}
			   

		  BallGame.tiltX = channelAverages[0];
	}

	/**
	 * Sets dataReady and wakes the thread waiting in listenForSensorData.
	 */
	private synchronized void setDataReady(boolean value) {
		 dataReady = true;
		 notify();
	}

	private synchronized void releaseSensorWait() {
		 setDataReady(true);
}
	
	

	/**
	 * Must run before startApp reaches gameStartUp, because run, gameStartUp and staticPauseApp
	 * rely on these fields.
	 */
	public void constructorMainApp() {
    gameManager = null;
    running = false;
    gameThread = null;
    sensorConnection = null;
    dataReady = false;
    searchIntSensor = true;
    intSensorFound = false;
    instance = this;
		
    mydisplay = Display.getDisplay(this);
	gameThread = new Thread(this);
    gameManager = new MainCanvas(this);
    applicationCurrentState = 0;
	}

}
