/*
 * A Jini UI factory that wraps an AhrsProxy in an AhrsGui with period 300. It returns null for any
 * other object or when construction throws.
 */
package moos.ui;

import javax.swing.JComponent;

import moos.client.PeriodicDeviceUI;
import moos.proxy.AhrsProxy;

import net.jini.lookup.ui.factory.JComponentFactory;

public class AhrsGuiFactory
	implements JComponentFactory
{

	public JComponent getJComponent(Object proxy)
	{
		if (proxy instanceof AhrsProxy)
		{
			try {
				PeriodicDeviceUI u = new AhrsGui((AhrsProxy) proxy);
				u.setPeriod(300);

				return u;
			} catch (Exception e) {
				System.err.println("AhrsGuiFactory: " + e.getMessage());

				return null;
			}
		}

		System.out.println("AhrsGuiFactory: role object is not AhrsProxy");

		return null;
	}
}
