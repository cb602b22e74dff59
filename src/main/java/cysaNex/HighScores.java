/*
 * Keeps five name and score pairs in memory, seeded with defaults and then replaced from a record
 * store when one can be read. saveScores writes each pair, a UTF string then an int, into records
 * 1 to 5, and loadScores reads them back in that order. Both methods open and close the store
 * themselves and ignore every exception.
 */
package cysaNex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class HighScores {
	private RecordStore recordStore = null;
	
	public String[] names = {"ASTIN", "DAIZY", "ELDEN", "JACOB", "SAMUEL"};
	/**
	 * Six slots exist, but only the first names.length (five) are saved or loaded.
	 */
	public int[] scores = new int[6];
	
	public HighScores() {
		scores[0] = 1500;
		scores[1] = 1250;
		scores[2] = 1000;
		scores[3] = 750;
		scores[4] = 500;
		
		loadScores();
	}
	
	public final void saveScores() {
		try {
			recordStore = RecordStore.openRecordStore("TechTree_Down_Record", true);
		} catch(Exception exc) {}
		
		ByteArrayOutputStream outputBytes = new ByteArrayOutputStream();
		DataOutputStream outputData = new DataOutputStream(outputBytes);
		
		try {
			// Adds five empty records, since the byte stream is still empty here, so that record
			// ids 1 to 5 exist for setRecord below.
			if(recordStore.getNumRecords() < 5) {
				for(int i = 0; i < 5; ++i) {
					byte[] buffer = outputBytes.toByteArray();
					recordStore.addRecord(buffer, 0, buffer.length);
				}
			}
			
			for(int i = 0; i < names.length; ++i) {
				outputData.writeUTF(names[i]);
				outputData.writeInt(scores[i]);
				
				byte[] buffer = outputBytes.toByteArray();
				
				if(recordStore.getNumRecords() == 0)
					recordStore.addRecord(buffer, 0, buffer.length);
				else
					recordStore.setRecord(i + 1, buffer, 0, buffer.length);
				
				// Clears the bytes so that each record holds only its own pair.
				outputBytes.reset();
				outputData.flush();
			}
		} catch (Exception e) {
		} finally {
			try {
				outputBytes.close();
				outputData.close();
				recordStore.closeRecordStore();
			} catch(Exception exc) {}
		}
	}

	private void loadScores() {
		try 
		{
			recordStore = RecordStore.openRecordStore("TechTree_Down_Record", false);
			recordStore.closeRecordStore();
		} catch(Exception exc) {}
		
		byte[] inputBuffer = new byte[300];
		ByteArrayInputStream inputBytes = new ByteArrayInputStream(inputBuffer);
		DataInputStream inputData = new DataInputStream(inputBytes);			
		
		try {
			recordStore = RecordStore.openRecordStore("TechTree_Down_Record", false);
			
			for(int i = 0; i < names.length; ++i) {
				// Copies record i + 1 into the start of the 300-byte buffer, and the stream reads
				// from that buffer. Reset then rewinds the stream to offset 0 for the next record.
				recordStore.getRecord(i + 1, inputBuffer, 0);
				
				names[i] = inputData.readUTF();
				scores[i] = inputData.readInt();
				
				inputBytes.reset();
			}
		} catch (Exception e) {
		} finally {
			try {
				inputBytes.close();
				inputData.close();
				recordStore.closeRecordStore();
			} catch(Exception exc) {}
		}
	}

}
