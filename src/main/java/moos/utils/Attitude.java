/*
 * Plain serializable holder for roll, pitch and yaw and their rates, all public mutable fields
 * with no checks.
 */
package moos.utils;

import java.io.Serializable;

public class Attitude implements Serializable {
    public double roll;
    public double pitch;
    public double yaw;
    public double rollRate;
    public double pitchRate;
    public double yawRate;
}
