package moos.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls AhrsGui.update() on each action event and logs any exception, so one failed update does
 * not propagate to the event's source.
 */
class TimerListener
	implements ActionListener
{
	AhrsGui _gui;
	
	public void actionPerformed(ActionEvent e)
	{
		try {
			_gui.update();
		} catch (Exception ex) {
		
			System.err.println("TimerListener.actionPerformed(): " + ex.getMessage());
		}
	}
	
	TimerListener(AhrsGui gui)
	{
		_gui = gui;
	}
}
