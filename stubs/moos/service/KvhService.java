/* Stand-in for the KVH AHRS service: clients reach Kvh through KvhService$Kvh_Stub. */
package moos.service;

import java.rmi.RemoteException;

import moos.proxy.AhrsProxy;
import moos.utils.Attitude;

public class KvhService
{
	public static class Kvh
		extends DeviceServices.Device
		implements AhrsProxy
	{
		Kvh()
			throws RemoteException
		{
			super("KVH AHRS", 3);
		}

		public void setSampleFrequency(int freq)
		{
			setStatus("sampling at " + freq + " Hz");
		}

		public Attitude getAttitude()
		{
			Attitude attitude = new Attitude();
			getAttitude(attitude);
			return attitude;
		}

		public void getAttitude(Attitude attitude)
		{
			double[] v = _values;
			attitude.roll = v[0];
			attitude.pitch = v[1];
			attitude.yaw = v[2];
		}
	}
}
