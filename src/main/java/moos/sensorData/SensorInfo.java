package moos.sensorData;

import java.io.Serializable;

/** Holds the name of the owner of sensor data.
  */
public class SensorInfo implements Serializable {
  /** Default constructor. */
  public SensorInfo() {
  }

  /** Sets the owner name; a copy of the given string is kept. */
  public void setOwner(String owner) {
    // A null owner throws NullPointerException here. Until this is called, owner() returns null.
    _owner = new String(owner);
  }
  public String owner() {
    return _owner;
  }

  // Private data members
  private String _owner;
} // end class SensorInfo
