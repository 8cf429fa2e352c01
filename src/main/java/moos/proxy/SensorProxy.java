/*
 * Device interface for sensors: descriptive sensor info, the latest data packet, and a stream of
 * packets. The last two methods may throw any Exception, not just RemoteException.
 */
package moos.proxy;

import java.rmi.RemoteException;

import moos.sensorData.SensorInfo;
import moos.sensorData.SensorPacket;
import moos.sensorData.SensorPacketStream;

public interface SensorProxy 
extends DeviceProxy
{
    public SensorInfo info() throws RemoteException;   // readonly attribute
    public SensorPacket currentData() throws RemoteException, Exception;
    public SensorPacketStream packetStream() throws RemoteException, Exception;
}
