/* Stand-in for the Seabird CTD service: clients reach Seabird through SeabirdService$Seabird_Stub. */
package moos.service;

import java.rmi.RemoteException;
import java.util.Date;

import moos.proxy.CtdProxy;

public class SeabirdService
{
	public static class Seabird
		extends DeviceServices.Device
		implements CtdProxy
	{
		Seabird()
			throws RemoteException
		{
			super("Seabird CTD", 3);
		}

		public double conductivity(Date when)
		{
			return _values[0];
		}

		public double temperature(Date when)
		{
			return _values[1];
		}

		public double depth(Date when)
		{
			return _values[2];
		}
	}
}
