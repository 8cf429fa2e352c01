/*
 * Shows a three-row panel with one button per row, labelled for valve, carousel and syringe tests,
 * for a remote ESP proxy. The proxy comes from the constructor or setProxy(), and both reject any
 * object that is not an EspProxy. update() performs no work.
 */
package moos.ui;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.rmi.Remote;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import moos.client.PeriodicDeviceUI;
import moos.proxy.EspProxy;

public class EspGui 
	extends PeriodicDeviceUI
{
	JProgressBar _conductivity = null;
	JProgressBar _temperature = null;
	JProgressBar _depth = null;

	EspProxy _proxy = null;

	void createComponents()
	{
		JPanel wrapper = new JPanel();

		// Each row holds a single button, so the button fills the whole row.
		wrapper.setLayout(new GridLayout(3,1));
		JPanel one = new JPanel();
		one.setLayout(new GridLayout(1,3));
		one.add(new JButton("Test valves"));
		wrapper.add(one);
		JPanel two = new JPanel();
		two.setLayout(new GridLayout(1,3));
		two.add(new JButton("Test carousel"));
		wrapper.add(two);

		JPanel three = new JPanel();
		three.setLayout(new GridLayout(1,3));
		three.add(new JButton("Test syringe"));
		wrapper.add(three);

		wrapper.setPreferredSize(new Dimension(200,100));
		add(wrapper);
	}

	public void update()
		throws Exception
	{
	}


	public void setProxy(Remote v)
		throws Exception
	{
		// Null fails this check as well, because instanceof is false for null.
		if (!(v instanceof EspProxy))
			throw new Exception("AhrsGui.setProxy(): need AhrsProxy");

		_proxy = (EspProxy) v;
	}

	public EspGui()
	{
		createComponents();
	}

	public EspGui(Remote v)
		throws Exception
	{
		if (!(v instanceof EspProxy))
			throw new Exception("Bad proxy");

		// The proxy is stored before start() is called.
		_proxy = (EspProxy) v;
		createComponents();
		start();
	}
}
