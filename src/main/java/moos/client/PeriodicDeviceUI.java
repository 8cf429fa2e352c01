/*
 * A Swing panel base class that, once start() runs, calls update() on the event thread at each
 * timer tick, one second apart unless setPeriod() changes it. Each call first records the sample
 * time and prints any exception rather than rethrowing it.
 */
package moos.client;

import java.util.Date;

import javax.swing.JPanel;
import javax.swing.Timer;

public abstract class PeriodicDeviceUI
	extends JPanel
{
	protected Date _sampleTime = null;
	Timer _timer = new Timer(1000, e -> updateGui());

	public abstract void update()
		throws Exception;

	// period in milliseconds; also changes a running period
	public void setPeriod(int period)
	{
		_timer.setDelay(period);
	}

	public void start()
	{
		_timer.start();
	}

	public void updateGui()
	{
		_sampleTime = new Date();

		try {
			update();
		} catch (Exception e) {
			System.err.println(getClass().getName() + ".update(): " + e.getMessage());
		}
	}
}
