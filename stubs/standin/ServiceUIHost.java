/*
 * Stand-in for a Jini ServiceUI browser: looks a device up by its RMI URL, asks a
 * JComponentFactory for its panel with the device proxy as the role object, and shows it.
 */
package standin;

import java.rmi.Naming;

import javax.swing.JComponent;
import javax.swing.JFrame;

import net.jini.lookup.ui.factory.JComponentFactory;

public class ServiceUIHost
{
	public static void main(String[] args)
		throws Exception
	{
		JComponentFactory factory = (JComponentFactory) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		JComponent ui = factory.getJComponent(Naming.lookup(args[1]));
		if (ui == null)
		{
			System.err.println(args[0] + " gave no component for " + args[1]);
			System.exit(1);
		}

		JFrame frame = new JFrame(args[0]);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(ui);
		frame.pack();
		frame.setVisible(true);
	}
}
