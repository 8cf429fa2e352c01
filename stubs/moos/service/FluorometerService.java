/* Stand-in for the fluorometer service: clients reach it through FluorometerService$Fluorometer_Stub. */
package moos.service;

import java.rmi.RemoteException;

import moos.proxy.FluorometerProxy;

public class FluorometerService
{
	public static class Fluorometer
		extends DeviceServices.Device
		implements FluorometerProxy
	{
		Fluorometer()
			throws RemoteException
		{
			super("Fluorometer", 1);
		}

		public double alpha()
		{
			return _values[0];
		}
	}
}
