/*
 * Shows a remote attitude source's roll, pitch and yaw as two-decimal text in a three-row panel.
 * The proxy comes from either the constructor or setProxy(), and update() needs it to be set. Each
 * update() makes one remote getAttitude() call and writes its fields into the labels. main() looks
 * up the proxy through RMI naming, puts a fresh AhrsGui in a frame, shows it and only then calls
 * the inherited start().
 */
package moos.ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;
import java.rmi.AccessException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RMISecurityManager;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.text.NumberFormat;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import moos.client.PeriodicDeviceUI;
import moos.proxy.AhrsProxy;
import moos.utils.Attitude;

public class AhrsGui 
	extends PeriodicDeviceUI
{
	JLabel _roll;
	JLabel _pitch;
	JLabel _yaw;
	JLabel _rollRate;
	JLabel _pitchRate;
	JLabel _yawRate;
	Attitude _attitude = new Attitude();
	/**
	 * Uses the default locale, so the decimal mark and grouping follow the platform settings.
	 */
	NumberFormat _formatter;

	JButton _reset;

	AhrsProxy _proxy = null;

	void initialize()
	{
		// With the minimum and maximum both at two digits, 3.14159 prints as "3.14" and 2 prints
		// as "2.00".
		_formatter = NumberFormat.getNumberInstance();
		_formatter.setMinimumFractionDigits(2);
		_formatter.setMaximumFractionDigits(2);
		
		createComponents();
	}

	void createComponents()
	{
		JPanel wrapper = new JPanel();

		// The outer grid makes three equal rows. The inner GridLayout(1,3) puts its label and
		// value side by side in a single row.
		wrapper.setLayout(new GridLayout(3,1));
		JPanel one = new JPanel();
		one.setLayout(new GridLayout(1,3));
		one.add(new JLabel("Roll:"));
		// This placeholder text stays until the first successful update.
		_roll = new JLabel("roll");
		one.add(_roll);
		wrapper.add(one);
		JPanel two = new JPanel();
		two.setLayout(new GridLayout(1,3));
		two.add(new JLabel("Pitch:"));
		_pitch = new JLabel("pitch");
		two.add(_pitch);
		wrapper.add(two);

		JPanel three = new JPanel();
		three.setLayout(new GridLayout(1,3));
		three.add(new JLabel("Yaw:"));
		_yaw = new JLabel("yaw");
		three.add(_yaw);
		wrapper.add(three);

		// pack() in main sizes the frame from this preferred size.
		wrapper.setPreferredSize(new Dimension(200,100));
		add(wrapper);
	}

	public void setProxy(Remote v)
		throws Exception
	{
		// A null argument also fails this test, because instanceof is false for null.
		if (!(v instanceof AhrsProxy))
			throw new Exception("AhrsGui.setProxy(): need AhrsProxy");

		_proxy = (AhrsProxy) v;
	}

	public void update()
		throws Exception
	{
		if (_proxy == null)
			throw new Exception("Null proxy");

		try {
			// This is the only remote call here, so a RemoteException leaves all three labels
			// unchanged.
			Attitude a = _proxy.getAttitude();
			_roll.setText(_formatter.format(a.roll));
			_pitch.setText(_formatter.format(a.pitch));
			_yaw.setText(_formatter.format(a.yaw));
		} catch (RemoteException e) {
			// The exception is logged and not rethrown, so update() returns normally.
			System.err.println("AhrsGui.update(): Caught remote exception");
			System.err.println(e.getMessage());
		}
	}

	public static void main(String args[])
	{
		// JFrame for test gui:
		JFrame mainFrame = null;
		
		// RMI downloads proxy classes only when a security manager is installed. An existing
		// manager is kept.
		if (System.getSecurityManager() == null)
			System.setSecurityManager(new RMISecurityManager());

		try {
			System.out.println("Naming.lookup()...");
			// If args[0] is missing, the array exception is caught by the final Exception handler
			// and only printed.
			Remote o = Naming.lookup(args[0]);

			if (!(o instanceof AhrsProxy)) {
				System.err.println("Remote object is not an AhrsProxy");
				// The process exits with status 1 before any window exists.
				System.exit(1);
			}

			System.out.println("create top-level container...");
			// create top-level container:
			mainFrame = new JFrame("AhrsGui");
			
			AhrsGui ui = new AhrsGui();
			// This cannot throw, because the type was checked above.
			ui.setProxy(o);

			mainFrame.getContentPane().add(ui, BorderLayout.CENTER);
			// setup and show frame:
			System.out.println("setup and show frame...");
			mainFrame.addWindowListener
			(
				new WindowAdapter()
				{
					/**
					*	exit when the main frame's close-button is clicked
					*	@see java.awt.event.WindowAdapter#windowClosing(java.awt.event.WindowEvent)
					*/
					public void windowClosing(WindowEvent e)
					{
						// Ending the JVM also stops the periodic updates.
						System.exit(0);
					}
				}
			);

			mainFrame.pack();
			mainFrame.setVisible(true);

			System.out.println("start timer");
			ui.start();
		} catch (NotBoundException e) {
			System.err.println("NotBoundException: " + e.getMessage());
			System.err.println("No object bound to object named " + args[0]);
		} catch (MalformedURLException e) {
			System.err.println("MalformedURLException: " + args[0]);
		} catch (AccessException e) {
			System.err.println("AccessException: " + e.getMessage());
		} catch (RemoteException e) {
			System.err.println("RemoteException: " + e.getMessage());
		} catch (Exception e) {
			System.err.println("Exception: " + e.getMessage());
		}
		
		
	}


	/**
	 * This builds the display without a proxy. The caller has to call setProxy() before start().
	 */
	public AhrsGui()
	{
		initialize();
	}

	public AhrsGui(Remote v)
		throws Exception
	{
		if (!(v instanceof AhrsProxy))
			throw new Exception("Bad proxy");

		// The proxy is stored before start(), so the first update finds it.
		_proxy = (AhrsProxy) v;
		initialize();
		start();
	}
}
