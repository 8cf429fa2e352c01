package moos.sensorData;

import java.io.IOException;
import java.io.ObjectInputStream;

/** Object input stream type for streams of SensorPackets.
  */
public class SensorPacketStream extends ObjectInputStream {
  /**
   * The protected no-argument ObjectInputStream constructor attaches no underlying stream.
   */
  public SensorPacketStream() throws IOException {
    super();
  }
} // end class SensorPacketStream
