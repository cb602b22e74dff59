// Stand-in for the JSR-256 Mobile Sensor API, which no registry serves: only
// what TT Down calls. The device behind it is the accelerometer stand-in in
// org.microemu.cldc.sensor.Connection.
package javax.microedition.sensor;

public interface ChannelInfo {
	int TYPE_INT = 2;

	int getDataType();
}
