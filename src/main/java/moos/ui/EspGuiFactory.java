/*
 * A Jini UI factory that wraps an EspProxy in an EspGui with period 200. It returns null for any
 * other object or when construction throws.
 */
package moos.ui;

import javax.swing.JComponent;

import moos.client.PeriodicDeviceUI;
import moos.proxy.EspProxy;

import net.jini.lookup.ui.factory.JComponentFactory;

public class EspGuiFactory
	implements JComponentFactory
{

	public JComponent getJComponent(Object proxy)
	{
		if (proxy instanceof EspProxy)
		{
			try {
				PeriodicDeviceUI u = new EspGui((EspProxy) proxy);
				u.setPeriod(200);

				return u;
			} catch (Exception e) {
				System.err.println("EspGuiFactory: " + e.getMessage());

				return null;
			}
		}

		System.out.println("EspGuiFactory: role object is not EspProxy");

		return null;
	}
}
