/*
 * Checks that PeriodicDeviceUI keeps calling update from another thread with a new _sampleTime
 * each time, keeps going after update throws, and follows a later setPeriod.
 */
package moos.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.Test;

class PeriodicDeviceUITest
{
	@Test
	void updatesAtTheSetPeriodWithNewSampleTimesAlsoAfterAnError()
		throws Exception
	{
		List<Date> samples = new ArrayList<>();
		PeriodicDeviceUI ui = new PeriodicDeviceUI()
		{
			public void update()
				throws Exception
			{
				// update runs off the test thread, so the list is locked here and read only
				// through size(), which takes the same lock.
				synchronized (samples)
				{
					samples.add(_sampleTime);
				}
				// The second call throws, so reaching eight samples proves the loop survives a
				// failing update.
				if (samples.size() == 2)
					throw new Exception("device gone");
			}
		};
		long begin = System.currentTimeMillis();
		ui.start();
		ui.setPeriod(50);

		while (size(samples) < 8 && System.currentTimeMillis() - begin < 5000)
			Thread.sleep(10);
		long firstRound = System.currentTimeMillis() - begin;

		assertEquals(8, size(samples));
		// one second before the first update, then one every 50 ms
		assertTrue(firstRound >= 1000 && firstRound < 4000, "took " + firstRound + " ms");
		for (int i = 1; i < 8; i++)
			assertTrue(samples.get(i).after(samples.get(i - 1)), "sample time " + i + " moves on");

		ui.setPeriod(400);
		Thread.sleep(100);
		int before = size(samples);
		Thread.sleep(1000);
		int more = size(samples) - before;
		// At 400 ms a one-second window holds about 2.5 periods, so 1 to 3 updates leaves room for
		// timing jitter.
		assertTrue(more >= 1 && more <= 3, more + " updates in a second at 400 ms");
	}

	static int size(List<Date> samples)
	{
		synchronized (samples)
		{
			return samples.size();
		}
	}
}
