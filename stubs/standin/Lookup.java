/*
 * Stand-in for a Jini lookup service (River's reggie, which needs java.rmi.activation and so can't
 * run on JDK 17). It answers unicast discovery on localhost, in the version the requester asks
 * for, with a registrar that tells only its service ID, locator and groups. No multicast.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.rmi.MarshalledObject;
import java.util.Arrays;
import java.util.Collections;
import java.util.UUID;

import com.sun.jini.discovery.Discovery;
import com.sun.jini.discovery.UnicastResponse;

import net.jini.core.constraint.InvocationConstraints;
import net.jini.core.discovery.LookupLocator;
import net.jini.core.event.EventRegistration;
import net.jini.core.event.RemoteEventListener;
import net.jini.core.lookup.ServiceID;
import net.jini.core.lookup.ServiceItem;
import net.jini.core.lookup.ServiceMatches;
import net.jini.core.lookup.ServiceRegistrar;
import net.jini.core.lookup.ServiceRegistration;
import net.jini.core.lookup.ServiceTemplate;

public class Lookup
{
	static class Registrar
		implements ServiceRegistrar, Serializable
	{
		ServiceID _id;
		LookupLocator _locator;
		String[] _groups;

		Registrar(ServiceID id, LookupLocator locator, String[] groups)
		{
			_id = id;
			_locator = locator;
			_groups = groups;
		}

		public ServiceID getServiceID()
		{
			return _id;
		}

		public LookupLocator getLocator()
		{
			return _locator;
		}

		public String[] getGroups()
		{
			return _groups.clone();
		}

		/**
		 * Every operation below the three getters throws in this class, whereas a Jini lookup
		 * service's registrar registers, matches and reports services. Clients can therefore
		 * discover this registrar and read its ID, locator and groups, but cannot register or find
		 * services through it.
		 */
		public ServiceRegistration register(ServiceItem item, long leaseDuration)
		{
			throw new UnsupportedOperationException("register");
		}

		public Object lookup(ServiceTemplate tmpl)
		{
			throw new UnsupportedOperationException("lookup");
		}

		public ServiceMatches lookup(ServiceTemplate tmpl, int maxMatches)
		{
			throw new UnsupportedOperationException("lookup");
		}

		public EventRegistration notify(ServiceTemplate tmpl, int transitions, RemoteEventListener listener,
			MarshalledObject handback, long leaseDuration)
		{
			throw new UnsupportedOperationException("notify");
		}

		public Class[] getEntryClasses(ServiceTemplate tmpl)
		{
			throw new UnsupportedOperationException("getEntryClasses");
		}

		public Object[] getFieldValues(ServiceTemplate tmpl, int setIndex, String field)
		{
			throw new UnsupportedOperationException("getFieldValues");
		}

		public Class[] getServiceTypes(ServiceTemplate tmpl, String prefix)
		{
			throw new UnsupportedOperationException("getServiceTypes");
		}
	}

	public static void main(String[] args)
		throws IOException
	{
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 4160;
		String[] groups = new String[Math.max(args.length - 1, 0)];
		for (int i = 0; i < groups.length; i++)
			groups[i] = args[i + 1].equals("public") ? "" : args[i + 1];

		ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		UUID uuid = UUID.randomUUID();
		ServiceID id = new ServiceID(uuid.getMostSignificantBits(), uuid.getLeastSignificantBits());
		LookupLocator locator = new LookupLocator("localhost", port);
		UnicastResponse response = new UnicastResponse("localhost", port, groups, new Registrar(id, locator, groups));
		System.out.println("Lookup " + id + " at " + locator + ", groups " + Arrays.asList(groups));

		while (true)
		{
			try (Socket socket = server.accept())
			{
				int version = new DataInputStream(socket.getInputStream()).readInt();
				Discovery discovery;
				if (version == Discovery.PROTOCOL_VERSION_1)
					discovery = Discovery.getProtocol1();
				else if (version == Discovery.PROTOCOL_VERSION_2)
					discovery = Discovery.getProtocol2(null);
				else
					throw new IOException("unknown discovery protocol version " + version);
				discovery.handleUnicastDiscovery(response, socket, InvocationConstraints.EMPTY, null,
					Collections.EMPTY_LIST);
			} catch (IOException e) {
				System.err.println("Lookup: " + e);
			}
		}
	}
}
