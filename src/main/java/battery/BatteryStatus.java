package battery;

/**
 * The battery state read from an ACTION_BATTERY_CHANGED intent by BatteryUtils.parseBatteryIntent.
 * Without a battery the texts stay empty.
 */
public class BatteryStatus {
    public String health = "";
    public int level;
    public String plugged = "";
    public boolean charging;
    public String status = "";
    public String technology;
    /** Degrees Celsius. */
    public float temperature;
    /** Volts. */
    public float voltage;
    /** Design capacity in mAh, 0 when unknown. */
    public double capacity;
}
