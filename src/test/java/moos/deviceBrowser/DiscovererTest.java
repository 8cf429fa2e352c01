/*
 * Tests the device browser two ways. The end-to-end tests run Discoverer.main in a child JVM
 * against a lookup service started in this JVM from standin.Lookup, read the child's merged
 * output, and send it Return to make it end. The unit tests call Discoverer and PrintingListener
 * directly, with ServiceRegistrar and DiscoveryManagement fakes built from dynamic proxies.
 */
package moos.deviceBrowser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.net.ServerSocket;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

import net.jini.core.lookup.ServiceRegistrar;
import net.jini.discovery.DiscoveryEvent;
import net.jini.discovery.DiscoveryManagement;
import standin.Lookup;

class DiscovererTest
{
	// Discoverer.main as the README starts it: its own JVM, with the policy
	static Process discoverer(String... args)
		throws Exception
	{
		// The child uses the running JVM's java binary and class path, so it sees the same
		// classes; the policy path is relative to the working directory.
		List<String> command = new ArrayList<>(Arrays.asList(
			System.getProperty("java.home") + "/bin/java", "-Djava.security.policy=config/policy.all",
			"-cp", System.getProperty("java.class.path"), "moos.deviceBrowser.Discoverer"));
		command.addAll(Arrays.asList(args));
		// Stderr is merged into stdout, so one stream carries both the report and any error text.
		return new ProcessBuilder(command).redirectErrorStream(true).start();
	}

	@Test
	@Timeout(60)
	void mainDiscoversTheLookupAndEndsOnReturn()
		throws Exception
	{
		int port;
		// Port 0 makes the OS choose a free port; the socket is closed at once so the lookup
		// service can bind that port.
		try (ServerSocket s = new ServerSocket(0))
		{
			port = s.getLocalPort();
		}
		String[] lookupArgs = { "" + port, "public", "moos" };
		Thread lookup = new Thread(() ->
		{
			try {
				Lookup.main(lookupArgs);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		// A daemon thread never keeps the test JVM alive after the tests end.
		lookup.setDaemon(true);
		lookup.start();

		Process p = discoverer("jini://localhost:" + port);
		try {
			BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
			StringBuilder sb = new StringBuilder();
			String line;
			// Collects output up to and including the first line that holds Groups:. If the stream
			// ends first, line is null, and the appended "null" only makes the asserts below fail.
			while ((line = out.readLine()) != null && !line.contains("Groups:"))
				sb.append(line).append('\n');
			sb.append(line).append('\n');
			// The newline stands in for the user pressing Return.
			p.getOutputStream().write('\n');
			p.getOutputStream().flush();
			assertTrue(p.waitFor(20, TimeUnit.SECONDS), "ends after Return");
			String text = sb.toString();
			assertTrue(text.contains("Discovered:"), text);
			assertTrue(text.contains("URL: jini://localhost:" + port + "/"), text);
			// The ID must look like a UUID: eight hex digits, then 27 characters of hex digits and
			// dashes.
			assertTrue(text.matches("(?s).*ID: +[0-9a-f]{8}-[0-9a-f-]{27}\n.*"), text);
			assertTrue(text.contains("Groups: PUBLIC moos"), text);
		} finally {
			// Kills the child even when an assertion fails, so no JVM outlives the test.
			p.destroyForcibly();
		}
	}

	@Test
	@Timeout(60)
	void mainRefusesABadUrl()
		throws Exception
	{
		Process p = discoverer("http://localhost:4160");
		// Nothing is written to the child, so readAllBytes returns only once the child ends by
		// itself on a non-jini URL, within the 60 s timeout.
		String text = new String(p.getInputStream().readAllBytes());
		assertTrue(text.contains("Bad URL: "), text);
	}

	@Test
	void constructorGroupRules()
	{
		// A null list stays null, an empty list gives an empty array, and the entries, the empty
		// string included, keep their order.
		assertNull(new Discoverer(null, new ArrayList())._groups);
		assertEquals(0, new Discoverer(new ArrayList(), new ArrayList())._groups.length);
		assertArrayEquals(new String[] { "", "moos" },
			new Discoverer(new ArrayList(Arrays.asList("", "moos")), new ArrayList())._groups);
	}

	static <T> T fake(Class<T> type, InvocationHandler handler)
	{
		// Every call on the returned object, toString included, goes to the handler.
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler));
	}

	// a registrar with these groups whose locator call fails
	static ServiceRegistrar registrar(String name, String[] groups)
	{
		// getGroups returns the given array, getLocator throws RemoteException, and every other
		// method returns the name, so a printed registrar shows as its name.
		return fake(ServiceRegistrar.class, (proxy, m, args) ->
		{
			if (m.getName().equals("getGroups"))
				return groups;
			if (m.getName().equals("getLocator"))
				throw new RemoteException("unreachable");
			return name;
		});
	}

	@Test
	void getGroupsRules()
		throws Exception
	{
		assertEquals("<all groups>", PrintingListener.getGroups(registrar("r", null)));
		assertEquals("<none>", PrintingListener.getGroups(registrar("r", new String[0])));
		assertEquals("PUBLIC NULL moos ", PrintingListener.getGroups(registrar("r", new String[] { "", null, "moos" })));
	}

	@Test
	void failingRegistrarIsDiscardedAndDiscardsArePrinted()
	{
		List<Object> discards = new ArrayList<>();
		DiscoveryManagement manager = fake(DiscoveryManagement.class, (proxy, m, args) ->
		{
			if (m.getName().equals("discard"))
				discards.add(args[0]);
			return null;
		});
		PrintingListener listener = new PrintingListener(manager);
		ServiceRegistrar one = registrar("one", new String[0]);
		ServiceRegistrar two = registrar("two", new String[0]);

		// The registrar's getLocator throws, and the listener answers by asking the manager to
		// discard it.
		listener.discovered(new DiscoveryEvent(this, new ServiceRegistrar[] { one }));
		assertEquals(List.of(one), discards);

		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Stdout is swapped to capture what discarded prints and is restored in finally, even on
		// failure.
		System.setOut(new PrintStream(printed, true));
		try {
			listener.discarded(new DiscoveryEvent(this, new ServiceRegistrar[] { one, two }));
		} finally {
			System.setOut(stdout);
		}
		assertEquals("Discarded: one\nDiscarded: two\n", printed.toString());
	}
}
