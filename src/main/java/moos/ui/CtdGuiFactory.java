/*
 * A Jini UI factory that wraps a CtdProxy in a CtdGui with period 200. It returns null for any
 * other object or when construction fails.
 */
package moos.ui;

import javax.swing.JComponent;

import moos.client.PeriodicDeviceUI;
import moos.proxy.CtdProxy;

import net.jini.lookup.ui.factory.JComponentFactory;

public class CtdGuiFactory
	implements JComponentFactory
{

	public JComponent getJComponent(Object proxy)
	{
		if (proxy instanceof CtdProxy)
		{
			try {
				PeriodicDeviceUI u = new CtdGui((CtdProxy) proxy);
				u.setPeriod(200);

				return u;
			} catch (Exception e) {
				System.err.println("CtdGuiFactory: " + e.getMessage());

				return null;
			}
		}

		System.out.println("CtdGuiFactory: role object is not CtdProxy");

		return null;
	}
}
