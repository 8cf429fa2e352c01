/*
 * Checks that a 300 ms Timeout has not expired at 100 ms and has expired by 600 ms.
 */
package moos.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TimeoutTest
{
	@Test
	void timesOutOnceItsTimeHasPassed()
		throws Exception
	{
		Timeout timeout = new Timeout(300);
		Thread.sleep(100);
		assertFalse(timeout.timedOut());
		Thread.sleep(500);
		assertTrue(timeout.timedOut());
	}
}
