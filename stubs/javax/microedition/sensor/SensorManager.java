// Stand-in for the JSR-256 Mobile Sensor API, which no registry serves: only
// what TT Down calls. The device behind it is the accelerometer stand-in in
// org.microemu.cldc.sensor.Connection.
package javax.microedition.sensor;

public final class SensorManager {
	private static final String ACCELERATION = "acceleration";

	private SensorManager() {
	}

	/**
	 * contextType is ignored here, unlike JSR-256, which filters by it.
	 */
	public static SensorInfo[] findSensors(String quantity, String contextType) {
		if (!ACCELERATION.equals(quantity)) {
			return new SensorInfo[0];
		}
		final ChannelInfo intChannel = new ChannelInfo() {
			public int getDataType() {
				return ChannelInfo.TYPE_INT;
			}
		};
		return new SensorInfo[] { new SensorInfo() {
			public ChannelInfo[] getChannelInfos() {
				return new ChannelInfo[] { intChannel, intChannel, intChannel };
			}

			public String getUrl() {
				return "sensor:" + ACCELERATION;
			}
		} };
	}
}
