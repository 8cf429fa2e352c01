/*
 * Stand-in for the ESP sampler service. Its rmic stub is out of the build, so clients reach Esp
 * through RMI's dynamic proxy.
 */
package moos.service;

import java.rmi.RemoteException;

import moos.proxy.EspProxy;
import moos.sensorData.SensorInfo;
import moos.sensorData.SensorPacket;
import moos.sensorData.SensorPacketStream;

public class EspService
{
	public static class Esp
		extends DeviceServices.Device
		implements EspProxy
	{
		Esp()
			throws RemoteException
		{
			super("ESP", 0);
		}

		public String currentMacro()
		{
			return _line;
		}

		public SensorPacket currentData()
		{
			byte[] line = _line.getBytes();
			SensorPacket packet = new SensorPacket(0, line.length);
			System.arraycopy(line, 0, packet.dataBuffer(), 0, line.length);
			packet.setSystemTime(System.currentTimeMillis());
			return packet;
		}

		public SensorInfo info()
		{
			SensorInfo info = new SensorInfo();
			info.setOwner(System.getProperty("user.name"));
			return info;
		}

		public SensorPacketStream packetStream()
			throws Exception
		{
			throw new Exception("a SensorPacketStream is an ObjectInputStream and can't cross RMI");
		}
	}
}
