// Stand-in for the phone's accelerometer behind JSR-256 "sensor:" URLs.
// MicroEmulator opens a "sensor:..." URL through this class. Samples come from
// the program's standard input, one line "x y z" of integers a sample; after
// every bufferSize samples the listener gets one Data per channel.
package org.microemu.cldc.sensor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, SensorConnection, Runnable {
	private static final int CHANNELS = 3;

	private volatile DataListener listener;
	private int bufferSize;

	public javax.microedition.io.Connection open(String name) throws IOException {
		if (!name.startsWith("sensor:acceleration")) {
			throw new ConnectionNotFoundException(name);
		}
		return this;
	}

	/**
	 * Takes any bufferSize without the check JSR-256 makes, which throws IllegalArgumentException
	 * when it is below 1.
	 */
	public void setDataListener(DataListener listener, int bufferSize) {
		this.listener = listener;
		this.bufferSize = bufferSize;
		Thread reader = new Thread(this, "accelerometer");
		reader.setDaemon(true);
		reader.start();
	}

	public void removeDataListener() {
		listener = null;
	}

	public void close() {
		listener = null;
	}

	public void run() {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		int[][] values = new int[CHANNELS][bufferSize];
		int count = 0;
		try {
			String line;
			while (listener != null && (line = in.readLine()) != null) {
				StringTokenizer tokens = new StringTokenizer(line);
				if (tokens.countTokens() < CHANNELS) {
					continue;
				}
				for (int channel = 0; channel < CHANNELS; channel++) {
					values[channel][count] = Integer.parseInt(tokens.nextToken());
				}
				count++;
				DataListener current = listener;
				if (count == bufferSize && current != null) {
					Data[] data = new Data[CHANNELS];
					for (int channel = 0; channel < CHANNELS; channel++) {
						data[channel] = new ChannelData(values[channel]);
						values[channel] = new int[bufferSize];
					}
					count = 0;
					// The data-lost flag is always false here, whereas JSR-256 sets it to true
					// when samples were dropped.
					current.dataReceived(this, data, false);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private static final class ChannelData implements Data {
		private final int[] values;

		ChannelData(int[] values) {
			this.values = values;
		}

		public int[] getIntValues() {
			return values;
		}
	}
}
