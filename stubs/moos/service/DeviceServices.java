/*
 * Stand-in for the MOOS device services (servers that command a KVH AHRS, a Seabird CTD, an ESP
 * sampler, a fluorometer and an ISUS). It serves the five devices over RMI on this machine and
 * takes their readings from standard input, a line each.
 */
package moos.service;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.LinkedHashMap;
import java.util.Map;

public class DeviceServices
{
	// What the five devices share: name, status, host, and the latest reading.
	public static class Device
		extends UnicastRemoteObject
	{
		String _name;
		String _status = "not initialized";
		volatile double[] _values;
		volatile String _line = "";

		Device(String name, int values)
			throws RemoteException
		{
			_name = name;
			_values = new double[values];
		}

		// a reading: the line's values, or for a device with none, the whole line
		void read(String line)
			throws NumberFormatException
		{
			if (_values.length == 0)
			{
				_line = line;
				return;
			}
			String[] words = line.trim().split("\\s+");
			if (words.length != _values.length)
				throw new NumberFormatException(_name + " needs " + _values.length + " numbers");
			double[] values = new double[words.length];
			for (int i = 0; i < words.length; i++)
				values[i] = Double.parseDouble(words[i]);
			_values = values;
		}

		public String name()
		{
			return _name;
		}

		public synchronized String status()
		{
			return _status;
		}

		synchronized void setStatus(String status)
		{
			_status = status;
		}

		public void initialize()
		{
			setStatus("initialized");
		}

		public void shutdown()
		{
			setStatus("shut down");
		}

		public InetAddress host()
			throws UnknownHostException
		{
			return InetAddress.getLocalHost();
		}
	}

	public static void main(String[] args)
		throws Exception
	{
		System.setProperty("java.rmi.server.hostname", "localhost");
		int port = args.length > 0 ? Integer.parseInt(args[0]) : Registry.REGISTRY_PORT;
		Registry registry = LocateRegistry.createRegistry(port);

		Map<String, Device> devices = new LinkedHashMap<>();
		devices.put("kvh", new KvhService.Kvh());
		devices.put("seabird", new SeabirdService.Seabird());
		devices.put("esp", new EspService.Esp());
		devices.put("fluorometer", new FluorometerService.Fluorometer());
		devices.put("isus", new IsusService.Isus());
		for (Map.Entry<String, Device> e : devices.entrySet())
		{
			registry.rebind(e.getKey(), e.getValue());
			System.out.println("Bound rmi://localhost:" + port + "/" + e.getKey());
		}
		System.out.println("Readings, a line each: kvh ROLL PITCH YAW | seabird CONDUCTIVITY TEMPERATURE DEPTH"
			+ " | fluorometer ALPHA | esp MACRO");

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null)
		{
			String[] words = line.trim().split("\\s+", 2);
			Device device = devices.get(words[0]);
			try {
				if (device == null || words.length < 2)
					throw new NumberFormatException("no reading for a device");
				device.read(words[1]);
			} catch (NumberFormatException e) {
				System.err.println("Skipped \"" + line + "\": " + e.getMessage());
			}
		}
		// the exported devices keep serving
	}
}
