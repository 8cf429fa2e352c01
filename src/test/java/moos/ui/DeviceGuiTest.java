/*
 * Checks that the AHRS and CTD panels reject a Remote that is not their device proxy and fail with
 * "Null proxy" when updated without one, and that each of the three GUI factories returns null for
 * a role object of the wrong type.
 */
package moos.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.rmi.Remote;

import org.junit.jupiter.api.Test;

class DeviceGuiTest
{
	/**
	 * An anonymous Remote that implements none of the device proxy interfaces.
	 */
	Remote _other = new Remote() {};

	@Test
	void guisRefuseAWrongProxyAndUpdateWithoutOne()
	{
		assertEquals("Bad proxy", assertThrows(Exception.class, () -> new AhrsGui(_other)).getMessage());
		assertEquals("Bad proxy", assertThrows(Exception.class, () -> new CtdGui(_other)).getMessage());
		assertThrows(Exception.class, () -> new AhrsGui().setProxy(_other));
		assertThrows(Exception.class, () -> new CtdGui().setProxy(_other));
		assertEquals("Null proxy", assertThrows(Exception.class, () -> new AhrsGui().update()).getMessage());
		assertEquals("Null proxy", assertThrows(Exception.class, () -> new CtdGui().update()).getMessage());
	}

	@Test
	void factoriesGiveNullForAnotherRoleObject()
	{
		assertNull(new AhrsGuiFactory().getJComponent(_other));
		assertNull(new CtdGuiFactory().getJComponent(_other));
		assertNull(new EspGuiFactory().getJComponent(_other));
	}
}
