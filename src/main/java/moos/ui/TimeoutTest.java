/*
 * Schedules a one-shot task that prints a message after the given delay, then cancels its timer so
 * the timer thread ends.
 */
package moos.ui;

import java.util.Timer;
import java.util.TimerTask;

class TimeoutTest
{
	Timer timer;

	// delay is in milliseconds
	public TimeoutTest(int delay)
	{
		timer = new Timer();
		timer.schedule(new TimeoutTask(), delay);
	}

	class TimeoutTask
		extends TimerTask
	{
		public void run()
		{
			System.out.println("Time's up!");
			timer.cancel();
		}
	}
}
