package moos.sensorData;

import java.io.Serializable;

/** The core packet type. The packet body is a byte array, the size
  * specified at instantiation time.
  */
public class SensorPacket implements Serializable {
  /** Set the system assigned time tag to a packet.
   * @param systemTime the time tag
   */
  public void setSystemTime(long systemTime) {
    // No check is made, so any long is accepted, including 0 and negatives.
    _systemTime = systemTime;
  }

  /** Returns the system time tag for the packet.
   * @return the time tag, 0 if never set.
   */
  public long systemTime() {
    return _systemTime;
  }

  /** The ID of the unit originating the data.
   * @return the ID of the source of the data.
   */
  public long sourceID() {
    return _sourceID;
  }

  /** Return the data buffer in this packet. 
   * @return the packet data as a byte array.
   */
  public byte[] dataBuffer() {
    // This is the packet's own array, not a copy, so writes by the caller change the packet.
    return _dataBuffer;
  }

  /** Creates a packet.
    * @param sourceID  identifies the source of this data packet
    * @param bufferSize sets the size of the data buffer to be allocated.
    */
  public SensorPacket(long sourceID, int bufferSize) {
    // A negative bufferSize throws NegativeArraySizeException. A size of 0 gives an empty buffer.
    _sourceID = sourceID;
    _dataBuffer = new byte[bufferSize];
  }

  //Private data 
  private long    _sourceID;
  /**
   * 0 stands for "never set"; see systemTime().
   */
  private long    _systemTime = 0;
  private byte[]  _dataBuffer;
} // end class SensorPacket
