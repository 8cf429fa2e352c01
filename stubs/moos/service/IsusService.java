/* Stand-in for the ISUS nitrate sensor service: clients reach it through IsusService$Isus_Stub. */
package moos.service;

import java.rmi.RemoteException;

import moos.proxy.IsusProxy;

public class IsusService
{
	public static class Isus
		extends DeviceServices.Device
		implements IsusProxy
	{
		Isus()
			throws RemoteException
		{
			super("ISUS", 0);
		}
	}
}
