/*
 * Shows a remote CTD source's conductivity, temperature and depth as three progress bars. Each
 * update() queries each quantity at the inherited _sampleTime and truncates it to an int for its
 * bar. RemoteExceptions are logged and not rethrown.
 */
package moos.ui;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import moos.client.PeriodicDeviceUI;
import moos.proxy.CtdProxy;

public class CtdGui 
	extends PeriodicDeviceUI
{
	JProgressBar _conductivity = null;
	JProgressBar _temperature = null;
	JProgressBar _depth = null;

	CtdProxy _proxy = null;
	
	void createComponents()
	{
		JPanel wrapper = new JPanel();

		wrapper.setLayout(new GridLayout(3,1));
		JPanel one = new JPanel();
		one.setLayout(new GridLayout(1,3));
		one.add(new JLabel("Conduct:"));
		// The default range is 0 to 100, and the bar model clamps values outside it. For example,
		// a depth of 150 shows as a full bar.
		_conductivity = new JProgressBar();
		one.add(_conductivity);
		wrapper.add(one);
		JPanel two = new JPanel();
		two.setLayout(new GridLayout(1,3));
		two.add(new JLabel("Temp:"));
		_temperature = new JProgressBar();
		two.add(_temperature);
		wrapper.add(two);

		JPanel three = new JPanel();
		three.setLayout(new GridLayout(1,3));
		three.add(new JLabel("Depth:"));
		_depth = new JProgressBar();
		three.add(_depth);
		wrapper.add(three);

		wrapper.setPreferredSize(new Dimension(200,100));
		add(wrapper);
	}

	public void update()
		throws Exception
	{
		if (_proxy == null)
			throw new Exception("Null proxy");

		try {
			// These are three separate remote calls. If a later one fails, the earlier bars keep
			// their new values and the later bars keep their old ones.
			double c = _proxy.conductivity(_sampleTime);
			_conductivity.setValue(convert(c));
			double t = _proxy.temperature(_sampleTime);
			_temperature.setValue(convert(t));
			double d = _proxy.depth(_sampleTime);
			_depth.setValue(convert(d));
		} catch (RemoteException e) {
			System.err.println("CtdGui.update(): Caught remote exception");
			System.err.println(e.getMessage());
		}
	}

	/**
	 * The cast truncates toward zero: 12.9 becomes 12 and -0.7 becomes 0.
	 */
	int convert(double v)
	{
		return (int)v;
	}


	public void setProxy(Remote v)
		throws Exception
	{
		if (!(v instanceof CtdProxy))
			throw new Exception("AhrsGui.setProxy(): need AhrsProxy");

		_proxy = (CtdProxy) v;
	}

	/**
	 * No proxy is set here, so setProxy() must come before start().
	 */
	public CtdGui()
	{
		createComponents();
	}

	public CtdGui(Remote v)
		throws Exception
	{
		if (!(v instanceof CtdProxy))
			throw new Exception("Bad proxy");

		// The proxy is assigned before start(), so the first periodic call has it.
		_proxy = (CtdProxy) v;
		createComponents();
		start();
	}
	
	/**
	 * This Runnable forwards to its CtdGui and discards any exception the call throws.
	 */
	class Updater
		implements Runnable
	{
		CtdGui _ui;
		
		public void run()
		{
			try {
				_ui.updateGui();
			} catch (Exception e) {
			
			}
		}
		
	
		public Updater(CtdGui ui)
		{
			_ui = ui;
		}
	}
	
}
