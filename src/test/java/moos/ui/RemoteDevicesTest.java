/*
 * Starts DeviceServices once, with scripted readings on standard input, then looks the devices up
 * over RMI. It checks that the GUI factories build panels showing those readings and that the
 * device proxies answer their calls.
 */
package moos.ui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.rmi.Naming;
import java.rmi.Remote;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComponent;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import moos.proxy.DeviceProxy;
import moos.proxy.EspProxy;
import moos.proxy.FluorometerProxy;
import moos.sensorData.SensorPacket;
import moos.service.DeviceServices;

// Through the device service stand-in, served on a free port.
class RemoteDevicesTest
{
	static String _url;

	@BeforeAll
	static void serve()
		throws Exception
	{
		int port;
		try (ServerSocket s = new ServerSocket(0))
		{
			port = s.getLocalPort();
		}
		_url = "rmi://localhost:" + port + "/";
		InputStream stdin = System.in;
		// Each line is a device name and its reading: kvh roll pitch yaw, seabird conductivity
		// temperature depth, fluorometer alpha, and esp a macro line.
		System.setIn(new ByteArrayInputStream(("kvh 1.234 -5.678 90\nseabird 35.5 12.25 100.9\n"
			+ "fluorometer 0.75\nesp Sample now\n").getBytes()));
		try {
			// main binds the devices, then reads stdin until it ends. These four lines end the
			// stream, so the call returns while the exported objects keep serving.
			DeviceServices.main(new String[] { "" + port });
		} finally {
			System.setIn(stdin);
		}
	}

	static Remote lookup(String name)
		throws Exception
	{
		return Naming.lookup(_url + name);
	}

	static void waitFor(BooleanSupplier condition)
		throws Exception
	{
		// Polls up to 100 times at 50 ms, about five seconds, then asserts once more so that a
		// timeout fails the test.
		for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
			Thread.sleep(50);
		assertTrue(condition.getAsBoolean());
	}

	@Test
	void ahrsPanelShowsTheAttitudeWithTwoDecimals()
		throws Exception
	{
		Remote proxy = lookup("kvh");
		// The stub class name shows that calls go over RMI, not to the local object.
		assertEquals("moos.service.KvhService$Kvh_Stub", proxy.getClass().getName());

		AhrsGui ui = (AhrsGui) new AhrsGuiFactory().getJComponent(proxy);
		// The test waits for yaw because the panel fills in asynchronously; 1.234 and -5.678 show
		// rounding to two places.
		waitFor(() -> ui._yaw.getText().equals("90.00"));
		assertEquals("1.23", ui._roll.getText());
		assertEquals("-5.68", ui._pitch.getText());
	}

	@Test
	void ctdPanelShowsTheReadingsAtTheSampleTime()
		throws Exception
	{
		Remote proxy = lookup("seabird");
		assertEquals("moos.service.SeabirdService$Seabird_Stub", proxy.getClass().getName());

		CtdGui ui = (CtdGui) new CtdGuiFactory().getJComponent(proxy);
		// The CTD gauges hold whole numbers: 100.9 shows as 100, 35.5 as 35 and 12.25 as 12, so
		// values are cut off, not rounded.
		waitFor(() -> ui._depth.getValue() == 100);
		assertEquals(35, ui._conductivity.getValue());
		assertEquals(12, ui._temperature.getValue());
	}

	@Test
	void espPanelHasItsThreeTestButtons()
		throws Exception
	{
		JComponent ui = new EspGuiFactory().getJComponent(lookup("esp"));
		assertNotNull(ui);
		// Buttons are collected depth-first in container order, each followed by a space.
		assertEquals("Test valves Test carousel Test syringe ", buttons(ui, new StringBuilder()).toString());
	}

	static StringBuilder buttons(java.awt.Container c, StringBuilder sb)
	{
		for (java.awt.Component child : c.getComponents())
		{
			if (child instanceof JButton)
				sb.append(((JButton) child).getText()).append(' ');
			else if (child instanceof java.awt.Container)
				buttons((java.awt.Container) child, sb);
		}
		return sb;
	}

	@Test
	void deviceProxiesAnswerOverRmi()
		throws Exception
	{
		// isus gets no reading line, so for it only the status sequence and host are checked.
		for (String name : new String[] { "fluorometer", "isus" })
		{
			DeviceProxy device = (DeviceProxy) lookup(name);
			assertTrue(device.getClass().getName().endsWith("_Stub"), device.getClass().getName());
			assertEquals("not initialized", device.status());
			device.initialize();
			assertEquals("initialized", device.status());
			device.shutdown();
			assertEquals("shut down", device.status());
			assertNotNull(device.host());
		}
		FluorometerProxy fluorometer = (FluorometerProxy) lookup("fluorometer");
		assertEquals("Fluorometer", fluorometer.name());
		assertEquals(0.75, fluorometer.alpha());

		EspProxy esp = (EspProxy) lookup("esp");
		assertEquals("ESP", esp.name());
		// The esp reading is the rest of its input line, which the device keeps as text and
		// returns as bytes in currentData.
		assertEquals("Sample now", esp.currentMacro());
		SensorPacket packet = esp.currentData();
		assertArrayEquals("Sample now".getBytes(), packet.dataBuffer());
		assertTrue(packet.systemTime() > 0);
		assertEquals(System.getProperty("user.name"), esp.info().owner());
	}
}
