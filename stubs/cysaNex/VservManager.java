// Stand-in for the Vserv ad service (VservManager): it shows no ad and only
// hands control on, as the service does once its start or end ad is done.
package cysaNex;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {
	private MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		TTDown app = (TTDown) midlet;
		app.constructorMainApp();
		app.startMainApp();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
