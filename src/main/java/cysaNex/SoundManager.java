/*
 * Holds an unused media player, and the constructor names two MIDI files.
 */
package cysaNex;

import javax.microedition.media.Player;

public final class SoundManager {
	private Player player = null;
	
	public SoundManager() {
		String[] filePaths = {"background_sound.mid", "ballColsi_sound.mid"};
	}
	
}
