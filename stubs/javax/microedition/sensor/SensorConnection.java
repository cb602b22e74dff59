// Stand-in for the JSR-256 Mobile Sensor API, which no registry serves: only
// what TT Down calls. The device behind it is the accelerometer stand-in in
// org.microemu.cldc.sensor.Connection.
package javax.microedition.sensor;

import javax.microedition.io.Connection;

public interface SensorConnection extends Connection {
	void setDataListener(DataListener listener, int bufferSize);

	void removeDataListener();
}
